/*
 * Keeps the user's chosen tag codes in one list fed from three sources: the codes the feed passes
 * in, the server's marks when the labels arrive, and the user's taps through the adapter's
 * listener. The adapter's limit check refuses a new choice once the list is full, and each change
 * goes through updateSelectedState. Confirm sends the list to the presenter, and only a successful
 * save closes the screen.
 */
package com.zenlavex.recommend.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.entity.app.CourseLabelsEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.recommend.R;
import com.zenlavex.recommend.databinding.ActInterestSelectionBinding;
import com.zenlavex.recommend.ui.adapter.CourseLabelTypeRcyAdapter;
import com.zenlavex.recommend.ui.contract.InterestSelectionContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the interest tags that order the feed's "为你推荐" list. Opened from the feed's tag
 * entrance with the tags chosen so far ("mSelectedCourseTags" in the "Bundle" extra).
 */
@Route(path = "/Recommend/InterestSelection")
public class InterestSelectionActivity extends BaseBindingActivity<InterestSelectionContract.Presenter, ActInterestSelectionBinding>
        implements InterestSelectionContract.UiView {

    /**
     * At most this many tags may be chosen.
     */
    private static final int MAX_SELECTED = 5;

    /**
     * Codes of the chosen tags, in the order they were chosen.
     */
    private final List<Integer> selectedTags = new ArrayList<>();
    private CourseLabelTypeRcyAdapter labelTypeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        // The extra is optional; without it the selection starts empty.
        if (bundle != null && bundle.getIntegerArrayList("mSelectedCourseTags") != null) {
            selectedTags.addAll(bundle.getIntegerArrayList("mSelectedCourseTags"));
        }
        getBinding().rcyCourseLabels.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty and is filled when the presenter calls updateRcyAdapter.
        labelTypeAdapter = new CourseLabelTypeRcyAdapter(getBinding().rcyCourseLabels, new ArrayList<>());
        labelTypeAdapter.setOnSelectListener(new CourseLabelTypeRcyAdapter.OnSelectListener() {
            @Override
            public void updateSelectedState(boolean selected, int position, CourseLabelsEntity.TagListBean value) {
                value.setSelected(selected);
                // Boxing matters here: remove(Integer) removes the code by value, while
                // remove(int) would remove by index. Removing before adding keeps each code in the
                // list once and moves a re-chosen code to the end.
                selectedTags.remove(Integer.valueOf(value.getCode()));
                if (selected) {
                    selectedTags.add(value.getCode());
                }
            }

            @Override
            public boolean checkSelectLimit() {
                // Example: with 5 codes chosen, a sixth is refused with a toast; with 4 chosen, it
                // is allowed.
                if (selectedTags.size() >= MAX_SELECTED) {
                    showToast(getString(R.string.recommend_interest_limit, MAX_SELECTED));
                    return false;
                }
                return true;
            }
        });
        // Labels load after the passed-in codes are in place, so updateRcyAdapter can match the
        // labels against them.
        getPresenter().getCourseLabelsConfig();
    }

    @Override
    public void updateRcyAdapter(List<CourseLabelsEntity> list) {
        // A tag shows as chosen when the feed passed it in or the server marks it chosen.
        if (!ArrayUtils.isEmpty(list)) {
            for (CourseLabelsEntity type : list) {
                if (ArrayUtils.isEmpty(type.getTagList())) {
                    continue;
                }
                for (CourseLabelsEntity.TagListBean tag : type.getTagList()) {
                    // Passed-in codes win, so their tags are marked chosen. Server-marked tags not
                    // yet in the list are appended, and the list ends as the union of both.
                    if (selectedTags.contains(tag.getCode())) {
                        tag.setSelected(true);
                    } else if (tag.isSelected()) {
                        selectedTags.add(tag.getCode());
                    }
                }
            }
        }
        labelTypeAdapter.setNewData(list);
    }

    @Override
    public void saveInterestTagsResult(boolean succeed) {
        closeLoadingDialog();
        // On failure the screen stays open with the choice intact, so the user can try again.
        if (succeed) {
            finish();
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvClose.setOnClickListener(this);
        getBinding().tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.itv_close) {
            finish();
        } else if (view.getId() == R.id.tv_confirm) {
            // Sends the list itself, in the order the tags were chosen.
            getPresenter().saveUserTags(selectedTags);
        }
    }

    @Override
    protected InterestSelectionContract.Presenter createPresenter() {
        return new InterestSelectionContract.Presenter(this);
    }

    @Override
    protected ActInterestSelectionBinding initViewBinding() {
        return ActInterestSelectionBinding.inflate(getLayoutInflater());
    }
}
