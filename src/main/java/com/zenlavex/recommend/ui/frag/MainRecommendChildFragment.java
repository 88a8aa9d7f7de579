/*
 * Shows the recommendation home list: a pull to refresh loads the first page of recommendation
 * sections, and each load-more asks for the next page of the course list, with the presenter
 * reporting back through the UiView callbacks. The fields pageIndex, recommendType and totalPages
 * carry state between getData, the presenter's answers and notifyData. RxBus events drop the
 * fragment back into refresh mode and reload. An anonymous OnAdapterListener lets the adapter
 * drive the parent's title bar colour, cycle the special-course pages and start a WeChat share for
 * a live course.
 */
package com.zenlavex.recommend.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.recommend.RecentLiveEntity;
import com.zenlavex.common.entity.recommend.RecommendSpecialCourseListEntity;
import com.zenlavex.common.entity.recommend.SectionsBean;
import com.zenlavex.common.entity.recommend.StudyPlanEntity;
import com.zenlavex.common.event.course.CourseStudyProgressChangeEvent;
import com.zenlavex.common.event.study.ClosePlanEntranceEvent;
import com.zenlavex.common.event.study.LearnPlanEvent;
import com.zenlavex.common.event.user.SaveInterestTagsSuccessEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultNotifier;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.recommend.ui.MainRecommendFragment;
import com.zenlavex.recommend.ui.adapter.FirstRecommendRcyAdapter;
import com.zenlavex.recommend.ui.contract.MainRecommendChildContract;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendChildFragment extends BaseBindingListFragment<MainRecommendChildContract.Presenter, CommonRefreshListBinding,
        SectionsBean, FirstRecommendRcyAdapter> implements MainRecommendChildContract.UiView {

    /**
     * Set by updateSelectedCourseTags; when it is non-empty, getData passes true as the last
     * course-list argument on load-more.
     */
    public List<Integer> mSelectedCourseTags;

    /**
     * 1-based page of the course list; getData resets it to 1 on refresh and bumps it on
     * load-more.
     */
    private int pageIndex = 1;
    /**
     * 0 means no special-course page has been requested yet, so the first click asks for page 1.
     */
    private int specialCoursePage = 0;
    private int specialCourseTotal;
    /**
     * 0 means the page count is unknown, and notifyData then never marks the list as finished on
     * its own.
     */
    private int totalPages = 0;
    private Integer recommendType;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the binding already exists when the header is styled.
        getBinding().refreshHeader.setSpinnerStyle(SpinnerStyle.Scale);

        registerEvents();
    }

    /**
     * Each listener clears mIsLoadMorePage first, so the getData that follows takes the first-page
     * branch and sets pageIndex back to 1.
     */
    private void registerEvents() {

        //注册RxBus
        RxBus.getInstance()
                .toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> {
                    //刷新数据状态
                    mIsLoadMorePage = false;
                    getPresenter().getGlobalConfig();
                    getData();
                })
                .isDisposed();

        RxBus.getInstance()
                .toObservable(this, SaveInterestTagsSuccessEvent.class)
                .subscribe(saveInterestTagsSuccessEvent -> {
                    //刷新数据状态
                    mIsLoadMorePage = false;
                    getData();
                    getPresenter().getGlobalConfig();
                })
                .isDisposed();

        RxBus.getInstance()
                .toObservable(this, LearnPlanEvent.class)
                .subscribe(learnPlanEvent -> {
                    //刷新数据状态
                    mIsLoadMorePage = false;
                    getData();
                    getPresenter().getGlobalConfig();
                })
                .isDisposed();

        RxBus.getInstance()
                .toObservable(this, ClosePlanEntranceEvent.class)
                .subscribe(closePlanEntranceEvent -> getPresenter().closePlanEntrance())
                .isDisposed();

        RxBus.getInstance()
                .toObservable(this, CourseStudyProgressChangeEvent.class)
                .subscribe(courseStudyProgressChangeEvent -> {
                    // Only special-course playback progress reloads the study plan; other play
                    // types are left alone.
                    if (courseStudyProgressChangeEvent.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE)
                        getPresenter().getStudyPlan();
                })
                .isDisposed();
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MainRecommendChildContract.Presenter createPresenter() {
        return new MainRecommendChildContract.Presenter(this);
    }

    /**
     * Refresh requests the first recommendation data for the current recommendType. Load-more
     * requests pageIndex+1, e.g. 1 becomes 2 after the first scroll.
     */
    @Override
    protected void getData() {
        if (!mIsLoadMorePage) {
            pageIndex = 1;
            getPresenter().getFirstRecommendData(recommendType);
        } else {
            pageIndex++;
            getPresenter().getCourseList(null, recommendType, pageIndex, !ArrayUtils.isEmpty(mSelectedCourseTags));
        }
    }

    @Override
    public void updateRecommendDataType(int type, int totalPage, boolean loadMore) {
        // Fills in the type and page count that later getData calls and notifyData's end check
        // depend on.
        this.recommendType = type;
        this.totalPages = totalPage;
    }

    @Override
    public void updateSelectedCourseTags(List<Integer> selectedCourseTags) {
        this.mSelectedCourseTags = selectedCourseTags;
        getAdapter().updateSelectedCourseTags(selectedCourseTags);
    }

    @Override
    public void updateStudyPlan(StudyPlanEntity studyPlan, boolean loadMore) {
        // A null plan leaves the adapter's current plan as it is; a non-null one is wrapped in a
        // one-item list.
        if (null != studyPlan) {
            List<StudyPlanEntity> studyPlanEntities = new ArrayList<>();
            studyPlanEntities.add(studyPlan);
            getAdapter().updateStudyPlan(studyPlanEntities);
        }
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected FirstRecommendRcyAdapter createAdapter() {
        // The host activity must be a BaseBindingActivity, or this cast throws.
        return new FirstRecommendRcyAdapter((BaseBindingActivity) getActivity(), mRvList, new OnAdapterListener() {
            @Override
            public void onBannerPageSelected(int position, @ColorInt int color) {
                // A colour of -1 is skipped, and the colour is applied only when the parent is
                // MainRecommendFragment, so the refresh header keeps matching the title bar.
                if (-1 != color && getParentFragment() instanceof MainRecommendFragment) {
                    ((MainRecommendFragment) getParentFragment()).setTitleBarBackgroundColor(color);

                    // 同步修改下拉刷新头部的背景颜色
                    getBinding().refreshHeader.setBackgroundColor(color);
                }
            }

            @Override
            public void onClickUpdateSpecialCourses() {
                // Pages wrap around: with a total of 3, successive clicks request 1, 2, 3 and then
                // 1 again, because reaching the total resets the counter to 0 before the
                // pre-increment.
                if (specialCourseTotal > 0 && specialCoursePage == specialCourseTotal) {
                    specialCoursePage = 0;
                }
                getPresenter().getRecommendSpecialCourses(++specialCoursePage);
            }

            @Override
            public void onClickXiaoETongLive(RecentLiveEntity liveEntity) {
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(getString(R.string.dialog_please_sign_up_and_learn_in_wechat),
                                getString(R.string.dialog_learn_by_wechat_tips), getString(R.string.dialog_close),
                                getString(R.string.dialog_forward_to_wechat), true, positiveBtn -> {
                                    // Only the positive button continues; a missing context, a
                                    // missing live entry or no WeChat install each stop before the
                                    // loading dialog opens.
                                    if (!positiveBtn)
                                        return;

                                    if (null == getContext() || null == liveEntity)
                                        return;


                                    if (!AppUtils.isWeChatInstalled(getContext())) {
                                        CustomToast.showShort(getContext().getString(R.string.toast_not_check_we_chat_app));
                                        return;
                                    }
                                    // The loading dialog stays up until onResult, onError or
                                    // onCancel closes it; onStart only forwards the notification.
                                    showLoadingDialog(getString(R.string.loading_sharing));

                                    ShareHelper.shareUrl(getActivity(), "Wechat", liveEntity.getCourseName(),
                                            null, liveEntity.getSignUrl(), null,
                                            new ShareHelper.OnShareResultListener() {
                                                @Override
                                                public void onStart(String str) {
                                                    ShareResultNotifier.notifyShareSuccess(this, str);
                                                }

                                                @Override
                                                public void onResult(String str) {
                                                    showIconToastOk(getString(R.string.toast_share_success));
                                                    closeLoadingDialog();
                                                }

                                                @Override
                                                public void onError(String str, Throwable throwable) {
                                                    showIconToastError(getString(R.string.toast_share_fail));
                                                    closeLoadingDialog();
                                                }

                                                @Override
                                                public void onCancel(String str) {
                                                    showIconToastWarning(getString(R.string.toast_share_cancel));
                                                    closeLoadingDialog();
                                                }
                                            });
                                });
            }
        });
    }

    @Override
    public void updateSpecialCourses(RecommendSpecialCourseListEntity specialCourseListEntity, boolean loadMore) {
        if (null != specialCourseListEntity) {
            // The total is stored even when the record list is empty, so the wrap-around in
            // onClickUpdateSpecialCourses still has a bound.
            specialCourseTotal = specialCourseListEntity.getTotalCount();
            if (!ArrayUtils.isEmpty(specialCourseListEntity.getRecords())) {
                getAdapter().updateSpecialCourses(specialCourseListEntity.getRecords());
            }
        }
    }

    @Override
    public void notifyData(List<SectionsBean> datas, boolean useCache) {
        if (useCache) {
            if (ArrayUtils.isEmpty(datas)) {
                if (pageIndex <= 1) {
                    showEmptyView();
                    return;
                } else {
                    markListDataEnd();
                    return;
                }
            } else {
                updateData(datas, true);

                if (totalPages > 0 && pageIndex >= totalPages) {
                    mRvList.postDelayed(this::markListDataEnd, 500);
                    return;
                }
            }
        } else {
            updateData(datas, false);

            // Rolls back the increment done in getData, so if page 3 was requested, pageIndex
            // returns to 2 and the next load-more asks for 3 again.
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
        }

    }

    /**
     * Callbacks the adapter makes into the fragment; createAdapter supplies the one
     * implementation.
     */
    public interface OnAdapterListener {

        /**
         * 响应首页Banner广告滑动变更事件
         */
        void onBannerPageSelected(int position, @ColorInt int newBackgroundColor);

        /**
         * 响应更新场景大全精品课程
         */
        void onClickUpdateSpecialCourses();

        /**
         * 响应小鹅通直播点击事件
         */
        void onClickXiaoETongLive(RecentLiveEntity liveEntity);
    }
}
