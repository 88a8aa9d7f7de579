/*
 * Shows the user's orders as a paged list that can be refreshed or extended, and decides where
 * tapping an order leads. loadData asks CourseApis for one page at a time, using the createtime of
 * the last shown order as the cursor for the next page. onBindData fills each row with cover,
 * title, price and a paid or unpaid label. onItemClick routes by play type, order status and
 * course fields to a purchase page, a live course page, a video player or a knowledge page. For
 * paid play-type-5 orders, it first asks StudyApis which page the user may open.
 */
package com.zenlavex.startschool.ui.frag;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.MyOrderEntity;
import com.zenlavex.startschool.entity.classbean.CanWatchBean;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.startschool.ui.KnowledgeActivity;
import com.zenlavex.startschool.ui.LiveCourseDetailActivity;
import com.zenlavex.startschool.ui.SingleLiveCourseDetailActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;
import com.zenlavex.startschool.ui.studyclass.StudentStudyPageActivity;
import com.zenlavex.startschool.ui.studyclass.StudyCourseDetailActivity;
import com.zenlavex.startschool.ui.studyclass.TeacherPageActivity;

import java.util.List;

public class MyOrderFragment extends BaseRefreshAndLoadMoreListFragment<MyOrderEntity.ListBean> {

    /**
     * Replaced by the page list on each successful response; earlier pages are not kept here.
     */
    private List<MyOrderEntity.ListBean> list = null;
    /**
     * Paging cursor sent with each request: null asks for the first page, otherwise it holds the
     * last shown order's createtime as a string.
     */
    private String lastTimestamp;

    @Override
    protected void loadData(BaseListFragment.OnListDataResultListener dataResultListener, boolean isRefresh) {
        // A refresh clears the cursor so the server starts from the newest orders. A load-more
        // continues after the last item already in the list.
        if(isRefresh) {
            showAVLoading();
            lastTimestamp = null;
        }else{
            lastTimestamp=String.valueOf(getLastItem().getCreatetime());
        }
        CourseApis.getInstance(mContext,getActivity()).getMyOrderList(TAG, lastTimestamp, new BaseApi.OnApiResponseListener<MyOrderEntity>() {
            @Override
            public void onApiResponse(ApiEntity<MyOrderEntity> result) {
                List<MyOrderEntity.ListBean> listBeanList = null;
                // An empty page means different things: on a refresh the user has no orders, so
                // the empty-state view is shown; on a load-more there are no further pages, so the
                // list is marked as ended.
                if (result.isOk()) {
                    listBeanList = result.getResult().getList();
                    list=listBeanList;
                    if (ArrayUtils.isEmpty(list)) {
                        if (isRefresh) showErrorView("","亲,您还没下过订单呢!",false);
                        else markListDataEnd();
                    }
                } else {
                    showErrorView("","网络不可达");
                }
                // The listener gets null when the request failed and the page list (possibly
                // empty) when it succeeded. The loading indicator is closed on both paths.
                dataResultListener.onListDataResult(listBeanList);
                closeAVLoading();
            }
        });
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_myorders;
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, MyOrderEntity.ListBean posData) {
        RoundedImageView roundedImageView = holder.viewById(R.id.item_myorders_img);
        roundedImageView.setCornerRadius(10, 10, 10, 10);
        ImageLoaderHelper.showImage(mContext, roundedImageView, posData.getCoverUrl(), R.drawable.loading_bg);
        TextView title = holder.viewById(R.id.item_myorder_title);
        title.setText(posData.getName());
        TextView priceTv = holder.viewById(R.id.item_myorder_price);
        // The total fee is shown as-is after a yuan sign, with no rounding or formatting of
        // decimals.
        priceTv.setText("￥" + String.valueOf(posData.getTotalFee()));
        TextView statusTv = holder.viewById(R.id.item_myorder_status);
        TextView buyTv = holder.viewById(R.id.item_myorder_tobuy);
        // Statuses 0 and 3 count as unpaid, 1 and 2 as paid. Any other status sets neither view,
        // so a recycled row keeps the label and button visibility of the order it showed before.
        switch (posData.getOrderStatus()) {
            case 0:
            case 3:
                statusTv.setText("待付款");
                // The pay button appears only while the sign-up time, compared as epoch
                // milliseconds, is still in the future. For example, a sign-up time one hour ahead
                // shows the button; one in the past hides it.
                if (posData.getSignUpTime() > System.currentTimeMillis()) {
                    buyTv.setVisibility(View.VISIBLE);
                    buyTv.setText("立即付款");
                } else {
                    buyTv.setVisibility(View.GONE);
                }
                break;
            case 1:
            case 2:
                buyTv.setVisibility(View.GONE);
                statusTv.setText("已付款");
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position, MyOrderEntity.ListBean data) {
        // For play type 5, an unpaid order opens the purchase page only while sign-up is open, and
        // does nothing after that. A paid order goes through the permission check.
        if (data.getPlayType() == 5) {
            switch (data.getOrderStatus()) {
                case 0:
                case 3:
                    if (data.getSignUpTime() > System.currentTimeMillis())
                        BuyCourseActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()), -1);
                    break;
                case 1:
                case 2:
                    isCanWatch(getAppBaseActivity(), String.valueOf(data.getId()), data.getName());
                    break;
            }
        } else {
            // A non-null course-name tag marks this path. For paid orders, a non-empty tag picks
            // the single- or multi-session live page by liveCourseType, and an empty tag falls
            // back to routing by course type. Unpaid orders open the purchase page whatever their
            // sign-up time.
            if (data.getInfo1().getCourseNameTag() != null) {
                if (data.getOrderStatus() != 0 && data.getOrderStatus() != 3) {
                    if (!"".equals(data.getInfo1().getCourseNameTag())) {
                        switch (data.getInfo1().getLiveCourseType()) {
                            case "0":
                                //单节
                                SingleLiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getId()));
                                break;
                            case "1":
                                //多节
                                LiveCourseDetailActivity.showPage(mContext, String.valueOf(data.getId()));
                                break;
                        }
                    } else {
                        // Course types 1 and 2 open a player chosen by playerType (1 or any other
                        // value). Type 7 opens the knowledge page. Other types do nothing.
                        switch (data.getCourseType()) {
                            case 1:
                            case 2:
                                if (data.getPlayerType() == 1) {
                                    BlwsPlayerActivity.showPage(mContext, String.valueOf(data.getId()));
                                } else {
                                    VideoPlayActivity.showPage(mContext, String.valueOf(data.getId()));
                                }
                                break;
                            case 7:
                                KnowledgeActivity.showPage(mContext, String.valueOf(data.getId()));
                                break;
                        }
                    }
                } else {
                    BuyCourseActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()),-1);
                }
            } else {
                // With no course-name tag, paid orders use the same course-type routing as above,
                // and unpaid ones open the purchase page.
                if (data.getOrderStatus() != 0 && data.getOrderStatus() != 3) {
                    switch (data.getCourseType()) {
                        case 1:
                        case 2:
                            if (data.getPlayerType() == 1) {
                                BlwsPlayerActivity.showPage(mContext, String.valueOf(data.getId()));
                            } else {
                                VideoPlayActivity.showPage(mContext, String.valueOf(data.getId()));
                            }
                            break;
                        case 7:
                            KnowledgeActivity.showPage(mContext, String.valueOf(data.getId()));
                            break;
                    }
                } else {
                    BuyCourseActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()),-1);
                }
            }
        }
    }

    /**
     * Shows a loading dialog and asks whether the stored user, identified by uid, may watch the
     * course. The dialog is closed as soon as any response arrives, before the result is checked.
     */
    private void isCanWatch(AppBaseActivity activity, String courseId, String courseName) {
        activity.showLoadingDialog(mContext.getResources().getString(R.string.get_class_jurisdiction));
        StudyApis.getInstance(activity).isCanWatch(TAG, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), courseId, new BaseApi.OnApiResponseListener<CanWatchBean>() {
            @Override
            public void onApiResponse(ApiEntity<CanWatchBean> result) {
                activity.closeLoadingDialog();
                if (result.isOk()) {
                    //是老师跳老师页；有观看权限且已报名跳学员页；否则跳课程详情页
                    if (result.getResult().isClassTeacher()) {
                        TeacherPageActivity.showPage(activity, courseId, courseName);
                    } else {
                        if (result.getResult().isCanWatch()) {
                            //isSignUp为false时仍跳课程详情
                            if (result.getResult().isIsSignUp()) {
                                StudentStudyPageActivity.showPage(activity, courseId);
                            } else {
                                StudyCourseDetailActivity.showPage(activity, courseId);
                            }
                        } else {
                            StudyCourseDetailActivity.showPage(activity, courseId);
                        }
                    }
                } else if (result.getCode() == 300) {
                    activity.showToast("服务器异常，请稍后重试");
                } else {
                    activity.showToast("获取学习课程权限失败，请重试");
                }
            }
        });
    }
}
