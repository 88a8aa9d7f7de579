/*
 * Lists the announcements of one course, with no paging or pull refresh, through
 * NoticeListFragContract.Presenter. The course id comes from the activity intent in onViewCreated
 * or from setCourseId, and each of these, like retryLoad, requests the notices directly, while
 * getData stays empty. Once the activity is created, a view event for the announcement page is
 * tracked if the id is positive. Results arrive in notifyNoticeListData.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.studycenter.studyclass.NoticeBean;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.ui.adapter.ClassNoticeListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListFragment extends BaseBindingListFragment<NoticeListFragContract.Presenter, CommonRefreshListBinding, NoticeBean.NoticeListBean, ClassNoticeListAdapter>
        implements NoticeListFragContract.UiView {

    /**
     * Read from the intent, or set through setCourseId; it is 0 before either happens and -1 when
     * the intent lacks the extra.
     */
    private int courseId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated runs before onActivityCreated in the fragment lifecycle, so the intent id
        // is already read here; a missing extra gives -1, which skips tracking.
        if (courseId > 0) {
            Map<String, Object> pros = new HashMap<>();
            pros.put("course_id", courseId);
            EventTrackingHelper.newInstance(getContext()).addEvent(
                    this,
                    "view",
                    "cls_class_announcement",
                    "cls_class_announcement",
                    pros);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            //获取courseId
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
        }
        // The request is sent even for an id of -1 or 0; the presenter passes the id to the API
        // unchanged.
        getPresenter().getClassNotice(courseId);
    }

    @Override
    public void retryLoad() {
        // Retries with the id last set, whether it came from the intent or from setCourseId.
        getPresenter().getClassNotice(courseId);
    }

    @Override
    protected NoticeListFragContract.Presenter createPresenter() {
        return new NoticeListFragContract.Presenter(this);
    }

    @Override
    protected void getData() {

    }

    /**
     * Replaces the course id and fetches that course's notices at once.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
        getPresenter().getClassNotice(this.courseId);
    }

    @Override
    protected ClassNoticeListAdapter createAdapter() {
        return new ClassNoticeListAdapter(mRvList);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void notifyNoticeListData(List<NoticeBean.NoticeListBean> noticeListBeans, boolean isSuccess) {
        // A null or empty list shows the empty view; any other list goes to updateData with the
        // success flag.
        if (!ArrayUtils.isEmpty(noticeListBeans)) {
            updateData(noticeListBeans, isSuccess);
        } else {
            showEmptyView();
        }
    }
}
