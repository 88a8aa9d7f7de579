/*
 * Robolectric test of the course group status screen, started through an app route for one course
 * and two group subjects. The test waits for bound text before checking the counts, the countdown,
 * the share button state and the number of avatar rows.
 */
package com.zenlavex.distribution;

import static com.zenlavex.testing.Screens.text;
import static com.zenlavex.testing.Flows.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenlavex.distribution.ui.act.CourseGroupStatusActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M20 course group status: a group still forming can be shared; a group past its end has failed. */
@RunWith(RobolectricTestRunner.class)
public class CourseGroupStatusTest {

    @Test
    public void formingGroupCountsDownAndAFailedGroupCannotBeShared() {
        Login.as("wangwu", "pass1234");
        CourseGroupStatusActivity forming = AppRoutes.start("/Distribution/CourseGroupStatus", "courseId", 103, "subjectId", 6001);
        until(() -> text(forming.findViewById(R.id.tv_course_name)).length() > 0);
        assertEquals("用户增长直播课", text(forming.findViewById(R.id.tv_course_name)));
        assertEquals("还差1人拼团成功", text(forming.findViewById(R.id.tv_group_last_count)));
        assertTrue(text(forming.findViewById(R.id.tv_count_down)).endsWith("结束"));
        assertTrue(forming.getBinding().tvShareGroup.isEnabled());
        assertEquals(3, forming.getBinding().rcyGroup.getAdapter().getItemCount());

        // Group 6003 is past its end: the countdown view shows the refund text instead of a time,
        // and sharing is disabled.
        CourseGroupStatusActivity failed = AppRoutes.start("/Distribution/CourseGroupStatus", "courseId", 103, "subjectId", 6003);
        until(() -> text(failed.findViewById(R.id.tv_count_down)).length() > 0);
        assertEquals("拼团失败，退款3日之内原路返还", text(failed.findViewById(R.id.tv_count_down)));
        assertFalse(failed.getBinding().tvShareGroup.isEnabled());
    }
}
