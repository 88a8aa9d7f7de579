/*
 * Drives the all-courses screen, opened at tab index 3, through its category filter and checks
 * which course titles appear. Each test waits for titles before acting, then clicks filter views
 * by id or taps words. The cases are a confirmed category narrowing the list, a cancelled choice
 * not being applied when another filter is confirmed later, and the filter opening from its label
 * text.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1: all courses by category; the special-course tab filtered by a category. */
@RunWith(RobolectricTestRunner.class)
public class AllCourseListTest {

    @Test
    public void tabsListCoursesAndTheFilterNarrowsTheSpecialCourses() {
        Activity page = Screens.open("/Course/AllCourseList", "index", 3);
        Screens.waitFor(page, "产品经理实战营");
        Screens.waitFor(page, "产品原型自学课");
        Screens.waitFor(page, "数据分析实战");
        Screens.waitFor(page, "用户访谈入门");

        page.findViewById(R.id.lly_select_category).performClick();
        Screens.tap(page, "数据");
        page.findViewById(R.id.tv_confirm).performClick();
        Screens.waitFor(page, "Excel数据透视");
        // "用户访谈入门" is not in 数据, so the filter has to drop it.
        assertFalse(Screens.text(page).contains("用户访谈入门"));
        // The chosen category shows as a line of its own in the screen text.
        assertTrue(Screens.text(page).contains("数据\n"));
    }

    @Test
    public void cancelledFilterChoicesAreNotAppliedLater() {
        Activity page = Screens.open("/Course/AllCourseList", "index", 3);
        Screens.waitFor(page, "用户访谈入门");
        page.findViewById(R.id.lly_select_category).performClick();
        Screens.tap(page, "数据");
        page.findViewById(R.id.tv_cancel).performClick();
        // Lets a second pass so the cancelled popup has closed before the next opens.
        Screens.advance(1);
        page.findViewById(R.id.lly_select_orientation).performClick();
        Screens.tap(page, "入门");
        page.findViewById(R.id.tv_confirm).performClick();
        Screens.advance(1);
        Screens.waitFor(page, "用户访谈入门");
        // No "数据" line: the cancelled category was not carried into the orientation filter.
        assertFalse(Screens.text(page).contains("数据\n"));
    }

    @Test
    public void filterOpensFromItsWords() {
        Activity page = Screens.open("/Course/AllCourseList", "index", 3);
        Screens.waitFor(page, "数据分析实战");
        // Taps the label's words instead of the lly_select_category view.
        Screens.tap(page, "全部分类");
        Screens.tap(page, "数据");
        page.findViewById(R.id.tv_confirm).performClick();
        Screens.waitFor(page, "Excel数据透视");
        assertFalse(Screens.text(page).contains("用户访谈入门"));
    }
}
