/*
 * Checks picking interest tags. From the recommend feed, the item of type 16 opens the selection
 * page, where chips are found by a recursive search for tv_course_label texts. Confirming saves
 * the chosen label ids onto the user record in the TestServer data. A second test selects and then
 * deselects one chip, confirms with nothing chosen, and waits half a second to show that the user
 * record was not changed and the page stayed open.
 */
package com.zenlavex.recommend;

import static com.zenlavex.recommend.MainRecommendTabTest.types;
import static com.zenlavex.recommend.Steps.row;
import static com.zenlavex.testing.Flows.until;
import static com.zenlavex.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenlavex.recommend.ui.act.InterestSelectionActivity;
import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R4: interest tags picked from the feed's entrance are saved for the user; an empty pick is not sent. */
@RunWith(RobolectricTestRunner.class)
public class InterestSelectionTest {

    private static JsonObject user(int uid) {
        // Reads the live server record, so labels saved by the page show up here without any
        // further request.
        return TestServer.get().users.byId(uid);
    }

    /** The tag chip showing this text. */
    private static View chip(View v, String text) {
        // A match needs both the chip id and the exact text, so other views with the same words
        // are skipped. The search is depth-first, returns the first match, and returns null if
        // there is none.
        if (v instanceof TextView && v.getId() == R.id.tv_course_label && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = chip(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitForTags(Activity page) {
        // The heading and two tag names together show that the tag list has rendered.
        until(() -> texts(page.getWindow().getDecorView()).containsAll(java.util.List.of("方向", "产品", "数据分析")));
    }

    @Test
    public void tagsPickedFromTheFeedAreSaved() {
        Login.as("sunqi", "qwe123456");
        MainRecommendChildFragment feed = TabHost.feed(TabHost.open());
        until(() -> types(feed).contains(16));
        // no tags yet: the entrance leads "为你推荐"
        RecyclerView forYou = (RecyclerView) row(feed.mRvList, types(feed).indexOf(16));
        // Position 0 of the nested list is the entrance that the test clicks.
        forYou.findViewHolderForAdapterPosition(0).itemView.performClick();
        InterestSelectionActivity page = AppRoutes.startNext();
        waitForTags(page);
        chip(page.getWindow().getDecorView(), "运营").performClick();
        chip(page.getWindow().getDecorView(), "数据分析").performClick();
        page.findViewById(R.id.tv_confirm).performClick();

        Steps.waitForToast("保存成功");
        assertTrue(page.isFinishing());
        // The saved labels are compared as JSON text, so both the ids 2 and 4 and their order must
        // match.
        assertEquals("[2,4]", user(10005).get("courseLabels").toString());
    }

    @Test
    public void emptyPickIsNotSent() {
        Login.as("lisi", "abc12345");
        // The page is opened directly with an empty Bundle instead of from the feed.
        InterestSelectionActivity page = AppRoutes.start("/Recommend/InterestSelection", "Bundle", new Bundle());
        waitForTags(page);
        View chip = chip(page.getWindow().getDecorView(), "产品");
        chip.performClick();
        // The second click deselects the chip, leaving nothing picked, as the next line checks.
        chip.performClick();
        assertFalse(chip.isSelected());
        page.findViewById(R.id.tv_confirm).performClick();
        // With no request to wait for, the test lets 500 ms of wall time pass before checking that
        // nothing changed.
        long later = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > later);

        // The check accepts either no labels field at all or an empty one.
        assertTrue(!user(10002).has("courseLabels") || user(10002).getAsJsonArray("courseLabels").size() == 0);
        assertFalse(page.isFinishing());
    }
}
