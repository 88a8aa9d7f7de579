/*
 * Opens the student's running study plan and the completed-plan report by route. The first test
 * checks the running plan's name, its coupon reward and its two courses. The second opens the
 * report as a user with no completed plan and expects a toast, then logs in as another user, opens
 * the report again and reads the completed plan's name and its single reward coupon.
 */
package com.zenlavex.studycenter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.studycenter.ui.studyplan.LearnPlanCompletedActivity;
import com.zenlavex.studycenter.ui.studyplan.LearnPlanDetailActivity;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S18: my running study plan, and the report of a completed one (refused while none is completed). */
@RunWith(RobolectricTestRunner.class)
public class MyStudyPlanTest {

    @After
    public void closeScreens() {
        Flows.closeScreens();
    }

    @Test
    public void runningPlanShowsItsCoursesAndReward() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanDetail");
        LearnPlanDetailActivity plan = Flows.next(LearnPlanDetailActivity.class);
        Flows.until(() -> "运营能力提升计划".equals(plan.getBinding().tvPlanName.getText().toString()));
        // The reward is checked as one formatted text, with the currency sign and the coupon word
        // included.
        assertEquals("¥50优惠券", plan.getBinding().tvCouponPrice.getText().toString());
        assertEquals(2, plan.getBinding().rcyCourse.getAdapter().getItemCount());
    }

    @Test
    public void completedPlanReport() {
        Login.as("xiaoming", "123456");
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanCompleted");
        // The report screen opens even when there is no completed plan; the refusal arrives as a
        // toast.
        Flows.next(LearnPlanCompletedActivity.class);
        Flows.until(() -> "您还没有完成的学习计划".equals(Flows.toast()));

        // A second login within the same test switches to a user with one completed plan before
        // the report is opened again.
        Login.as("wangwu", "pass1234");
        ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanCompleted");
        LearnPlanCompletedActivity report = Flows.next(LearnPlanCompletedActivity.class);
        Flows.until(() -> "已完成“数据分析入门计划”".equals(report.getBinding().tvCompletePlanName.getText().toString()));
        // The adapter already holds one coupon, but its row view exists only after layout, hence
        // the wait before the price is read.
        assertEquals(1, report.getBinding().rcyRewardCoupon.getAdapter().getItemCount());
        Flows.until(() -> report.getBinding().rcyRewardCoupon.getChildCount() == 1);
        // The price view holds only the number, without the currency sign shown on the running
        // plan.
        assertEquals("50", ((TextView) report.getBinding().rcyRewardCoupon.getChildAt(0).findViewById(R.id.tv_coupon_price)).getText().toString());
    }
}
