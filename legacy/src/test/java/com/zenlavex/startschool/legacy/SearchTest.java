package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.SearchActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * L17, search from the home page's search bar: the hot keys of the server; an empty key is refused
 * with a message and searches nothing; a hot key and a typed key show the matching courses, a key
 * matching none says so; Back goes from the results to the hot keys.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void hotKeysEmptyKeyRefusedKeysFindCourses() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        main.findViewById(R.id.lly_search).performClick();
        SearchActivity search = Screens.startNext();
        View hotKeys = search.findViewById(R.id.search_hotkey_fragment);
        View results = search.findViewById(R.id.search_result_fragment);
        EditText key = search.findViewById(R.id.search_input_et);

        // the hot keys
        Screens.untilShown(hotKeys, "数据分析");
        assertTrue(Screens.texts(hotKeys).containsAll(List.of("热门搜索", "数据分析", "产品经理", "增长", "新媒体")));

        // wrong input: an empty key is refused, nothing is searched
        search.findViewById(R.id.search_btn_itv).performClick();
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        Screens.pass(500);
        assertTrue(hotKeys.isShown());
        assertFalse(Screens.texts(results).toString(), Screens.texts(results).stream().anyMatch(s -> s.endsWith("人学过")));

        // a hot key: it goes into the field and its courses show
        Screens.withText(hotKeys, "数据分析").performClick();
        assertEquals("数据分析", key.getText().toString());
        Screens.untilShown(results, "数据分析实战");
        assertFalse(hotKeys.isShown());
        List<String> found = Screens.texts(results);
        assertTrue(found.toString(), found.containsAll(List.of("数据分析实战", "2360人学过", "(社员免费)")));
        assertFalse(found.toString(), found.contains("产品经理入门30讲"));

        // a typed key, searched from the keyboard
        key.setText("增长");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.untilShown(results, "用户增长直播课");
        assertFalse(Screens.texts(results).contains("数据分析实战"));

        // a key that matches nothing
        key.setText("区块链");
        search.findViewById(R.id.search_btn_itv).performClick();
        Screens.untilShown(results, "暂时没有满足条件的课程");

        // Back: from the results to the hot keys, then out
        search.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.idle();
        assertTrue(hotKeys.isShown());
        assertFalse(results.isShown());
        search.findViewById(R.id.search_cancel_tv).performClick();
        assertTrue(search.isFinishing());
    }

    /** The free course's row reads 免费: no ￥null, no struck price, no 优惠 tag. */
    @Test
    public void freeCourseReadsFree() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        main.findViewById(R.id.lly_search).performClick();
        SearchActivity search = Screens.startNext();
        View results = search.findViewById(R.id.search_result_fragment);
        ((EditText) search.findViewById(R.id.search_input_et)).setText("新人");
        search.findViewById(R.id.search_btn_itv).performClick();
        Screens.untilShown(results, "新人产品经理第一课");
        List<String> row = Screens.texts(PlayerTest.row(results, "新人产品经理第一课"));
        assertTrue(row.toString(), row.contains("免费"));
        assertFalse(row.toString(), row.stream().anyMatch(s -> s.contains("null") || s.equals("优惠") || s.startsWith("￥")));
    }
}
