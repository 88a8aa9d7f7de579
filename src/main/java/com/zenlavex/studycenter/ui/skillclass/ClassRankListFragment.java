/*
 * Shows a course's paged rank list inside its host activity and relays the presenter's results to
 * that activity. The course id comes from the activity intent or from setCourseId. pageIndex
 * tracks the last page requested and is reset to 1 whenever mIsLoadMorePage is false. Page 1
 * results arrive through notifyTopThree, which clears the loading state and hands the top rows and
 * the user's own rank to the host when it is a ClassRankListActivity; the rows below go to the
 * list through updateData.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.common.entity.studycenter.studyclass.StudyRankBean;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.ui.adapter.ClassRankListAdapter;

import java.util.List;

public class ClassRankListFragment extends BaseBindingListFragment<ClassRankListFragContract.Presenter, CommonRefreshListBinding,
        StudyRankBean.StudyRankListBean, ClassRankListAdapter> implements ClassRankListFragContract.UiView {

    private int courseId; // 课程id
    private int pageIndex;

    @Override
    protected ClassRankListFragContract.Presenter createPresenter() {
        return new ClassRankListFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ClassRankListAdapter createAdapter() {
        return new ClassRankListAdapter(mRvList);
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected Drawable getItemDecoration() {
        return ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_left70_right20);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Read before super.onViewCreated so the id is already set when the superclass code
            // runs; it is -1 when the intent has no courseId.
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Switches to another course and forces a first-page load by clearing mIsLoadMorePage before
     * getData.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
        mIsLoadMorePage = false;
        getData();
    }

    @Override
    protected void getData() {
        if (!mIsLoadMorePage) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        getPresenter().getStudyRank(pageIndex, courseId);
    }

    @Override
    public void notifyRankListData(List<StudyRankBean.StudyRankListBean> list, boolean success) {
        if (!mIsLoadMorePage) {
            showContent();
        }
        // A failed load-more rolls pageIndex back so the next attempt asks for the same page: if
        // page 3 fails, pageIndex returns to 2 and the next load-more requests 3 again.
        if (!success && mIsLoadMorePage) {
            pageIndex--;
        }
        updateData(list, success);
    }

    @Override
    public void notifyTopThree(List<StudyRankBean.StudyRankListBean> list, boolean success, String msg) {
        // A first-page result ends the pull-refresh and first-load state whether it succeeded or
        // not.
        if (!mIsLoadMorePage) {
            showContent();
            finishRefresh();
            mIsFirstLoad = false;
        }

        if (success) {
            // showContent above runs first, so when page 1 had no rows the rank-specific empty
            // text replaces it.
            if (!mIsLoadMorePage && ArrayUtils.isEmpty(list)) {
                showEmptyView(getString(com.zenlavex.common.R.string.status_empty_rank_data));
            }
        } else {
            if (!mIsLoadMorePage) {
                showErrorView(msg);
            }
            // The error toast also shows on load-more failures and uses the generic load-fail text
            // when msg is null or empty.
            showIconToastError(TextUtils.isEmpty(msg) ? getString(R.string.status_error_load_fail) : msg);
        }

        // Only a non-empty header list reaches the host activity, so a failure or an empty first
        // page leaves the header as it was.
        if (!ArrayUtils.isEmpty(list)) {
            if (getActivity() != null && getActivity() instanceof ClassRankListActivity) {
                ((ClassRankListActivity) getActivity()).setHeaderData(list, success);
            }
        }
    }

    @Override
    public void updateMyRankData(StudyRankBean.UserStudyRankBean beans) {
        if (beans != null && getActivity() != null && getActivity() instanceof ClassRankListActivity) {
            ((ClassRankListActivity) getActivity()).setMyRankCallBack(beans);
        }
    }
}
