package com.zenlavex.recommend;

import static com.zenlavex.recommend.MainRecommendTabTest.types;
import static com.zenlavex.recommend.Steps.row;
import static com.zenlavex.testing.Flows.until;
import static com.zenlavex.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;
import com.zenlavex.studycenter.ui.studyplan.CustomizedStudyPlanActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R2: the feed's study-plan card shows the user's plan (or offers one, opening the customising page); a finished plan's card can be hidden for good. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanCardTest {

    private static View planCard() {
        MainRecommendChildFragment feed = TabHost.feed(TabHost.open());
        until(() -> types(feed).contains(16));
        return row(feed.mRvList, types(feed).indexOf(5));
    }

    @Test
    public void planCardFollowsTheUser() {
        // logged out the card offers a plan, which asks for a login first
        planCard().findViewById(R.id.tv_customized_plan).performClick();
        Steps.waitForToast("您还未登录，请先登录");

        // a user with no plan is offered one: the tap opens the customising page
        Login.as("lisi", "abc12345");
        planCard().findViewById(R.id.tv_customized_plan).performClick();
        Intent page = AppRoutes.nextIntent();
        while (!CustomizedStudyPlanActivity.class.getName().equals(page.getComponent().getClassName())) page = AppRoutes.nextIntent();

        Login.as("zhangsan", "123456");
        View card = planCard();
        assertTrue(texts(card).containsAll(java.util.List.of("产品经理成长计划", "20", "产品经理入门30讲", "已学完")));
        assertEquals(3, ((RecyclerView) card.findViewById(R.id.rcy_study_plan)).getAdapter().getItemCount());
    }

    @Test
    public void finishedPlanCardIsHiddenAfterConfirming() {
        Login.as("wangwu", "pass1234");
        View card = planCard();
        assertTrue(texts(card).contains("恭喜你完成了学习计划"));
        card.findViewById(R.id.itv_close_plan_module1).performClick();
        Steps.confirmDialog("隐藏后，可在学习中心找到推荐的课程");
        assertEquals(View.GONE, card.getVisibility());
        // the server keeps it hidden: the next feed has the card gone
        until(() -> TestServer.get().data.section("recommend").getAsJsonArray("studyPlans")
                .get(1).getAsJsonObject().has("entranceClosed"));
        assertEquals(View.GONE, planCard().getVisibility());
    }
}
