package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.MyCourseActivity;
import com.zenlavex.startschool.ui.SettingActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * L18, the "my" tab: a guest's page (log in / register, the entries, no member-only ones); an entry
 * that needs a login sends the guest to log in; logged in, the member's page from the server (days
 * left, study tags, the unread messages mark, member-only entries, renewal), and its entries lead on.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    @Test
    public void guestThenMemberPage() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        main.findViewById(R.id.main_frag_user_ll).performClick();
        View page = main.findViewById(R.id.main_user_scrollview);
        Screens.idle();

        // a guest
        List<String> texts = Screens.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("登录 / 注册", "学习记录", "我的订单", "我的课程",
                "开通社员", "预存全年梦想", "专属阅读", "我的收藏", "意见反馈", "设置")));
        assertFalse(texts.toString(), texts.contains("我的邀请码") || texts.contains("数据看板"));
        assertEquals(View.GONE, main.findViewById(R.id.main_user_login).getVisibility());

        // my courses need a login: the login screen, where the member logs in
        main.findViewById(R.id.main_user_course).performClick();
        Screens.logIn("zhangsan", "123456");

        // the member's page
        Screens.untilShown(page, "产品");
        texts = Screens.texts(page);
        assertEquals(View.GONE, main.findViewById(R.id.main_user_notlogin).getVisibility());
        assertTrue(texts.toString(), texts.stream().anyMatch(s -> s.matches("社员剩余(199|200)天")));
        assertTrue(texts.toString(), texts.containsAll(List.of("产品", "数据分析", "立即续费", "享受8.8折优惠", "我的邀请码", "数据看板")));
        assertEquals(View.VISIBLE, main.findViewById(R.id.msg).getVisibility()); // two unread messages

        // its entries lead on
        Screens.forgetStarted();
        main.findViewById(R.id.main_user_course).performClick();
        assertEquals(MyCourseActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        main.findViewById(R.id.main_user_sz_setitemlayout).performClick();
        assertEquals(SettingActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
