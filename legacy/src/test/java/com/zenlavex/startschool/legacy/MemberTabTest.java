package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.AllCourseActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.MemberCourseActivity2;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * L15, the member tab: a guest sees the membership offer (benefits, the year prices of the server's
 * config) and is sent to log in to join; a member sees the course catalogue, filtered by category
 * and sub-category through its pop-up, and the same choice from the home page's 社员课程 opens the
 * catalogue page of that sub-category.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTabTest {

    @Test
    public void guestSeesOfferMemberBrowsesCatalogue() {
        Screens.launch();
        MainActivity main = Screens.startNext();
        Screens.forgetStarted(); // the first start's guide
        main.findViewById(R.id.main_frag_members_ll).performClick();

        // a guest: the offer, with the one-year prices (discount, then the struck full price)
        View offer = main.findViewById(R.id.tabmember_openmemberfrg_container);
        Screens.untilShown(offer, "￥399");
        List<String> texts = Screens.texts(offer);
        assertTrue(texts.toString(), texts.containsAll(List.of("社员特权", "海量课程", "￥399", "￥499", "￥799", "￥999", "开通社员")));
        assertEquals(View.GONE, main.findViewById(R.id.tabmember_allcoursefrg_container).getVisibility());
        // a benefit opens and closes its text
        main.findViewById(R.id.tabmember_openclose_layout1).performClick();
        assertTrue(Screens.texts(offer).contains("社员免费学习全部社员课程"));
        main.findViewById(R.id.tabmember_openclose_layout1).performClick();
        assertFalse(Screens.texts(offer).contains("社员免费学习全部社员课程"));

        // joining needs a login; a member logs in and the tab becomes the catalogue
        main.findViewById(R.id.tabmbmber_bottom_openbtn).performClick();
        Screens.logIn("zhangsan", "123456");
        View catalogue = main.findViewById(R.id.tabmember_allcoursefrg_container);
        Screens.until("catalogue shown", () -> catalogue.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, offer.getVisibility());
        Screens.untilShown(catalogue, "新媒体运营训练营");
        texts = Screens.texts(catalogue);
        assertTrue(texts.toString(), texts.containsAll(List.of("全部课程", "最新", "产品经理入门30讲", "数据分析实战",
                "用户增长直播课", "新媒体运营训练营", "4280人学过")));

        // the category pop-up: 产品运营, then its sub-category 新媒体运营
        main.findViewById(R.id.allcourse_headview_courselayout).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView categories = popup.getContentView().findViewById(R.id.allcourse_select_listview1);
        Screens.idle();
        categories.performItemClick(categories.getChildAt(2), 2, 2);
        ListView subs = popup.getContentView().findViewById(R.id.allcourse_select_listview2);
        Screens.untilShown(subs, "新媒体运营");
        subs.performItemClick(Screens.withText(subs, "新媒体运营"), 4, 4);
        Screens.until("only the course of 新媒体运营", () -> {
            List<String> shown = Screens.texts(catalogue);
            return shown.contains("新媒体运营训练营") && !shown.contains("产品经理入门30讲");
        });
        assertTrue(Screens.texts(catalogue).contains("新媒体运营"));

        // the home page's 社员课程: the two-level filter, then the catalogue page of its choice
        main.findViewById(R.id.main_frag_firstpage_ll).performClick();
        Screens.forgetStarted();
        main.findViewById(R.id.lly_member_course).performClick();
        MemberCourseActivity2 filter = Screens.startNext();
        ListView firsts = filter.findViewById(R.id.allcourse_select_listview1);
        firsts.performItemClick(firsts.getChildAt(2), 2, 2);
        ListView seconds = filter.findViewById(R.id.allcourse_select_listview2);
        Screens.untilShown(seconds, "新媒体运营");
        seconds.performItemClick(Screens.withText(seconds, "新媒体运营"), 4, 4);
        AllCourseActivity page = Screens.startNext();
        View courses = page.findViewById(R.id.allcourse_frag_container);
        Screens.untilShown(courses, "新媒体运营训练营");
        assertFalse(Screens.texts(courses).contains("产品经理入门30讲"));
        assertEquals("新媒体运营", ((TextView) page.findViewById(R.id.allcourse_frag).findViewById(R.id.page_label_tv)).getText().toString());
    }
}
