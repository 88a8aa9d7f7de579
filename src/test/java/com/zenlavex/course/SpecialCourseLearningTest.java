/*
 * Opens special course 101 under different logins and checks which fragment the page hosts and how
 * its player behaves. An enrolled learner gets the learning fragment. Playing lesson 1.1 leaves a
 * study record in TestServer's course data, and one play/pause key press stops playback. An
 * expired enrolment gets the detail fragment with a buy button. After a UserStatusChangedEvent
 * re-checks the user's authority, exactly one learning fragment remains. has() is also used by
 * SkillCourseTest and SpecialCourseTest.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.course.ui.special.SpecialCourseDetailFragment;
import com.zenlavex.course.ui.special.SpecialCourseLearningFragment;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C4: an enrolled user plays a lesson to its end and the progress is stored; an expired enrolment gets the detail page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialCourseLearningTest {

    @Test
    public void lessonPlayedToItsEndIsReported() {
        Login.as("xueyuan2", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        assertTrue(has(page, SpecialCourseLearningFragment.class));
        Screens.tap(page, "1.1 产品经理是做什么的");
        // Advances 301 s. A maxTimeMark of 290 or more passes, so progress stored up to 11 s short
        // of the advanced time still counts.
        Screens.advance(301);
        JsonObject record = record(10302, 101, 10111);
        assertTrue("no progress stored", record != null && record.get("maxTimeMark").getAsInt() >= 290);
    }

    @Test
    public void onePressOfThePlayPauseKeyPausesTheLesson() {
        Login.as("xueyuan2", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.tap(page, "1.1 产品经理是做什么的");
        // Two seconds let the player start before isPlaying is read.
        Screens.advance(2);
        PolyvVideoView player = page.findViewById(R.id.video_view);
        assertTrue(player.isPlaying());
        View controller = page.findViewById(R.id.player_controller);
        // Down and up together form one press. The player must end paused, not toggled twice back
        // to playing.
        controller.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        controller.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        Screens.settle();
        assertFalse(player.isPlaying());
    }

    @Test
    public void expiredEnrolmentGetsTheDetailPage() {
        Login.as("xueyuan4", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        Screens.waitFor(page, "购买单课 ¥99.0");
        assertTrue(has(page, SpecialCourseDetailFragment.class));
        assertEquals(false, has(page, SpecialCourseLearningFragment.class));
    }

    @Test
    public void learningPageStaysOneAfterTheAuthorityIsCheckedAgain() {
        Login.as("xueyuan2", "123456");
        Activity page = Screens.open("/Course/SpecialCourse", "courseId", 101);
        // The fragment now in fly_content is kept so the wait below can tell when it has been
        // removed.
        Fragment before = ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fly_content);
        RxBus.getInstance().post(new UserStatusChangedEvent(true));
        // Waits until the old fragment is detached, so the count below runs after the replacement
        // rather than before it.
        com.zenlavex.testing.Screens.await(() -> !before.isAdded());
        Screens.waitFor(page, "1.1 产品经理是做什么的");
        // Exactly one learning fragment must remain. A count of 2 would mean a new fragment was
        // added while the old one stayed.
        assertEquals(1, ((FragmentActivity) page).getSupportFragmentManager().getFragments().stream().filter(SpecialCourseLearningFragment.class::isInstance).count());
    }

    /**
     * True when any fragment held directly by the activity's support fragment manager is an
     * instance of the class, subclasses included. Child fragments nested inside those are not
     * searched.
     */
    static boolean has(Activity page, Class<?> fragment) {
        return ((FragmentActivity) page).getSupportFragmentManager().getFragments().stream().anyMatch(fragment::isInstance);
    }

    /**
     * Finds the study record for this uid, course and video, or returns null when none is stored;
     * the caller turns null into a failed assertion.
     */
    static JsonObject record(int uid, int courseId, int videoId) {
        for (JsonElement e : TestServer.get().data.section("course").getAsJsonArray("studyRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("uid").getAsInt() == uid && r.get("courseId").getAsInt() == courseId && r.get("videoId").getAsInt() == videoId) return r;
        }
        return null;
    }
}
