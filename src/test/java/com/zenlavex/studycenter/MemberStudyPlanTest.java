/*
 * Checks the member study plans from two accounts. The first test opens the plan groups, clicks
 * the first plan in the first group's nested list, joins it from the detail fragment and waits for
 * the learning fragment to count one day joined. The second opens plan 302 with a learning state
 * as a user who is not a member, expects the detail fragment to offer membership with joining
 * hidden, then walks up from the plan name to the first ancestor that draws a background and
 * checks it is the two-colour gold gradient.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.memberstudyplan.MemberStudyPlanDetailFragment;
import com.zenlavex.studycenter.ui.memberstudyplan.MemberStudyPlanLearningFragment;
import com.zenlavex.studycenter.ui.memberstudyplan.MemberStudyPlansActivity;
import com.zenlavex.studycenter.ui.memberstudyplan.StudyPlanActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S17: a member picks a plan from the member study plans and joins it; a user who is not a member is sent to membership. */
@RunWith(RobolectricTestRunner.class)
public class MemberStudyPlanTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    @Test
    public void memberJoinsAPlanAndLearnsIt() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/MemberStudyPlans");
        MemberStudyPlansActivity plans = Flows.next(MemberStudyPlansActivity.class);
        RecyclerView groups = plans.getBinding().rcyPlans;
        // The outer list holds groups, each with its own inner list, so the first group's holder
        // must exist before its inner list can be read.
        Flows.until(() -> groups.getAdapter() != null && groups.findViewHolderForAdapterPosition(0) != null);
        // The inner list is looked up inside the first group's row view, so only that group's
        // plans are searched.
        RecyclerView inGroup = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcy_plans);
        Flows.until(() -> inGroup.findViewHolderForAdapterPosition(0) != null);
        inGroup.findViewHolderForAdapterPosition(0).itemView.performClick();

        StudyPlanActivity plan = Flows.next(StudyPlanActivity.class);
        MemberStudyPlanDetailFragment detail = Flows.fragment(plan, MemberStudyPlanDetailFragment.class);
        // Joining can only be clicked once the detail view exists and shows the join button.
        Flows.until(() -> detail.getView() != null && detail.getBinding().tvJoinPlan.getVisibility() == View.VISIBLE);
        assertEquals("产品经理进阶计划", detail.getBinding().layoutPlanHeader.tvPlanName.getText().toString());
        detail.getBinding().tvJoinPlan.performClick();

        // After the join toast, the learning fragment of the same activity must show the days
        // joined, which is one on the first day.
        Flows.until(() -> "加入成功".equals(Flows.toast()));
        MemberStudyPlanLearningFragment learning = Flows.fragment(plan, MemberStudyPlanLearningFragment.class);
        Flows.until(() -> learning.getView() != null && learning.getBinding().tvJoinDays.getText().toString().equals("已加入计划 1 天"));
    }

    @Test
    public void notAMemberIsOfferedMembershipUnderTheGoldHeader() {
        Login.as("huangtx", "123456");
        // a link that says "learning" still ends on the plan's details: the server's authority decides
        ARouterHelper.getInstance().startActivity("/StudyCenter/MemberStudyPlan", "planId", 302, "state", 1);
        StudyPlanActivity plan = Flows.next(StudyPlanActivity.class);
        // The detail fragment is looked up again on each check; the condition holds once
        // membership is offered and the join button is gone.
        Flows.until(() -> {
            MemberStudyPlanDetailFragment detail = Flows.fragment(plan, MemberStudyPlanDetailFragment.class);
            return detail.getView() != null && detail.getBinding().tvOpenMember.getVisibility() == View.VISIBLE
                    && detail.getBinding().tvJoinPlan.getVisibility() == View.GONE;
        });
        // the plan's name, description and tags (browns) stand on the header's light gold, not the theme's purple
        View at = Flows.fragment(plan, MemberStudyPlanDetailFragment.class).getBinding().layoutPlanHeader.tvPlanName;
        while (at.getBackground() == null && at.getParent() instanceof View) at = (View) at.getParent();
        assertNotNull("the plan's name is drawn on nothing", at.getBackground());
        assertEquals("the plan's name is not drawn on the light gold gradient", GradientDrawable.class, at.getBackground().getClass());
        // getColors gives the gradient's colours in order, the lighter gold first.
        assertArrayEquals(new int[]{0xFFFFF5E1, 0xFFFCE1AB}, ((GradientDrawable) at.getBackground()).getColors());
    }
}
