/*
 * Shows a paged list of work answers for one task. The host activity's intent supplies the
 * presenter's task id, course id and teacher flag before the base list setup runs. getData picks
 * the page to request, and notifyData commits that page once results arrive. Two RxBus
 * subscriptions patch single rows when a praise or a comment happens elsewhere. Item taps and
 * header data are handed to ClockWorkAnswerListActivity when it is the host.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.studycenter.studyclass.WorkAnswerListEntity;
import com.zenlavex.common.event.study.WorkCommitCommentEvent;
import com.zenlavex.common.event.study.WorkPraiseSuccessEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.studycenter.databinding.FragStudyClockWorkAnswerListBinding;
import com.zenlavex.studycenter.ui.adapter.ClockWorkDetailListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ClockWorkDetailListFragment extends BaseBindingListFragment<ClockWorkDetailListFragContract.Presenter,
        FragStudyClockWorkAnswerListBinding,
        WorkAnswerListEntity.WorkListBean,
        ClockWorkDetailListAdapter
        > implements ClockWorkDetailListFragContract.UiView {

    /**
     * Last page number accepted as loaded; notifyData changes it only when the response reports
     * more pages.
     */
    private int pageIndex = 1;

    /**
     * Page number of the request in flight, kept apart from pageIndex so the confirmed page only
     * moves once data comes back.
     */
    private int requestPageIndex = 1;

    /**
     * Both subscriptions are registered through toObservable(this, ...). Each checks the event's
     * position against the current adapter size, so a position beyond the list is ignored instead
     * of throwing.
     */
    private void registerRxEvents() {
        RxBus.getInstance().toObservable(this, WorkPraiseSuccessEvent.class)
                .subscribe(event -> {
                    if (getAdapter().getData().size() > event.getPosition()) {
                        // A praise is applied only once. If praiseNum is 5 and the item is not yet
                        // praised, it becomes praised with 6; a repeated event leaves it at 6 but
                        // still refreshes the row.
                        if (!getAdapter().getData().get(event.getPosition()).isIsPraise()) {
                            getAdapter().getData().get(event.getPosition()).setIsPraise(true);
                            getAdapter().getData().get(event.getPosition()).setPraiseNum(getAdapter().getData().get(event.getPosition()).getPraiseNum() + 1);
                        }
                        getAdapter().notifyItemRangeChanged(event.getPosition(), 1);
                    }
                }).isDisposed();

        RxBus.getInstance().toObservable(this, WorkCommitCommentEvent.class)
                .subscribe(event -> {
                    int p = event.getPosition();
                    if (getAdapter().getData().size() > p && event.getWorkListBean() != null) {
                        // The whole row is replaced by the bean carried in the event, so that
                        // object becomes the adapter's item. A null bean or an out-of-range
                        // position changes nothing.
                        getAdapter().getData().set(p, event.getWorkListBean());
                        getAdapter().notifyItemRangeChanged(p, 1);
                    }
                }).isDisposed();

    }

    @Override
    protected boolean isEnablePageRefresh() {
        return true;
    }

    @Override
    protected void getData() {
        // A refresh always restarts at page 1, while load-more asks for the next page. For
        // example, with pageIndex 2 it requests page 3.
        if (!mIsLoadMorePage) {
            requestPageIndex = 1;
        } else {
            requestPageIndex = pageIndex + 1;
        }
        getPresenter().getWorkList(requestPageIndex);
    }

    @Override
    public void notifyData(List<WorkAnswerListEntity.WorkListBean> list, boolean hasMore) {
        // If page 3 comes back with hasMore false, pageIndex stays at 2; the list is still updated
        // with that page's items.
        if (hasMore) {
            pageIndex = requestPageIndex;
        }
        updateData(list, hasMore);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Map<String, Object> map = new HashMap<>();
        // The task id extra is a string and is parsed to an int here, so a null or non-numeric id
        // throws. mTaskId is filled earlier in onViewCreated.
        map.put("task_id", Integer.parseInt(getPresenter().mTaskId));
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view",
                "cls_task_work_list",
                "cls_clock_work_answer_list",
                map);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Presenter fields are filled before super.onViewCreated. requireNonNull throws if there
        // is no host activity. courseId defaults to -1 and isTeacher to false when the extras are
        // absent.
        getPresenter().mTaskId = Objects.requireNonNull(getActivity()).getIntent().getStringExtra("taskId");
        getPresenter().mCourseId = getActivity().getIntent().getIntExtra("courseId", -1);
        getPresenter().mIsTeacher = getActivity().getIntent().getBooleanExtra("isTeacher", false);

        super.onViewCreated(view, savedInstanceState);
        initListView(getBinding().rvList);

        registerRxEvents();

        getAdapter().setOnItemClickListener(
                (adapter, view1, position) -> {
                    getAdapter().getData();
                    // The detail dialog opens only for an in-range position and only when hosted
                    // by ClockWorkAnswerListActivity; the position is passed along with the item.
                    if (getAdapter().getData().size() > position) {
                        if (getActivity() instanceof ClockWorkAnswerListActivity) {
                            ((ClockWorkAnswerListActivity) getActivity()).showWorkAnswerDetailDialog(getAdapter().getData().get(position), position);
                        }
                    }
                }
        );
    }

    public void scrollTop() {
        // The call is skipped when the list view is not available yet.
        if (getRecyclerView() != null) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void updateHeadData(WorkAnswerListEntity workAnswerListEntity) {
        // Header data is dropped when the fragment is hosted by any other activity.
        if (getActivity() instanceof ClockWorkAnswerListActivity) {
            ((ClockWorkAnswerListActivity) getActivity()).updateHeadData(workAnswerListEntity);
        }
    }

    @Override
    protected ClockWorkDetailListFragContract.Presenter createPresenter() {
        return new ClockWorkDetailListFragContract.Presenter(this);
    }

    @Override
    protected ClockWorkDetailListAdapter createAdapter() {
        return new ClockWorkDetailListAdapter(mRvList);
    }

    @Override
    public FragStudyClockWorkAnswerListBinding initViewBinding() {
        return FragStudyClockWorkAnswerListBinding.inflate(getLayoutInflater());
    }
}
