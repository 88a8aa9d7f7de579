/*
 * Runs the plan-making wizard: a guide screen, then three steps whose answers are single choices
 * in two-column grids, and finally a "plan ready" screen. The `step` field and the chosen index of
 * each adapter (`mSelectIndex`) are the only state. `onClick` checks the current step's choices
 * before it moves forward, and `showStep` switches the visible frame, the title and the text of
 * the next button. On the last step the four chosen ids go to the presenter as one comma-separated
 * string. `createStudyPlanSuccess` then swaps the wizard for the finished screen and tells other
 * pages about the new plan.
 */
package com.zenlavex.studycenter.ui.studyplan;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.event.study.LearnPlanEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.databinding.ActCustomizedStudyPlanBinding;
import com.zenlavex.studycenter.enity.CustomPlanMultiItemEntity;
import com.zenlavex.studycenter.ui.adapter.PlanChoiceOtherRcyAdapter;
import com.zenlavex.studycenter.ui.adapter.PlanChoiceSexRcyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制学习计划: a guide, then three steps of choices (sex and stage, aim, interest); the chosen
 * tag ids make the plan, and the page ends on the made plan.
 */
@Route(path = "/StudyCenter/CustomizedStudyPlan", extras = 100001)
public class CustomizedStudyPlanActivity extends BaseBindingActivity<CustomizedStudyPlanContract.Presenter, ActCustomizedStudyPlanBinding>
        implements CustomizedStudyPlanContract.UiView, View.OnClickListener {

    /**
     * Indexed by `step`, so its order must match the three step frames in `showStep`.
     */
    private static final String[] STEP_TITLES = {"你的性别和职业阶段", "你的学习目标", "你感兴趣的方向"};

    private PlanChoiceSexRcyAdapter sexAdapter;
    private PlanChoiceOtherRcyAdapter stageAdapter;
    private PlanChoiceOtherRcyAdapter aimsAdapter;
    private PlanChoiceOtherRcyAdapter interestAdapter;
    /** 当前步骤，0-2 */
    private int step;

    @Override
    protected CustomizedStudyPlanContract.Presenter createPresenter() {
        return new CustomizedStudyPlanContract.Presenter(this);
    }

    @Override
    public ActCustomizedStudyPlanBinding initViewBinding() {
        return ActCustomizedStudyPlanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Choices for each step, in display order. A row's position in its list is the value an
        // adapter keeps in `mSelectIndex`, which `selectedId` later uses to look up the id.
        List<CustomPlanMultiItemEntity> sex = new ArrayList<>();
        sex.add(new CustomPlanMultiItemEntity(0, 1, "男"));
        sex.add(new CustomPlanMultiItemEntity(0, 2, "女"));
        List<CustomPlanMultiItemEntity> stage = new ArrayList<>();
        stage.add(new CustomPlanMultiItemEntity(1, 11, "在校学生"));
        stage.add(new CustomPlanMultiItemEntity(1, 12, "职场新人（1-3年）"));
        stage.add(new CustomPlanMultiItemEntity(1, 13, "职场骨干（3-5年）"));
        stage.add(new CustomPlanMultiItemEntity(1, 14, "管理者"));
        List<CustomPlanMultiItemEntity> aims = new ArrayList<>();
        aims.add(new CustomPlanMultiItemEntity(2, 21, "入门转行"));
        aims.add(new CustomPlanMultiItemEntity(2, 22, "提升技能"));
        aims.add(new CustomPlanMultiItemEntity(2, 23, "升职加薪"));
        List<CustomPlanMultiItemEntity> interest = new ArrayList<>();
        interest.add(new CustomPlanMultiItemEntity(3, 31, "产品"));
        interest.add(new CustomPlanMultiItemEntity(3, 32, "运营"));
        interest.add(new CustomPlanMultiItemEntity(3, 33, "数据分析"));
        interest.add(new CustomPlanMultiItemEntity(3, 34, "新媒体"));

        // The sex list has its own adapter type, but selection works as in `choiceList`: a tap
        // stores the position and redraws the whole list, so the old highlight goes away.
        getBinding().rcySex.setLayoutManager(new GridLayoutManager(this, 2));
        sexAdapter = new PlanChoiceSexRcyAdapter(getBinding().rcySex, sex);
        sexAdapter.setOnItemClickListener((adapter, view, position) -> {
            sexAdapter.mSelectIndex = position;
            sexAdapter.notifyDataSetChanged();
        });
        stageAdapter = choiceList(getBinding().rcyStage, stage);
        aimsAdapter = choiceList(getBinding().rcyAims, aims);
        interestAdapter = choiceList(getBinding().rcyInterest, interest);
    }

    /**
     * Builds a two-column, single-choice list. Each tap replaces the stored index rather than
     * adding to it, so choosing twice keeps only the last choice.
     */
    private PlanChoiceOtherRcyAdapter choiceList(RecyclerView rcy, List<CustomPlanMultiItemEntity> items) {
        rcy.setLayoutManager(new GridLayoutManager(this, 2));
        PlanChoiceOtherRcyAdapter choiceAdapter = new PlanChoiceOtherRcyAdapter(rcy, items);
        choiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            choiceAdapter.mSelectIndex = position;
            choiceAdapter.notifyDataSetChanged();
        });
        return choiceAdapter;
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().tvStartCustomPlan.setOnClickListener(this);
        getBinding().itvCloseGuide.setOnClickListener(this);
        getBinding().itvClose.setOnClickListener(this);
        getBinding().tvLastStep.setOnClickListener(this);
        getBinding().tvNextStep.setOnClickListener(this);
        getBinding().tvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both close icons, on the guide and in the wizard, leave the page without saving
        // anything.
        if (R.id.itv_close_guide == id || R.id.itv_close == id) {
            finish();
        } else if (R.id.tv_start_custom_plan == id) {
            // Hides the guide and shows the wizard's title bar and bottom bar, then opens the
            // first step.
            getBinding().rlyGuide.setVisibility(View.GONE);
            getBinding().llyTitleView.setVisibility(View.VISIBLE);
            ((View) getBinding().tvNextStep.getParent()).setVisibility(View.VISIBLE);
            showStep(0);
        } else if (R.id.tv_last_step == id) {
            // Nothing happens on step 0, which also hides the back button.
            if (step > 0) {
                showStep(step - 1);
            }
        } else if (R.id.tv_next_step == id) {
            // Each step asks for its choices before it moves on.
            if (step == 0 && (sexAdapter.mSelectIndex < 0 || stageAdapter.mSelectIndex < 0)) {
                // Step 0 needs both a sex and a stage. A negative index counts as nothing chosen.
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_choose_sex_and_stage));
            } else if (step == 1 && aimsAdapter.mSelectIndex < 0) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_choose_study_aim));
            } else if (step == 2 && interestAdapter.mSelectIndex < 0) {
                showIconToastWarning(getString(com.zenlavex.common.R.string.toast_please_choose_interest));
            } else if (step < 2) {
                // Steps 0 and 1 only advance. Only step 2, with an interest chosen, reaches the
                // submit branch below.
                showStep(step + 1);
            } else {
                // Tags go in a fixed order (sex, stage, aim, interest), one id each, joined by
                // commas with no spaces.
                getPresenter().createStudyPlan(selectedId(sexAdapter.getData(), sexAdapter.mSelectIndex) + ","
                        + selectedId(stageAdapter.getData(), stageAdapter.mSelectIndex) + ","
                        + selectedId(aimsAdapter.getData(), aimsAdapter.mSelectIndex) + ","
                        + selectedId(interestAdapter.getData(), interestAdapter.mSelectIndex));
            }
        } else if (R.id.tv_complete == id) {
            // Finishing means the back button cannot return to the used wizard.
            ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanDetail");
            finish();
        }
    }

    /**
     * The index must be valid; the checks in `onClick` ensure this before submitting.
     */
    private static int selectedId(List<CustomPlanMultiItemEntity> items, int index) {
        return items.get(index).getId();
    }

    /**
     * Exactly one step frame is shown at a time. At step 2 the next button's label changes, and
     * the same button then submits the plan.
     */
    private void showStep(int step) {
        this.step = step;
        getBinding().tvStepTitle.setText(STEP_TITLES[step]);
        getBinding().flyStep.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        getBinding().flyStep2.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        getBinding().flyStep3.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        getBinding().tvLastStep.setVisibility(step > 0 ? View.VISIBLE : View.GONE);
        getBinding().tvNextStep.setText(step < 2 ? "下一步" : "生成我的学习计划");
    }

    @Override
    public void createStudyPlanSuccess() {
        // Hides the title bar, the last step frame and the bottom bar, then animates the progress
        // view to 100 and shows the tips and the done button.
        getBinding().llyTitleView.setVisibility(View.GONE);
        getBinding().flyStep3.setVisibility(View.GONE);
        ((View) getBinding().tvNextStep.getParent()).setVisibility(View.GONE);
        getBinding().cpvPlanProgress.setVisibility(View.VISIBLE);
        getBinding().cpvPlanProgress.setProgressWithAnimation(100);
        getBinding().tvCompletedTips.setText(getString(com.zenlavex.common.R.string.your_study_plan_is_ready));
        getBinding().tvCompletedTips.setVisibility(View.VISIBLE);
        getBinding().tvComplete.setVisibility(View.VISIBLE);
        // The home page's plan module shows the new plan.
        RxBus.getInstance().post(new LearnPlanEvent(1));
    }
}
