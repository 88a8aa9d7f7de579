/*
 * Opens course album 102 as two test accounts: xueyuan2 can sign up and then open one of its
 * courses, while xueyuan1 sees only the price button. A third test compares on-screen tops to show
 * that each module heading sits above its courses.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenlavex.course.ui.special.SpecialCourseLearningFragment;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C8: a course album: a member signs up and studies its courses; a user without the right can only buy it. */
@RunWith(RobolectricTestRunner.class)
public class CourseAlbumTest {

    @Test
    public void memberSignsUpAndOpensACourse() {
        Login.as("xueyuan2", "123456");
        Activity page = Screens.open("/Course/CourseAlbum", "albumId", 102);
        Screens.tap(page, "立即学习");
        // This text appears only after sign-up, so the course is opened once sign-up has taken
        // effect.
        Screens.waitFor(page, "万事开头难，即刻开始学习吧");
        Screens.tap(page, "Excel数据透视");
        Activity course = Screens.started();
        // "Excel数据透视" is course 106, passed on as courseId.
        assertEquals(106, course.getIntent().getIntExtra("courseId", 0));
        // The course opens with its learning fragment, not a purchase page.
        assertTrue("the album's sign-up covers its courses", SpecialCourseLearningTest.has(course, SpecialCourseLearningFragment.class));
    }

    @Test
    public void userWithoutTheRightCanOnlyBuy() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/CourseAlbum", "albumId", 102);
        // The price is part of the buy button's text.
        Screens.waitFor(page, "立即购买 ¥299.0");
        assertFalse(Screens.text(page).contains("立即学习"));
    }

    @Test
    public void modulesAreNamedAboveTheirCourses() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/CourseAlbum", "albumId", 102);
        Screens.waitFor(page, "进阶篇");
        android.view.View root = page.getWindow().getDecorView();
        // The 入门篇 heading sits above its course, and that module's last course above the 进阶篇
        // heading.
        assertTrue(SpecialCourseTest.top(com.zenlavex.testing.Screens.withText(root, "入门篇")) < SpecialCourseTest.top(com.zenlavex.testing.Screens.withText(root, "Excel数据透视")));
        assertTrue(SpecialCourseTest.top(com.zenlavex.testing.Screens.withText(root, "用户访谈入门")) < SpecialCourseTest.top(com.zenlavex.testing.Screens.withText(root, "进阶篇")));
    }
}
