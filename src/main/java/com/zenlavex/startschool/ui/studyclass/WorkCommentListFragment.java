/*
 * Paged list of comments for one work item, reloaded whenever a comment is submitted. loadData
 * keeps the current page in PN: a refresh resets it to 1, a load-more advances it, and a failed
 * load-more steps it back so the same page is retried. Results go to the listener supplied by the
 * base list fragment. That listener is also remembered so a CommitCommentEvent from the bus can
 * trigger a full reload. The fragment registers on the bus in onCreate and unregisters in
 * onDestroy.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.WorkCommentBean;
import com.zenlavex.startschool.event.CommitCommentEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WorkCommentListFragment extends BaseRefreshAndLoadMoreListFragment<WorkCommentBean.WorkCommentListBean> {

    /**
     * Last listener that received a result. It stays null until the first response arrives, so
     * events before then are ignored.
     */
    BaseListFragment.OnListDataResultListener mDataResultListener;
    /**
     * 1-based number of the most recently requested page.
     */
    private int PN = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must happen before refreshComment can receive events; it is undone in
        // onDestroy.
        BusHelper.getInstance().register(this);
    }

    @Subscribe
    public void refreshComment(CommitCommentEvent event){
        if (mDataResultListener != null)
            loadData(mDataResultListener,true);
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        if (isRefresh) {
            PN = 1;
            showAVLoading();
        }else {
            PN++;
        }
        // The work id is read from the host activity's intent under the key
        // WorkCommentListActivity.showPage sets, so the host must have been started with that
        // extra.
        StudyApis.getInstance(mContext).workCommentList(TAG, PN, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), getActivity().getIntent().getStringExtra("workId"), new BaseApi.OnApiResponseListener<WorkCommentBean>() {
            @Override
            public void onApiResponse(ApiEntity<WorkCommentBean> result) {
                // This runs for every response, including load-more ones that never showed the
                // indicator.
                closeAVLoading();
                // Stays null on failure, and null is then what the listener receives.
                List<WorkCommentBean.WorkCommentListBean> workCommentList = null;
                if (result.isOk()) {
                    workCommentList = result.getResult().getWorkCommentList();
                    // An empty first page shows the error view, and an empty later page marks the
                    // end of the list; PN is not rolled back in either case.
                    if (ArrayUtils.isEmpty(workCommentList)){
                        if (isRefresh){
                            showErrorView(" ","没有获取到评论",false);
                        }else
                            markListDataEnd();
                    }
                } else if (!isRefresh) {
                    // Example: PN was 2, a load-more raised it to 3 and failed, so it returns to 2
                    // and the next load-more asks for page 3 again.
                    PN--;
                }
                dataResultListener.onListDataResult(workCommentList);
                mDataResultListener = dataResultListener;
            }
        });
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_work_comment;
    }

    @Override
    protected void afterInitView(View contentView) {
        super.afterInitView(contentView);
        contentView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, WorkCommentBean.WorkCommentListBean commentListBean) {
        LinearLayout layout = (LinearLayout) holder.viewById(R.id.lly_header);
        CircleImageView mCivCommentAvatar = (CircleImageView)holder.viewById(R.id.civ_comment_avatar);//用户头像
        TextView mTvCommentName = (TextView)holder.viewById(R.id.tv_comment_name);//用户名字
        TextView mTvCommentTime = (TextView)holder.viewById(R.id.tv_comment_time);//评论时间
        TextView mTvCommentContent = (TextView)holder.viewById(R.id.tv_comment_content);//评论内容
        // R.drawable.nim_avatar_default is passed as the default image for the avatar.
        ImageLoaderHelper.showImage(mContext,mCivCommentAvatar,commentListBean.getAvartar(),R.drawable.nim_avatar_default);
        mTvCommentName.setText(commentListBean.getName());
        mTvCommentContent.setText(commentListBean.getComment());
        mTvCommentTime.setText(commentListBean.getCreateTime());
    }

    @Override
    public void onItemClick(View itemView, int position, WorkCommentBean.WorkCommentListBean data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery, so refreshComment is no longer called once the
        // fragment is destroyed.
        BusHelper.getInstance().unregister(this);
    }
}
