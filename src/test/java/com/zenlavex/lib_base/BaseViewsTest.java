/*
 * Exercises three lib_base building blocks on a TestScreen under Robolectric: a BaseAdapter
 * subclass bound to the screen's RecyclerView, the page status layout that swaps between loading,
 * empty, error and content views, and RxBus delivery tied to an activity's lifecycle. Each test
 * builds its own screen after setUp registers the routes. Idling the main looper is what lets
 * queued list layouts and bus events run before the assertions read their results.
 */
package com.zenlavex.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.helper.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseViewsTest {

    /**
     * Binds each String to the platform's single-line row and registers its text view for child
     * clicks, so taps arrive through the item-child listener rather than the item listener.
     */
    static class NamesAdapter extends BaseAdapter<String> {
        NamesAdapter(RecyclerView recyclerView) {
            super(recyclerView, android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }
    }

    @Before
    public void setUp() throws Exception {
        // TestScreen's onCreate injects through ARouterHelper, so the router has to be set up
        // before any screen is built.
        TestScreen.initRouter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void baseAdapterListShowsItsItemsAndItsEmptyView() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        NamesAdapter adapter = new NamesAdapter(screen.list);
        List<String> clicks = new ArrayList<>();
        // The listener only gets a position; looking the item up through the adapter checks that a
        // tap maps back to the right data.
        adapter.setOnItemChildClickListener((a, view, position) -> clicks.add(adapter.getItem(position)));

        adapter.setNewData(new ArrayList<>(Arrays.asList("Excel 入门", "PPT 进阶")));
        // Runs the layout pass the new data requests, so the rows exist as children before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.list.getChildCount());
        assertEquals("PPT 进阶", text(screen.list.getChildAt(1), android.R.id.text1));
        screen.list.getChildAt(1).findViewById(android.R.id.text1).performClick();
        assertEquals(Collections.singletonList("PPT 进阶"), clicks);

        // With null data and tips set, the list holds exactly one row, the empty view, whose
        // tv_empty_status shows the tips.
        adapter.setNewData(null);
        adapter.setEmptyStatusTips("暂无课程");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.list.getChildCount());
        assertEquals("暂无课程", text(screen.list.getChildAt(0), R.id.tv_empty_status));
    }

    @Test
    public void pageStatusLayoutSwitchesBetweenLoadingEmptyErrorAndContent() {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        screen.initPageLayout();
        List<String> retries = new ArrayList<>();

        screen.showLoadingView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_loading).getVisibility());
        // While loading, the content is INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, screen.list.getVisibility());

        screen.showEmptyView("暂无课程");
        assertEquals("暂无课程", text(screen.mPageLayout, R.id.tv_empty_status));
        // It is the loading text's parent that gets hidden, so the check is on the parent and not
        // on the text view itself.
        assertEquals(View.GONE, ((View) screen.findViewById(R.id.tv_loading).getParent()).getVisibility());

        screen.showErrorView("加载失败", "请稍后再试", "再试一次", () -> retries.add("retry"));
        TextView retry = screen.findViewById(R.id.tv_error_retry);
        assertEquals("再试一次", retry.getText().toString());
        // Showing the error hides the empty block, so only one status view is visible at a time.
        assertEquals(View.GONE, screen.findViewById(R.id.lly_page_empty).getVisibility());
        retry.performClick();
        assertEquals(Collections.singletonList("retry"), retries);

        screen.showContent();
        assertEquals(View.VISIBLE, screen.list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lly_page_error).getVisibility());
    }

    @Test
    public void rxBusDeliversToALiveOwnerAndNotAfterItsDestruction() {
        ActivityController<TestScreen> controller = Robolectric.buildActivity(TestScreen.class).setup();
        List<String> received = new ArrayList<>();
        // The subscription is tied to the activity passed as owner, and only String events reach
        // it, so the Integer posted below is filtered out.
        RxBus.getInstance().toObservable(controller.get(), String.class).subscribe(received::add);

        RxBus.getInstance().post("课程已收藏");
        RxBus.getInstance().post(42);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("课程已收藏"), received);

        // After destroy the subscription stops delivering: the next post leaves the count at one.
        controller.pause().stop().destroy();
        RxBus.getInstance().post("课程已删除");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertTrue(controller.get().isDestroyed());
    }
}
