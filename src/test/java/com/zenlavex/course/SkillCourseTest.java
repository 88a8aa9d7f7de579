package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.course.ui.skill.SkillCourseDetailFragment;
import com.zenlavex.course.ui.skill.SkillCourseLearningFragment;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C6: a member signs up for the member period of a skill class; a non-member can only buy, and watch the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class SkillCourseTest {

    @Test
    public void memberSignsUpForTheMemberPeriod() {
        Login.as("xueyuan2", "123456");
        Activity page = Screens.open("/Course/SkillCourse", "classTypeId", 8);
        Screens.tap(page, "立即报名");
        assertTrue(SpecialCourseLearningTest.has(page, SkillCourseLearningFragment.class));
        Screens.waitFor(page, "新媒体运营训练营（会员班）");
    }

    @Test
    public void detailPageStaysOneAfterTheAuthorityIsCheckedAgain() {
        Activity page = openAsNonMember();
        RxBus.getInstance().post(new UserStatusChangedEvent(true));
        Screens.settle();
        assertEquals(1, ((FragmentActivity) page).getSupportFragmentManager().getFragments().stream().filter(SkillCourseDetailFragment.class::isInstance).count());
    }

    @Test
    public void nonMemberCanOnlyBuy() {
        Activity page = openAsNonMember();
        assertFalse(Screens.text(page).contains("立即报名"));
        page.findViewById(R.id.itv_start_play).performClick();
        Screens.advance(2);
        assertTrue("the tutorial video is for everyone", ((PolyvVideoView) page.findViewById(R.id.video_view)).isPlaying());
    }

    @Test
    public void courseNameShowsInTheToolbarOnceScrolledAndInTheBody() {
        Activity page = openAsNonMember();
        LiveCourseTest.assertNameInToolbarAndBody(page, "新媒体运营训练营");
    }

    /** The class has customer service: a tap on the 客服咨询 banner goes to WeChat's customer service, which asks for WeChat here. */
    @Test
    public void customerServiceBannerGoesToWeChat() {
        Activity page = openAsNonMember();
        com.zenlavex.testing.Screens.touch(page.findViewById(R.id.iv_buy_cs));
        assertEquals("未检测到微信，请确认已安装后重试", com.zenlavex.testing.Screens.lastToast());
    }

    /** Skill course 8 as a non-member sees it: its price, to buy. */
    private static Activity openAsNonMember() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SkillCourse", "classTypeId", 8);
        Screens.waitFor(page, "立即购买 ¥1599.0");
        return page;
    }
}
