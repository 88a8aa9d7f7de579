package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.course.ui.special.SpecialCourseLearningFragment;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C3: a special course before enrolling: the trial stops at its free time, the slides after page 3; a member enrols. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCourseTest {

    @Test
    public void trialStopsAtTheFreeTimeForAUserWhoDidNotBuy() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.waitFor(page, "购买单课 ¥99.0");
        PolyvVideoView player = page.findViewById(R.id.video_view);

        Screens.tap(page, "1.2 产品经理的一天");
        Screens.advance(2);
        assertFalse("a chapter without free time does not play", player.isPlaying());

        Screens.tap(page, "1.1 产品经理是做什么的");
        Screens.advance(2);
        assertTrue(player.isPlaying());
        Screens.advance(60);
        Screens.waitFor(page, "试看结束");
        Screens.waitFor(page, "购买课程，查看全部内容");
        assertFalse(player.isPlaying());

        View nextSlide = page.findViewById(R.id.itv_next_ppt);
        nextSlide.performClick();
        nextSlide.performClick();
        assertEquals(View.GONE, page.findViewById(R.id.lly_mask).getVisibility());
        nextSlide.performClick();
        assertEquals("slides stop after page 3", View.VISIBLE, page.findViewById(R.id.lly_mask).getVisibility());
    }

    @Test
    public void memberEnrolsAndGetsTheLearningPage() {
        Login.as("xueyuan3", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.tap(page, "立即学习");
        Screens.settle();
        assertTrue(SpecialCourseLearningTest.has(page, SpecialCourseLearningFragment.class));
    }
}
