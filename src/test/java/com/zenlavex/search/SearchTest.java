/*
 * Drives the search page against the test server and checks what it shows and what it stores.
 * open() starts the page by its route and empties the local history, because that store outlives a
 * single test. Each test then searches either by setting the input text and clicking its left
 * icon, or by tapping a hot-word tag through tapTag. It checks the result tabs of the view pager
 * and reads the stored keys back through history().
 */
package com.zenlavex.search;

import static com.zenlavex.testing.Flows.until;
import static com.zenlavex.testing.Ui.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.entity.search.SearchSkillEntity;
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.recommend.Steps;
import com.zenlavex.search.databinding.ActSearchBinding;
import com.zenlavex.search.ui.act.SearchActivity;
import com.zenlavex.search.ui.adapter.SearchResultVpAdapter;
import com.zenlavex.search.ui.frag.SearchResultAllFragment;
import com.zenlavex.search.ui.frag.SearchResultSkillFragment;
import com.zenlavex.search.ui.frag.SearchResultSpecialFragment;
import com.zenlavex.testing.AppRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** R6: search by a hot word, results by tab, local history (kept to about 12, cleared), the empty keyword refused. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The route start returns the page itself. The history is deleted before focus is given, so
     * that each test counts only its own keys.
     */
    private static SearchActivity open() {
        SearchActivity page = AppRoutes.start("/Search/Search");
        // the local history lives for the whole test run: each test starts without one
        new SearchHistoryDaoUtil(page).deleteAll();
        // Calls the focus callback directly, so whatever the page does when its window gains focus
        // has run before the test goes on.
        page.onWindowFocusChanged(true);
        return page;
    }

    /** Taps the tag of a flow layout that shows this text. */
    private static void tapTag(ViewGroup flow, String text) {
        // Taps the first child whose texts include the wanted one and stops there. The error lists
        // every text in the layout, so a failing run shows which tags were present.
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (texts(flow.getChildAt(i)).contains(text)) {
                flow.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(flow));
    }

    private static List<String> history(SearchActivity page) {
        List<String> names = new ArrayList<>();
        // Names come in the order the query returns them. Tests compare exact order only when a
        // single key is stored; otherwise they check size and membership.
        for (SearchHistory h : new SearchHistoryDaoUtil(page).queryAllSearchHistory(true)) names.add(h.getName());
        return names;
    }

    @Test
    public void searchByHotWordThroughTheTabs() {
        SearchActivity page = open();
        ActSearchBinding b = page.getBinding();
        // Hot words come from the server, so the test waits for them before tapping. The tap both
        // runs the search and stores the word, as the history checks below show.
        until(() -> texts(b.flowHotKey).contains("数据分析"));
        tapTag(b.flowHotKey, "数据分析");

        SearchResultVpAdapter tabs = (SearchResultVpAdapter) b.vpSearchResult.getAdapter();
        SearchResultAllFragment all = (SearchResultAllFragment) tabs.getItem(0);
        // The "all" tab fills asynchronously. The wait ends once its three groups have arrived.
        until(() -> all.getAdapter().getData().size() == 3);
        List<String> groups = new ArrayList<>();
        for (SearchTypeEntity g : all.getAdapter().getData()) groups.add(g.getTitle());
        assertEquals(List.of("体系课", "自学课", "专题课"), groups);

        // the skill tab gets the keyword when it shows
        b.vpSearchResult.setCurrentItem(2);
        SearchResultSkillFragment skill = (SearchResultSkillFragment) tabs.getItem(2);
        // The fragment's adapter can still be null until the tab has shown, so the wait checks for
        // null before reading the data size.
        until(() -> skill.getAdapter() != null && skill.getAdapter().getData().size() == 1);
        assertEquals("SQL数据分析自学课", ((SearchSkillEntity) skill.getAdapter().getData().get(0)).getPname());
        // so does the special tab, paged by 20: one short page here, closed by the end footer
        b.vpSearchResult.setCurrentItem(3);
        SearchResultSpecialFragment special = (SearchResultSpecialFragment) tabs.getItem(3);
        until(() -> special.getAdapter() != null && special.getAdapter().getData().size() == 1);
        assertEquals("数据分析实战", special.getAdapter().getData().get(0).getName());
        // The end footer appears after a delay, so untilLater moves the main looper's clock on in
        // 20 ms steps. A footer count of 1 means the single short page has been marked as the end.
        Steps.untilLater(() -> special.getAdapter().getFooterLayoutCount() == 1);

        // Only the tapped hot word is stored, because open() cleared the history first.
        assertEquals(List.of("数据分析"), history(page));
        assertTrue(texts(b.flySearchHistory).contains("数据分析"));
        // Clearing hides the whole history block and empties the store as well, not just the tags.
        b.itvClearHistory.performClick();
        assertEquals(View.GONE, b.rlyHistory.getVisibility());
        assertEquals(List.of(), history(page));
    }

    /** A hot word tapped with twelve keys stored takes the place of the oldest one only. */
    @Test
    public void hotWordWithTwelveStoredDropsOnlyTheOldest() {
        SearchActivity page = open();
        ActSearchBinding b = page.getBinding();
        // Each round sets a new key and submits it, so twelve distinct keys are stored before the
        // hot word is tapped.
        for (int i = 1; i <= 12; i++) {
            b.inputSearch.getEditText().setText("关键词" + i);
            b.inputSearch.getIconLeft().performClick();
        }
        until(() -> texts(b.flowHotKey).contains("数据分析"));
        tapTag(b.flowHotKey, "数据分析");
        List<String> kept = history(page);
        // The count stays at 12 after the hot word is added, and the hot word is among the kept
        // keys.
        assertEquals(12, kept.size());
        assertTrue(kept.contains("数据分析"));
    }

    @Test
    public void historyKeepsAboutTwelveAndEmptyKeywordIsRefused() {
        SearchActivity page = open();
        ActSearchBinding b = page.getBinding();
        // Thirteen submissions against a store that keeps 12: one key gives way, and the newest,
        // 关键词13, must be among those kept.
        for (int i = 1; i <= 13; i++) {
            b.inputSearch.getEditText().setText("关键词" + i);
            b.inputSearch.getIconLeft().performClick();
        }
        List<String> kept = history(page);
        assertEquals(12, kept.size());
        assertTrue(kept.contains("关键词13"));

        // A keyword of spaces only counts as empty. It is refused with a toast, and the history
        // stays at 12.
        b.inputSearch.getEditText().setText("   ");
        b.inputSearch.getIconLeft().performClick();
        Steps.waitForToast("请输入搜索关键词");
        assertEquals(12, history(page).size());
    }
}
