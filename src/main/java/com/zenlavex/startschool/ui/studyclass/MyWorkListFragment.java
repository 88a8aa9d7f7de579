package com.zenlavex.startschool.ui.studyclass;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.classbean.MyWorkListBean;
import com.zenlavex.startschool.event.TaskCompleteEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.widget.IconTextView;

import java.util.List;

/**
 * 我的作业表
 */
public class MyWorkListFragment extends BaseRefreshAndLoadMoreListFragment<MyWorkListBean.WorkListBean> {
    /**
     * Holds the list from the last successful response; it is reassigned on every load.
     */
    private List<MyWorkListBean.WorkListBean> mWorkList;
    /**
     * Set only after a response arrives, so a TaskCompleteEvent that comes before the first load
     * has answered is ignored.
     */
    BaseListFragment.OnListDataResultListener mDataResultListener;
    private String                           mCourseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so this fragment receives events only while it
        // is between those two calls.
        BusHelper.getInstance().register(this);
    }

    @Subscribe
    public void refreshWorkList(TaskCompleteEvent taskCompleteEvent) {
        // Reloads with the listener the list first loaded with. A null listener means no response
        // has arrived yet, and nothing is reloaded.
        if (null != mDataResultListener) {
            loadData(mDataResultListener, true);
        }
    }

    /**
     * Pull-to-refresh and paging are both off, so a TaskCompleteEvent is the only trigger for a
     * reload.
     */
    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected boolean isEnablePageLoadMore() {
        return false;
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, boolean isRefresh) {
        // Read again from the host intent on every load. It is also kept for the detail page
        // opened in onItemClick.
        mCourseId = getActivity().getIntent().getStringExtra("key_courseId");
        showAVLoading();
        StudyApis.getInstance(mContext).myWorkList(TAG, mCourseId, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), new BaseApi.OnApiResponseListener<MyWorkListBean>() {
            @Override
            public void onApiResponse(ApiEntity<MyWorkListBean> result) {
                // Closed first so the loading view goes away on every outcome, including the early
                // return below.
                closeAVLoading();
                if (result.isOk()) {
                    // An ok response with no body leaves the list and error view untouched. It
                    // also returns before mDataResultListener is stored.
                    if (result.getResult() == null) {
                        return;
                    }
                    mWorkList = result.getResult().getWorkList();
                    // An empty or missing list shows the empty view instead of passing an empty
                    // list on.
                    if (ArrayUtils.isEmpty(mWorkList)) {
                        showErrorView("", "暂无作业", false);
                    } else {
                        dataResultListener.onListDataResult(mWorkList);
                    }
                } else {
                    showErrorView("", "获取数据失败，请重试");
                }
                // Stored after both ok and failed responses, so a failed first load still allows
                // event-driven reloads.
                mDataResultListener = dataResultListener;
            }
        });
    }


    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_work;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, MyWorkListBean.WorkListBean posData) {
        //作业状态
        TextView tvWorkStatus = (TextView) holder.viewById(R.id.tv_work_status);
        //作业类型图标
        IconTextView itvType = (IconTextView) holder.viewById(R.id.itv_type);
        //作业标题
        TextView tvWorkTitle = (TextView) holder.viewById(R.id.tv_work_title);
        //底部按钮
        TextView tvGoDetail = (TextView) holder.viewById(R.id.tv_go_detail);
        TextView tvPc = (TextView) holder.viewById(R.id.tv_pc);
        IconTextView itvWorkLock = (IconTextView) holder.viewById(R.id.itv_work_lock);

        //设置标题数据
        tvWorkTitle.setText(posData.getName());
        //判断此作业是否解锁
        if (posData.isIsUnlock()) {
            //隐藏锁图标
            itvWorkLock.setVisibility(View.GONE);
            //设置标题颜色
            tvWorkTitle.setTextColor(getContext().getResources().getColor(R.color.black_333));
            //判断作业或考试是否完成
            if (posData.isIsComplete()) {
                //设置已完成标记
                tvWorkStatus.setSelected(true);
                tvWorkStatus.setText("已完成");
                // Type 8 is an exam. A completed exam is always viewed from the phone, whatever
                // its workType.
                if (posData.getType() == 8) {
                    tvGoDetail.setVisibility(View.VISIBLE);
                    tvPc.setVisibility(View.GONE);
                    tvGoDetail.setText("查看");
                } else {
                    //考试完成文字都为查看，当是作业时，workType等于0时，为移动端作业，等于1时为PC提交作业
                    if (posData.getWorkType() == 0) {
                        tvGoDetail.setVisibility(View.VISIBLE);
                        tvPc.setVisibility(View.GONE);
                        tvGoDetail.setText("查看");
                    } else if (posData.getWorkType() == 1) {
                        // PC work swaps the in-app button for the PC label, so only one of the two
                        // is ever visible here.
                        tvGoDetail.setVisibility(View.GONE);
                        tvPc.setVisibility(View.VISIBLE);
                        tvPc.setText("PC端查看");
                    }
                }

            } else {
                //设置未完成状态
                tvWorkStatus.setSelected(false);
                tvWorkStatus.setText("未完成");
                if (posData.getType() == 8) {
                    tvGoDetail.setVisibility(View.VISIBLE);
                    tvPc.setVisibility(View.GONE);
                    tvGoDetail.setText("前往考试");
                } else {
                    //当是作业时，workType等于0时，为移动端作业，等于1时为PC提交作业
                    if (posData.getWorkType() == 0) {
                        tvGoDetail.setVisibility(View.VISIBLE);
                        tvPc.setVisibility(View.GONE);
                        tvGoDetail.setText("前往作业");
                    } else if (posData.getWorkType() == 1) {
                        tvGoDetail.setVisibility(View.GONE);
                        tvPc.setVisibility(View.VISIBLE);
                        tvPc.setText("PC端提交");
                    }
                }
            }
        } else {
            //此条作业未解锁，显示未解锁图标，且未解锁时不显示按钮
            itvWorkLock.setVisibility(View.VISIBLE);
            //此时按钮全部不显示
            tvGoDetail.setVisibility(View.GONE);
            tvPc.setVisibility(View.GONE);
            //设置未完成状态
            tvWorkStatus.setSelected(false);
            tvWorkStatus.setText("未完成");
            //设置标题颜色
            tvWorkTitle.setTextColor(getContext().getResources().getColor(R.color.gray_aeb1b8));
        }
        //设置类型图标
        setType(itvType, posData.getType(), posData.getWorkType(), posData.isIsUnlock());
    }

    //设置作业、考试类型
    private void setType(IconTextView itvType, int taskType, int workType, boolean isUnlock) {
        // Type 6 is homework: workType 0 gets the green icon, 1 the red one. Types other than 6
        // and 8 keep whatever icon the recycled row had.
        if (taskType == 6) {
            switch (workType) {
                case 0:
                    itvType.setText(getContext().getResources().getString(R.string.ic_zuoye));
                    itvType.setTextColor(isUnlock ? getContext().getResources().getColor(R.color.green_00c853) : getContext().getResources().getColor(R.color.gray_aeb1b8));
                    break;
                case 1:
                    itvType.setText(getContext().getResources().getString(R.string.ic_pigai));
                    itvType.setTextColor(isUnlock ? getContext().getResources().getColor(R.color.red_f75f1e) : getContext().getResources().getColor(R.color.gray_aeb1b8));
                    break;
            }
        } else if (taskType == 8) {
            itvType.setText(getContext().getResources().getString(R.string.ic_shijuan));
            itvType.setTextColor(isUnlock ? getContext().getResources().getColor(R.color.yellow_ffb508) : getContext().getResources().getColor(R.color.gray_aeb1b8));
        }
    }


    @Override
    public void onItemClick(View itemView, int position, MyWorkListBean.WorkListBean data) {
        // Locked items only show a toast. PC homework only shows a toast. Mobile homework opens
        // the detail page if complete, otherwise the work page. Exams open the description page
        // whether complete or not.
        if (data.isIsUnlock()) {
            //解锁的
            if (data.getType() == 6) {
                //作业
                if (data.getWorkType() == 1) {
                    //PC端进行作业
                    if (data.isIsComplete()) {
                        CustomToastDialog.showCustomToastDialogSigh(getString(R.string.support_pc_look_work), getActivity());
                    } else {
                        CustomToastDialog.showCustomToastDialogSigh(getString(R.string.support_pc_commit_work), getActivity());
                    }
                } else if (data.getWorkType() == 0) {
                    //移动端作业
                    if (data.isIsComplete()) {
                        ClockWorkDetailActivity.showPage(mContext, mCourseId, String.valueOf(data.getId()), data.getName());
                    } else {
                        ClockWorkActivity.showPage(mContext, String.valueOf(data.getId()), false);
                    }
                }
            } else if (data.getType() == 8) {
                //考试
                ExamDescriptionActivity.showPage(mContext, String.valueOf(data.getId()), data.getName(), false);
            }
        } else {
            //未解锁
            CustomToastDialog.showCustomToastDialogSigh(getString(R.string.work_state_lock), getActivity());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusHelper.getInstance().unregister(this);
    }
}
