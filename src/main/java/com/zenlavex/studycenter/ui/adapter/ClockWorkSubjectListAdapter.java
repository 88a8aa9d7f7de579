/*
 * Binds the question list of a check-in assignment: title, HTML description and an optional
 * attachment row. The description is loaded into a configured web view only when it is present.
 * The attachment row shows only when both its name and its URL exist, and tapping it only shows a
 * toast asking the user to download on a PC.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.studycenter.R;

public class ClockWorkSubjectListAdapter extends BaseAdapter<WorkAnswerListEntity.TaskInfoBean.DetailBean.WorkInfoBean> {

    public ClockWorkSubjectListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_clock_work_subject);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkAnswerListEntity.TaskInfoBean.DetailBean.WorkInfoBean item) {

        // Unlike ClockWorkListAdapter, the title is shown without a number.
        holder.setText(R.id.tv_work_title, item.getTitle());

        LinearLayout lly_work_file = holder.getView(R.id.lly_work_file);
        TextView tv_work_file_name = holder.getView(R.id.tv_work_file_name);
        OriginalWebView webView = holder.getView(R.id.web_work_pro);

        // An empty or null description hides the web view, so a recycled row does not show an
        // older page.
        if (TextUtils.isEmpty(item.getDesc())) {
            webView.setVisibility(View.GONE);
        } else {
            webView.initConfigs().loadDataOrUrl(item.getDesc());
            webView.setVisibility(View.VISIBLE);
        }

        // A missing file name or a missing URL is enough to hide the attachment row.
        if (TextUtils.isEmpty(item.getFileName()) || TextUtils.isEmpty(item.getUrl())) {
            lly_work_file.setVisibility(View.GONE);
        } else {
            lly_work_file.setVisibility(View.VISIBLE);
            tv_work_file_name.setText(item.getFileName());
            // Tapping the attachment only shows the warning toast; the URL is never opened here.
            lly_work_file.setOnClickListener(view ->
                    CustomToast.showIconShort(mContext.getString(com.zenlavex.common.R.string.please_pc_download),
                            mContext.getResources().getString(com.zenlavex.lib_base.R.string.ic_toast_warning)));
        }
    }
}
