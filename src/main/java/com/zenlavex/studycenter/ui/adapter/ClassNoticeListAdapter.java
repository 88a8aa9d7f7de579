/*
 * Fills each class notice row with its title, release time, optional HTML body and optional
 * attachment row. The body is rendered by RichText, and any link tapped inside it opens the common
 * web page route with the link passed as "webUrl". The attachment row is never downloaded on the
 * phone; tapping it only shows a warning toast that asks the user to download on a PC.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.NoticeBean;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.studycenter.R;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

/**
 * 班级通知列表
 */
public class ClassNoticeListAdapter extends BaseAdapter<NoticeBean.NoticeListBean> {

    public ClassNoticeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_notice);
    }

    @Override
    protected void convert(final BaseViewHolder holder, NoticeBean.NoticeListBean item) {

        TextView tv_notice_title = holder.getView(R.id.tv_notice_title);
        final TextView tv_notice_content = holder.getView(R.id.tv_notice_content);
        TextView tv_notice_time = holder.getView(R.id.tv_notice_time);
        LinearLayout lly_download = holder.getView(R.id.lly_download);
        TextView tv_download_file_name = holder.getView(R.id.tv_download_file_name);

        tv_notice_title.setText(item.getTitle());

        // 文本内容
        if (!TextUtils.isEmpty(item.getContent())) {
            tv_notice_content.setVisibility(View.VISIBLE);
            // Parses the content as HTML straight into the TextView. autoFix and clickable let
            // links react, and the bg_loading drawable is shown for images that fail to load.
            RichText.fromHtml(item.getContent()).urlClick(new OnUrlClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    // Opens the link through the route "/Common/CommonWeb" with the URL under the
                    // extra key "webUrl".
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", url);
                    // Returning true tells RichText the click was handled, so it does nothing else
                    // with the link.
                    return true;
                }
            })
                    .autoFix(true).clickable(true)
                    .error(com.zenlavex.common.R.drawable.bg_loading)
                    .into(tv_notice_content);
        } else {
            // Hides the content view when the notice has no text, so a recycled row does not keep
            // old content.
            tv_notice_content.setVisibility(View.GONE);
        }

        tv_notice_time.setText(item.getReleaseTime());

        // The attachment row is hidden only when both the file name and the URL are empty. With a
        // URL but no name, the row still shows, with an empty name.
        if (TextUtils.isEmpty(item.getFileName()) && TextUtils.isEmpty(item.getFileUrl())) {
            lly_download.setVisibility(View.GONE);
        } else {
            lly_download.setVisibility(View.VISIBLE);
            tv_download_file_name.setText(item.getFileName());
        }

        // The listener is attached on every bind, even when the row is hidden. A click only shows
        // a toast and never fetches the file.
        lly_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomToast.showIconShort(mContext.getString(com.zenlavex.common.R.string.please_pc_download),
                        mContext.getString(com.zenlavex.lib_base.R.string.ic_toast_warning));
            }
        });

    }

}
