/*
 * Taps the free course "用户访谈入门" without logging in and expects the started intent to open
 * SpecialCourseActivity for course 107.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.zenlavex.course.ui.special.SpecialCourseActivity;
import com.zenlavex.testing.AppRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C2: the free courses; a free course opens its course page. */
@RunWith(RobolectricTestRunner.class)
public class FreeCourseListTest {

    @Test
    public void freeCourseOpensItsPage() {
        Activity page = Screens.open("/Course/FreeCourseList");
        Screens.tap(page, "用户访谈入门");
        // Reads the intent the tap started.
        Intent course = AppRoutes.nextIntent();
        assertEquals(SpecialCourseActivity.class.getName(), course.getComponent().getClassName());
        // Default 0, so a missing extra fails the check.
        assertEquals(107, course.getIntExtra("courseId", 0));
    }
}
