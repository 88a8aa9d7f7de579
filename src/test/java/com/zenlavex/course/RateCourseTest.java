/*
 * Rates special course 101 through its intro tab. rate() drives the rating dialog for both tests:
 * five stars, the first tag, submit. A learner who bought the course then fills the comment
 * dialog, and the stored evaluation is checked for score 5, the tag and the comment text. A user
 * who has not bought it only gets the refusal toast.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.common.widget.StarBar;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C5: a learner rates a course with a tag and comments; a user who has not bought it is refused. */
@RunWith(RobolectricTestRunner.class)
public class RateCourseTest {

    @Test
    public void learnerRatesAndComments() {
        Login.as("xueyuan2", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        rate(page);
        // Screens.dialog() returns the latest dialog, which is now the comment dialog that
        // followed the rating submit.
        EditText comment = Screens.dialog().findViewById(R.id.et_comment);
        comment.setText("案例很实用");
        Screens.dialog().findViewById(R.id.tv_commit_comment).performClick();
        Screens.settle();
        // 10302 is the uid the stored evaluation must carry for this login.
        JsonObject mine = evaluation(10302, 101);
        assertEquals(5, mine.get("score").getAsInt());
        assertEquals("干货多", mine.get("tag").getAsString());
        assertEquals("案例很实用", mine.get("comment").getAsString());
    }

    @Test
    public void userWhoDidNotBuyIsRefused() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        rate(page);
        assertTrue(Ui.toast(), Ui.toast().contains("你还未学习过该课程"));
    }

    /** Opens the rating from the intro tab, marks five stars and the first tag, and submits. */
    static void rate(Activity page) {
        Screens.settle();
        Screens.tap(page, "我要评价");
        StarBar stars = Screens.dialog().findViewById(R.id.star_bar);
        long now = SystemClock.uptimeMillis();
        // One ACTION_UP at x = 100000, far beyond the bar's width, so the touch lands past the
        // last star; the stored score is expected to be 5.
        stars.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100000, 1, 0));
        // The tag is tapped inside the dialog's view tree, not the activity's.
        Screens.tap(Screens.dialog(), "干货多");
        Screens.dialog().findViewById(R.id.tv_commit_evaluate).performClick();
        Screens.settle();
    }

    /**
     * Returns the first evaluation in the course data matching both uid and course id. If none
     * matches it throws AssertionError, which fails the test.
     */
    static JsonObject evaluation(int uid, int courseId) {
        for (JsonElement e : TestServer.get().data.section("course").getAsJsonArray("evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsInt() == uid && o.get("courseId").getAsInt() == courseId) return o;
        }
        throw new AssertionError("no evaluation stored");
    }
}
