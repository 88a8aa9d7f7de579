/*
 * Logs in as a member and checks the data disk screen reached two ways. Opened directly through
 * its route, the screen shows the extraction code and the link, and the copy button fills the
 * clipboard and shows a toast. Reached from the main screen's member tab, the screen is found by
 * scrolling that tab's sections to the privileges and tapping the data disk entry, then waiting
 * for the same code.
 */
package com.zenlavex.member;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.member.ui.adapter.MainMemberModuleRcyAdapter;
import com.zenlavex.member.ui.other.MemberDataDiskActivity;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** M4: the member data disk shows the link and code from the global config; copy puts its text on the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class MemberDataDiskTest {

    @Test
    public void showsLinkAndCodeAndCopies() throws Exception {
        Login.as("zhangsan", "123456");
        MemberDataDiskActivity page = AppRoutes.start("/Member/MemberDataDisk");
        await(() -> !text(page.findViewById(R.id.tv_extraction_code)).isEmpty());
        assertEquals("8866", text(page.findViewById(R.id.tv_extraction_code)));
        // Only the path suffix is checked, which leaves the host free.
        assertEquals(true, text(page.findViewById(R.id.tv_data_link)).endsWith("/web/member/data-disk.html"));

        page.findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("会员资料库", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，可前往\"百度网盘\"领取", Screens.lastToast());
    }

    /** The member tab's data disk privilege opens the data disk screen. */
    @Test
    public void memberTabPrivilegeOpensIt() {
        Login.as("zhangsan", "123456");
        MainActivity main = AppRoutes.start("/App/Main");
        // The tab is tapped only after the global config has been cached.
        await(() -> PmCacheHelper.getInstance().getGlobalConfig() != null);
        // Index 1 is the member tab, and its fragment is found below under the tag "f1", the tag
        // ViewPager2's FragmentStateAdapter gives item 1.
        main.getBinding().tabFrag.getTabAt(1).view.performClick();
        // the tab's sections, scrolled down to the privileges
        View[] privilege = new View[1];
        // Retries until the fragment, its section list and the entry all exist; each pass scrolls
        // to the section titled 学习特权 so that its rows get bound.
        await(() -> {
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f1");
            RecyclerView sections = tab == null || tab.getView() == null ? null : tab.getView().findViewById(com.zenlavex.lib_base.R.id.rv_list);
            if (sections == null || sections.getAdapter() == null) return false;
            List<MembersHomeEntity.TabModuleBean> data = ((MainMemberModuleRcyAdapter) sections.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) if ("学习特权".equals(data.get(i).getTitle())) sections.scrollToPosition(i);
            return (privilege[0] = Screens.withText(sections, "会员资料盘")) != null;
        });
        while (!privilege[0].isClickable()) privilege[0] = (View) privilege[0].getParent();
        privilege[0].performClick();
        // The screen the tap started is picked up as the next activity.
        MemberDataDiskActivity page = Flows.next(MemberDataDiskActivity.class);
        await(() -> text(page.findViewById(R.id.tv_extraction_code)).equals("8866"));
    }
}
