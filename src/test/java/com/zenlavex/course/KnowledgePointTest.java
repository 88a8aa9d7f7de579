/*
 * Checks the knowledge-point feed screen, opened through its route at point 502, against the
 * per-point counters kept in TestServer's course data. The first test plays the point, taps its
 * source and expects an intent for course 106, with the play and click counters above zero. The
 * second test builds the activity through an ActivityController so it can recreate it. It then
 * expects more plays of 502 and none of 503.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.zenlavex.course.ui.knowledgepoint.KnowledgePointPlayerListActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** C12: the knowledge-point feed opens at the chosen point, plays it (the play is logged) and leads to its course. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePointTest {

    @Test
    public void feedPlaysTheChosenPointAndOpensItsCourse() {
        Activity feed = Screens.open("/Course/KnowledgePointPlayerList", "knowledgePointId", "502", "position", 0);
        Screens.waitFor(feed, "透视表的三个技巧");
        // Moves the main looper clock three seconds so the player runs long enough to log a play
        // before the counter is read.
        Screens.advance(3);
        assertTrue(count(502, "plays") > 0);
        feed.findViewById(R.id.lly_source).performClick();
        // Reads the intent the source tap started, to check which course it targets.
        Intent course = AppRoutes.nextIntent();
        assertEquals(106, course.getIntExtra("courseId", 0));
        // Clicks are read only after queued work has run.
        Screens.settle();
        assertTrue(count(502, "clicks") > 0);
    }

    @Test
    public void feedKeepsTheChosenPointWhenTheScreenIsRecreated() {
        Screens.network(true);
        // The route is started only to capture its intent. Robolectric then builds the activity
        // from that intent, which gives the test a controller that can recreate it.
        ARouterHelper.getInstance().startActivity("/Course/KnowledgePointPlayerList", "knowledgePointId", "502", "position", 0);
        ActivityController<KnowledgePointPlayerListActivity> feed =
                Robolectric.buildActivity(KnowledgePointPlayerListActivity.class, AppRoutes.nextIntent()).setup();
        Screens.settle();
        Screens.waitFor(feed.get(), "透视表的三个技巧");
        Screens.advance(3);
        // The play count before recreation; the recreated screen must push it strictly higher, so
        // it must play 502 again.
        int plays = count(502, "plays");
        feed.recreate();
        Screens.settle();
        Screens.advance(3);
        assertTrue(count(502, "plays") > plays);
        // Point 503 must have no plays at all, so the recreated screen must not move to another
        // point.
        assertEquals(0, count(503, "plays"));
    }

    /**
     * Scans the knowledgePoints array for the entry with this id and returns its counter field. It
     * returns 0 when that entry has no such field or no entry has the id, so count(503, "plays")
     * is 0 for a point never played.
     */
    static int count(int id, String what) {
        for (JsonElement e : TestServer.get().data.section("course").getAsJsonArray("knowledgePoints")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().has(what) ? e.getAsJsonObject().get(what).getAsInt() : 0;
            }
        }
        return 0;
    }
}
