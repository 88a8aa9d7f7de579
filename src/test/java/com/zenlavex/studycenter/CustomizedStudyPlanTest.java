/*
 * Logs in as a new student, opens the custom plan page and steps through its choices of sex and
 * career stage, aims and interest with the next-step button, then opens the resulting plan's
 * detail screen. pick waits for an option row to be bound before clicking it, because rows exist
 * only after layout. Pressing next with nothing chosen is refused with a toast, and the plan made
 * must have the name expected from these picks.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.studyplan.CustomizedStudyPlanActivity;
import com.zenlavex.studycenter.ui.studyplan.LearnPlanDetailActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S19: a study plan made from the answers to three steps; a step left unanswered is refused. */
@RunWith(RobolectricTestRunner.class)
public class CustomizedStudyPlanTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    /**
     * Waits for the holder at this row, because a row not yet laid out has no view to click.
     */
    private static void pick(RecyclerView options, int row) {
        Flows.until(() -> options.findViewHolderForAdapterPosition(row) != null);
        options.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void answersMakeThePlan() {
        Login.as("xinsheng", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/CustomizedStudyPlan");
        CustomizedStudyPlanActivity page = Flows.next(CustomizedStudyPlanActivity.class);
        page.getBinding().tvStartCustomPlan.performClick();

        // Next is pressed before any choice, which is the unanswered step the page refuses.
        page.getBinding().tvNextStep.performClick();
        assertEquals("请选择你的性别和职业阶段", Flows.toast());
        // The first step takes two choices, sex and career stage, one from each list; both use row
        // 1.
        pick(page.getBinding().rcySex, 1);
        pick(page.getBinding().rcyStage, 1);
        page.getBinding().tvNextStep.performClick();
        pick(page.getBinding().rcyAims, 1);
        page.getBinding().tvNextStep.performClick();
        pick(page.getBinding().rcyInterest, 2);
        page.getBinding().tvNextStep.performClick();

        // Waits for the complete button to show after the last step; clicking it opens the plan
        // detail screen whose name is then checked.
        Flows.until(() -> page.getBinding().tvComplete.getVisibility() == View.VISIBLE);
        page.getBinding().tvComplete.performClick();
        LearnPlanDetailActivity plan = Flows.next(LearnPlanDetailActivity.class);
        Flows.until(() -> "数据分析入门计划".equals(plan.getBinding().tvPlanName.getText().toString()));
    }
}
