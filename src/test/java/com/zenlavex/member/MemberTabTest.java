/*
 * Drives the main screen's member tab under Robolectric against the test server. show() starts the
 * main activity, waits until the global config is cached, taps the second tab and waits for the
 * fragment tagged "f1" to have a view. Each test sets the login state before calling show(), then
 * polls with await, because the tab fills in after network results arrive. One test checks a
 * member's card and module list, one cycles the new-course batches, and one checks the logged-out
 * intro page.
 */
package com.zenlavex.member;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static com.zenlavex.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.entity.member.TabNewCourseEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.member.ui.MainMemberFragment;
import com.zenlavex.member.ui.adapter.MainMemberModuleRcyAdapter;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** M1, the member tab of the main screen: a member's card and sections, a logged-out user's intro. */
@RunWith(RobolectricTestRunner.class)
public class MemberTabTest {

    @Test
    public void memberSeesCardAndSections() {
        Login.as("zhangsan", "123456");
        View tab = show();
        // The "1门" text is awaited first so that the assertions below see loaded values instead of
        // the layout's defaults.
        await(() -> withText(tab, "1门") != null);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lly_member_content).getVisibility());
        assertEquals("张三", text(tab.findViewById(R.id.tv_member_name)));
        assertEquals("¥100.0", text(tab.findViewById(R.id.tv_amount)));
        assertNotNull(withText(tab, "正在报名直播"));
        // the new courses come after the home sections, as one more section
        RecyclerView sections = tab.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        // The test treats item type -2 as the appended new-course section. It waits for it because
        // that section arrives after the home sections.
        await(() -> lastSection(sections).getItemType() == -2);
        assertEquals("新课上架", lastSection(sections).getTitle());
    }

    @Test
    public void changingNewCoursesComesBackToTheFirstBatch() {
        Login.as("zhangsan", "123456");
        View tab = show();
        RecyclerView sections = tab.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        await(() -> lastSection(sections).getItemType() == -2);
        // Scrolling to the last position makes the RecyclerView bind that row, and only then does
        // the nested rcy_new_courses view exist to be found.
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        // Both the nested list and its adapter are awaited, since firstCourse below casts and
        // reads that adapter.
        await(() -> tab.findViewById(R.id.rcy_new_courses) != null && ((RecyclerView) tab.findViewById(R.id.rcy_new_courses)).getAdapter() != null);
        RecyclerView courses = tab.findViewById(R.id.rcy_new_courses);
        int first = firstCourse(courses);
        // 16 courses, 6 a batch: three batches, then the first again
        for (int i = 0; i < 3; i++) {
            // The currently shown first id is captured anew on each pass, so each await waits for
            // exactly one batch change. With 16 courses and 6 per batch, the first items are
            // courses 1, 7 and 13, and then course 1 again.
            int shown = firstCourse(courses);
            tab.findViewById(R.id.lly_change_batch).performClick();
            await(() -> firstCourse(courses) != shown);
        }
        assertEquals(first, firstCourse(courses));
    }

    @SuppressWarnings("unchecked")
    private static int firstCourse(RecyclerView courses) {
        // The id of the first course stands for the batch that is showing. An empty batch would
        // throw IndexOutOfBoundsException here.
        return ((BaseAdapter<TabNewCourseEntity>) courses.getAdapter()).getData().get(0).getId();
    }

    @Test
    public void loggedOutUserSeesTheIntro() {
        PmCacheHelper.getInstance().userLogout();
        View tab = show();
        assertEquals("请先登录", text(tab.findViewById(R.id.tv_user_name)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.lly_member_content).getVisibility());
        // The WebView shadow reports the last URL that was handed to the real WebView for loading.
        // No page runs under Robolectric.
        String intro = shadowOf((android.webkit.WebView) tab.findViewById(R.id.web_member_intro)).getLastLoadedUrl();
        // the intro page of the global config the main screen fetched
        assertEquals(PmCacheHelper.getInstance().getGlobalConfig().getMemberDetailUrl(), intro);
    }

    @SuppressWarnings("rawtypes")
    private static MembersHomeEntity.TabModuleBean lastSection(RecyclerView sections) {
        List<MembersHomeEntity.TabModuleBean> data = ((MainMemberModuleRcyAdapter) sections.getAdapter()).getData();
        // Reads the adapter's backing list directly, so the result holds even for sections that
        // are not bound on screen.
        return data.get(data.size() - 1);
    }

    /** The member tab, tapped in the main screen's tab bar once the main screen has the global config. */
    private static View show() {
        MainActivity main = AppRoutes.start("/App/Main");
        await(() -> PmCacheHelper.getInstance().getGlobalConfig() != null);
        // Tab index 1 of the main screen's tab bar is the member tab that the test opens.
        main.getBinding().tabFrag.getTabAt(1).view.performClick();
        // The one-element array lets the lambda below store the fragment it finds for use after
        // the await.
        Fragment[] tab = new Fragment[1];
        // Waits until the fragment under tag "f1" is a MainMemberFragment and has created its
        // view, so the getView() below is non-null.
        await(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("f1")) instanceof MainMemberFragment && tab[0].getView() != null);
        return tab[0].getView();
    }
}
