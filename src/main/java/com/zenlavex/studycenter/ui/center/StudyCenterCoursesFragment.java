/*
 * Shows a paged list of the user's enrolled courses for a single play type. The list reloads from
 * page 1 when login state, enrollment, payment or study progress events arrive over RxBus. getData
 * chooses the page number from mIsLoadMorePage and asks the presenter, whose callbacks land in
 * notifyCourseList and updateTotalSize. sortType changes only through refreshDataBySort, which
 * restarts at page 1. Tapping an item opens the detail screen for its play type, or warns when the
 * course is off the shelf.
 */
package com.zenlavex.studycenter.ui.center;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.R;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.studycenter.UserCourseEntity;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.event.course.CourseStudyProgressChangeEvent;
import com.zenlavex.common.event.course.SignUpCourseSuccessEvent;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.ui.adapter.StudyCenterCoursesRcyAdapter;

import java.util.List;

/**
 * @Description 用于展示已报名课程项的Fragment
 */
public class StudyCenterCoursesFragment extends BaseBindingListFragment<StudyCenterCoursesFragContract.Presenter, CommonRefreshListBinding,
        UserCourseEntity, StudyCenterCoursesRcyAdapter> implements StudyCenterCoursesFragContract.UiView {

    // 课程类型
    private int courseType = 1;
    // 页码Id
    private int pageNum = 1;
    // 当前筛选类型
    private int sortType = 1;
    // 当前展示的课程项总数量
    private int totalSize;
    // 课程类型（-1=全部，5=技能课程，0=专栏课程，3=专辑课程，4=直播课程）
    private int playType;

    /**
     * Each subscription is registered with this fragment passed to toObservable. Every handler
     * clears mIsLoadMorePage before getData, so the list restarts from page 1 instead of
     * appending.
     */
    private void registerRxBusEvents() {
        // 用户登录状态改变事件（登录/退出账号）
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> {
                    mIsLoadMorePage = false;
                    getData();
                }).isDisposed();
        // 课程报名成功事件（完成报名流程）
        RxBus.getInstance().toObservable(this, SignUpCourseSuccessEvent.class)
                .subscribe(event -> {
                    // The all-courses page (playType -1) reloads for every enrollment. Other pages
                    // reload only when the enrolled course has their play type.
                    if (-1 == playType || playType == event.getPlayType()) {
                        mIsLoadMorePage = false;
                        getData();
                    }
                }).isDisposed();
        // 支付结果回调通知
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(event -> {
                    // Reloads only for status 65281 combined with buy type 2 or -1. Every other
                    // payment result is ignored.
                    if (65281 == event.getStatus()) {
                        if (2 == event.getBuyType() || -1 == event.getBuyType()) {
                            mIsLoadMorePage = false;
                            getData();
                        }
                    }
                }).isDisposed();
        // 课程学习进度改变事件
        RxBus.getInstance().toObservable(this, CourseStudyProgressChangeEvent.class)
                .subscribe(event -> {
                    // Only pages built with courseType 1 react. An event play type of -2 reloads
                    // every such page; otherwise the same play type rule as for enrollment
                    // applies.
                    if (1 == courseType && (-2 == event.getPlayType() || -1 == playType || playType == event.getPlayType())) {
                        mIsLoadMorePage = false;
                        getData();
                    }
                }).isDisposed();
    }

    public StudyCenterCoursesFragment() {
    }

    /**
     * 构建实例
     */
    public static StudyCenterCoursesFragment newInstance(int courseType, int playType) {
        // Values go to both the fields and the arguments Bundle, and onCreate reads the Bundle
        // back, so a recreated instance gets the same courseType and playType.
        StudyCenterCoursesFragment frag = new StudyCenterCoursesFragment();
        Bundle args = new Bundle();
        args.putInt("courseType", courseType);
        args.putInt("playType", playType);
        frag.setArguments(args);
        frag.courseType = courseType;
        frag.playType = playType;
        return frag;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected void getData() {
        // Logged-out users get the empty view and no request, and pageNum is left untouched.
        if (!PmCacheHelper.getInstance().isUserLogin()) {
            showEmptyView();
            return;
        }
        // pageNum advances only on a load-more: after pages 1 and 2, a load-more asks for 3. A
        // failed load-more is stepped back in notifyCourseList.
        if (!mIsLoadMorePage) {
            pageNum = 1;
        } else {
            pageNum = pageNum + 1;
        }
        if (getPresenter() != null) {
            getPresenter().getUserCourses(pageNum, sortType, playType, courseType);
        }
    }

    private void setupItemClickListener() {
        setOnItemClickListener(new OnItemClickListener<StudyCenterCoursesRcyAdapter, UserCourseEntity>() {
            // An item with state -1 only shows an off-shelf warning. State 1 opens a route chosen
            // by play type, and any other state does nothing. For skill courses an endTime of 0 or
            // less counts as never ending: while not ended the tap posts
            // CheckSkillCourseWatchEvent, and once ended it opens the skill course page keyed by
            // classModelId.
            @Override
            protected void onItemClick(StudyCenterCoursesRcyAdapter rcyAdapter, View view, int position, UserCourseEntity entity) {
                // 点击课程事件追踪
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(
                        StudyCenterCoursesFragment.this, "cls_index@course_items");
                // 1.只有处于上架状态的课程才可以点击进入具体的学习页面
                if (-1 == entity.getState()) {
                    showIconToastWarning(getString(R.string.toast_course_off_shelves));
                } else if (1 == entity.getState()) {
                    // 2.根据课程类型跳转至不同的课程详情页面
                    if (Constant.PLAY_TYPE.SPECIAL_COURSE == entity.getPlayType()) {
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse",
                                "courseId", entity.getCourseId());
                    } else if (Constant.PLAY_TYPE.COURSE_ALBUM == entity.getPlayType()) {
                        ARouterHelper.getInstance().startActivity("/Course/CourseAlbum",
                                "albumId", entity.getCourseId());
                    } else if (Constant.PLAY_TYPE.LIVE_COURSE == entity.getPlayType()) {
                        ARouterHelper.getInstance().startActivity("/Course/LiveCourse",
                                "courseId", entity.getCourseId());
                    } else if (Constant.PLAY_TYPE.SKILL_COURSE == entity.getPlayType()) {
                        // 判断当前学习的技能课程是否已结束
                        if (entity.getEndTime() <= 0 || System.currentTimeMillis() <= entity.getEndTime()) {
                            // 未结束的课程发送检查观看事件
                            RxBus.getInstance().post(new CheckSkillCourseWatchEvent(entity.getCourseId()));
                        } else {
                            // 已结束的课程跳转至技能课程详情页
                            ARouterHelper.getInstance().startActivity("/Course/SkillCourse",
                                    "classTypeId", entity.getClassModelId());
                        }
                    }
                }
            }
        });
    }

    /**
     * 刷新页面数据
     *
     * @param sortType 标识页签类型
     */
    public void refreshDataBySort(int sortType) {
        // Clearing the load-more flag and scrolling to the top makes the new sort load a fresh
        // first page.
        this.sortType = sortType;
        this.mIsLoadMorePage = false;
        mRvList.scrollToPosition(0);
        getData();
    }

    /**
     * 获取当前页面的标签类型
     */
    public int getSortType() {
        return sortType;
    }

    @Override
    public void notifyCourseList(boolean isSuccess, List<UserCourseEntity> list, String errMsg) {
        if (isSuccess) {
            if (!ArrayUtils.isEmpty(list)) {
                updateData(list, true);
                // With a known total, the end is marked once the adapter holds that many items,
                // 500 ms later. For example, a total of 45 in pages of 20 reaches 45 items on the
                // third page.
                if (totalSize > 0 && getAdapter().getData().size() >= totalSize) {
                    mRvList.postDelayed(() -> markListDataEnd(), 500L);
                }
            } else {
                // An empty first page shows the empty view, while an empty later page just marks
                // the end of the list.
                if (pageNum <= 1) {
                    showEmptyView();
                } else {
                    markListDataEnd();
                }
            }
        } else {
            // A failed first page shows the error view. A failed later page shows a toast, steps
            // pageNum back so the next load-more asks for the same page again, and passes null to
            // updateData with false.
            if (pageNum <= 1) {
                showErrorView(errMsg);
            } else {
                showIconToastError(TextUtils.isEmpty(errMsg) ? getString(R.string.toast_request_data_fail) : errMsg);
                pageNum = pageNum - 1;
                updateData(null, false);
            }
        }
    }

    @Override
    public void updateTotalSize(int total) {
        this.totalSize = total;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, replacing the field values with those from the
        // Bundle. A missing key keeps the current field value.
        Bundle args = getArguments();
        if (args != null) {
            courseType = args.getInt("courseType", courseType);
            playType = args.getInt("playType", playType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerRxBusEvents();
        setupItemClickListener();
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected StudyCenterCoursesRcyAdapter createAdapter() {
        return new StudyCenterCoursesRcyAdapter(mRvList);
    }

    @Override
    protected StudyCenterCoursesFragContract.Presenter createPresenter() {
        return new StudyCenterCoursesFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

}
