/*
 * Shows the courses that a coupon applies to, as one list with no paging. The coupon's course id
 * is read from the hosting activity's intent. getData sends it to the presenter, and the
 * presenter's reply reaches notifyData, which hands the list to the base class's updateData.
 * Tapping a row records a tracking location and then opens the course screen that matches its play
 * type.
 */
package com.zenlavex.user.ui.user.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.zenlavex.common.constants.Constant;

import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.user.ui.user.adapter.CouponApplyCourseListAdapter;
import com.zenlavex.user.ui.user.contract.CouponApplyCourseListFragContract;

import java.util.List;

/**
 * 适用课程列表
 */
public class CouponApplyCourseListFragment extends BaseBindingListFragment<CouponApplyCourseListFragContract.Presenter, CommonRefreshListBinding, CourseBean, CouponApplyCourseListAdapter> implements CouponApplyCourseListFragContract.UiView {

    /**
     * Holds the "courseId" string extra from the hosting activity's intent; it stays null when
     * there is no activity, no intent or no extra, and getData then sends no request.
     */
    private String applyCourseId;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The id is read before super.onViewCreated so that it is already set if that call leads
        // to a load.
        if (getActivity() != null && getActivity().getIntent() != null) {
            applyCourseId = getActivity().getIntent().getStringExtra("courseId");
        }
        super.onViewCreated(view, savedInstanceState);

        // The list gets a white background; the later files clear it or set their own.
        mRvList.setBackgroundColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.white));

        initItemClick();
    }

    private void initItemClick() {
        setOnItemClickListener(new OnItemClickListener<CouponApplyCourseListAdapter, CourseBean>() {
            @Override
            protected void onItemClick(CouponApplyCourseListAdapter adapter, View view, int itemPosition, CourseBean item) {
                // The tracking location is updated before navigating, so it is recorded for every
                // tapped row.
                EventTrackingHelper.newInstance(CouponApplyCourseListFragment.this.getContext()).updatePageLastEventLocation(CouponApplyCourseListFragment.this, "user_coupon_apply_courses@items");
                // 找到点击课程的播放类型
                if (item.getPlayType() == Constant.PLAY_TYPE.SPECIAL_COURSE) {
                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", Integer.valueOf(item.getId()));
                } else if (Constant.PLAY_TYPE.COURSE_ALBUM == item.getPlayType()) {
                    ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", Integer.valueOf(item.getId()));
                }  else if (Constant.PLAY_TYPE.LIVE_COURSE == item.getPlayType()) {
                    ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", Integer.valueOf(item.getId()));
                } else if (Constant.PLAY_TYPE.SKILL_COURSE == item.getPlayType()) {
                    RxBus.getInstance().post(new CheckSkillCourseWatchEvent(item.getId()));
                }
            }
        });
    }

    @Override
    protected void getData() {
        // A null or empty id shows a toast and returns before the loading dialog or the request.
        if (TextUtils.isEmpty(applyCourseId)) {
            showToast("适用课程id为空");
            return;
        }

        showLoadingDialog();
        // The presenter replies through notifyData below.
        getPresenter().getCourses(applyCourseId);
    }

    @Override
    public void notifyData(List<CourseBean> dataList, boolean dataSuccess) {
        updateData(dataList, dataSuccess);
    }

    @Override
    protected boolean isEnableLoadMore() {
        // Load-more is off because the whole list arrives in one response.
        return false;
    }

    @Override
    protected CouponApplyCourseListFragContract.Presenter createPresenter() {
        return new CouponApplyCourseListFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CouponApplyCourseListAdapter createAdapter() {
        return new CouponApplyCourseListAdapter(mRvList);
    }

    @Override
    protected Drawable getItemDecoration() {
        // Returning null gives the list no divider drawable.
        return null;
    }

}
