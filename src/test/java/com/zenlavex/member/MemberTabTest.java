package com.zenlavex.member;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static com.zenlavex.testing.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.member.ui.MainMemberFragment;
import com.zenlavex.member.ui.adapter.MainMemberModuleRcyAdapter;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** M1 from the member tab's fragment alone (the main screen hosts it in its own issue): a member's card and sections, a logged-out user's intro. */
@RunWith(RobolectricTestRunner.class)
public class MemberTabTest {

    @Test
    public void memberSeesCardAndSections() {
        Login.as("zhangsan", "123456");
        View tab = show();
        await(() -> withText(tab, "1门") != null);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lly_member_content).getVisibility());
        assertEquals("张三", text(tab.findViewById(R.id.tv_member_name)));
        assertEquals("¥100.0", text(tab.findViewById(R.id.tv_amount)));
        assertNotNull(withText(tab, "正在报名直播"));
        // the new courses come after the home sections, as one more section
        RecyclerView sections = tab.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        await(() -> lastSection(sections).getItemType() == -2);
        assertEquals("新课上架", lastSection(sections).getTitle());
    }

    @Test
    public void loggedOutUserSeesTheIntro() {
        PmCacheHelper.getInstance().userLogout();
        View tab = show();
        assertEquals("请先登录", text(tab.findViewById(R.id.tv_user_name)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.lly_member_content).getVisibility());
        String intro = shadowOf((android.webkit.WebView) tab.findViewById(R.id.web_member_intro)).getLastLoadedUrl();
        // no global config cached yet: the default intro page
        assertEquals(Configs.LINK.MEMBER_URL, intro);
    }

    @SuppressWarnings("rawtypes")
    private static MembersHomeEntity.TabModuleBean lastSection(RecyclerView sections) {
        List<MembersHomeEntity.TabModuleBean> data = ((MainMemberModuleRcyAdapter) sections.getAdapter()).getData();
        return data.get(data.size() - 1);
    }

    /** The member tab in the main screen's window, as the tab pager shows it. */
    private static View show() {
        FragmentActivity main = AppRoutes.start("/App/Main");
        MainMemberFragment tab = new MainMemberFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView();
    }
}
