/*
 * Lists a course's notices in one non-paged request, taking the course id from the host activity's
 * intent extra key_courseId. loadData hands a non-empty notice list to the base list listener,
 * which then calls onBindData for each row. An empty list or a failed request shows an error view
 * instead. Each row renders its HTML content with RichText and may show a file block, which on tap
 * only shows a message.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.OnURLClickListener;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.NoticeBean;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.util.CustomToastDialog;

import java.util.List;

public class NoticeFragment extends BaseRefreshAndLoadMoreListFragment<NoticeBean.NoticeListBean> {
    /**
     * Notices from the last successful response.
     */
    private List<NoticeBean.NoticeListBean> noticeList;

    @Override
    protected boolean isEnablePageRefresh() {
        // Refresh and load-more are both off, so notices arrive in one request and loadData
        // ignores isRefresh.
        return false;
    }

    @Override
    protected boolean isEnablePageLoadMore() {
        return false;
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, boolean isRefresh) {
        showAVLoading();
        StudyApis.getInstance(mContext).getClassNotice(TAG, getActivity().getIntent().getStringExtra("key_courseId"), new BaseApi.OnApiResponseListener<NoticeBean>() {
            @Override
            public void onApiResponse(ApiEntity<NoticeBean> result) {
                if (result.isOk()) {
                    noticeList = result.getResult().getNoticeList();
                    if (ArrayUtils.isEmpty(noticeList)) {
                        showErrorView("", "暂无公告", false);
                    } else {
                        dataResultListener.onListDataResult(noticeList);
                    }
                } else {
                    showErrorView("", "获取数据失败，请重试");
                }
                // Runs after either branch, so the indicator stays up until the reply has been
                // handled.
                closeAVLoading();
            }
        });
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_notice;
    }

    @Override
    protected Drawable getItemDecoration() {
        // Rows are separated by the item_decoration_gray18 drawable, whereas the work list uses no
        // decoration.
        return getResources().getDrawable(R.drawable.item_decoration_gray18);
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, NoticeBean.NoticeListBean posData) {
        //标题和内容
        TextView tvTitle = (TextView) holder.viewById(R.id.tv_notice_title);
        final TextView tvContent = (TextView) holder.viewById(R.id.tv_notice_content);
        //底部信息
        TextView tvName = (TextView) holder.viewById(R.id.tv_notice_name);
        TextView tvTime = (TextView) holder.viewById(R.id.tv_notice_time);
        //文件布局
        LinearLayout llyDownload = (LinearLayout) holder.viewById(R.id.lly_download);
        TextView tvFileName = (TextView) holder.viewById(R.id.tv_download_file_name);
        //为数据赋值
        tvTitle.setText(posData.getTitle());
        // Empty content hides the view, so a recycled row cannot keep an earlier notice's text.
        // Otherwise the content is parsed as HTML into tvContent.
        if (!TextUtils.isEmpty(posData.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
            RichText.fromHtml(posData.getContent())
                    //设置链接跳转
                    .urlClick(new OnURLClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            // A tapped link opens in DefaultWebViewActivity with a single-space
                            // title.
                            DefaultWebViewActivity.showPage(getAppBaseActivity(), " ", url);
                            return false;
                        }
                    })    //设置不自动适应
                    .autoFix(false)
                    //禁止文本被点击
                    .clickable(false)
                    //设置图片加载错误时显示的错误图片
                    .error(R.drawable.nim_default_img)
                    //设置图片自适应修复监听
                    .fix(new ImageFixCallback() {
                        @Override
                        public void onFix(final ImageHolder holder, boolean imageReady) {
                            //根据图片类型设置显示方式
                            if (holder.getImageType() == 1) {
                                tvContent.setLineSpacing(0, 1);
                                holder.setImageType(1);
                                holder.setScaleType(0);
                                holder.setAutoPlay(true);
                                holder.setAutoStop(true);
                            } else {
                                tvContent.setLineSpacing(0, 1);
                                holder.setImageType(0);
                                holder.setAutoFix(true);
                                holder.setScaleType(0);
                            }
                        }

                    }).into(tvContent);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        //底部信息
        tvTime.setText(posData.getReleaseTime());
        //文件布局
        if (TextUtils.isEmpty(posData.getFileName()) && TextUtils.isEmpty(posData.getFileUrl())) {
            llyDownload.setVisibility(View.GONE);
        } else {
            llyDownload.setVisibility(View.VISIBLE);
            tvFileName.setText(posData.getFileName());
        }
        // Attached even when the block is hidden; a tap never downloads and only shows the
        // please_pc_download message.
        llyDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomToastDialog.showCustomToastDialogSigh(getString(R.string.please_pc_download), getAppBaseActivity());
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position, NoticeBean.NoticeListBean dataBean) {
    }
}
