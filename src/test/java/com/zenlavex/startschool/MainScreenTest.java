package com.zenlavex.startschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlavex.common.constants.Keys;
import com.zenlavex.common.db.util.AdPopRecordDaoUtil;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.common.event.InitPolyvEvent;
import com.zenlavex.common.event.JumpPolyvClassEvent;
import com.zenlavex.common.event.main.ChangeMainSelectTabEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.order.ui.act.BuyMemberActivity;
import com.zenlavex.recommend.ui.act.GiftInfoActivity;
import com.zenlavex.startschool.task.InitSdkWork;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.studycenter.ui.studyplan.CustomizedStudyPlanActivity;
import com.zenlavex.studycenter.ui.skillclass.StudentStudyPageActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A3: the main screen's pop-ups, from the server's data and the user, and the events other pages leave to it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The view with this id in the latest pop-up on show, once it shows. */
    static View inPopup(int id) {
        View[] found = new View[1];
        Flows.until(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing() && (found[0] = dialogs.get(i).findViewById(id)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    static List<WorkInfo> sdkWork() {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(InitSdkWork.class.getName()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The page a link opened (a link opens the main screen first when it is the only screen). */
    static Intent linkedPage() {
        Intent page = AppRoutes.nextIntent();
        return MainActivity.class.getName().equals(page.getComponent().getClassName()) ? AppRoutes.nextIntent() : page;
    }

    /** A new install, logged out: the new-user gift is offered once, its picture opens the gift; the next start shows the ad running for non-members. */
    @Test
    public void newUserIsOfferedTheGiftOnce() {
        AppRoutes.start("/App/Main");
        inPopup(R.id.riv_img).performClick();
        Intent gift = AppRoutes.nextIntent();
        assertEquals(GiftInfoActivity.class.getName(), gift.getComponent().getClassName());
        MainPopWindowEntity.GiftInfoBean sent = (MainPopWindowEntity.GiftInfoBean) gift.getBundleExtra("Bundle").getSerializable(Keys.PAGE_JUMP.GIFT_INFO_BEAN);
        assertEquals("产品经理入门30讲", sent.getCourseList().get(0).getName());

        AppRoutes.start("/App/Main");
        inPopup(R.id.riv_pop_img).performClick();
        assertEquals(TestServer.get().baseUrl() + "/web/member/index.html", linkedPage().getStringExtra("webUrl"));
    }

    /** Two ads of the same frequency and end: each is shown in its turn, and the showing of each is recorded. */
    @Test
    public void secondAdOfTheSameFrequencyIsRecorded() {
        JsonArray popups = TestServer.get().data.section("app").getAsJsonArray("popups");
        JsonObject second = popups.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", 12);
        popups.add(second);
        try {
            AppRoutes.start("/App/Main");
            inPopup(R.id.riv_img);
            ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
            AppRoutes.start("/App/Main");
            inPopup(R.id.riv_pop_img);
            ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
            AppRoutes.start("/App/Main");
            AdPopRecordDaoUtil records = new AdPopRecordDaoUtil(RuntimeEnvironment.getApplication());
            Flows.until(() -> records.queryAdPopRecordById(11) != null && records.queryAdPopRecordById(12) != null);
        } finally {
            popups.remove(second);
        }
    }

    /** A member whose membership ends in 20 days is offered the renewal, which opens the member purchase as a renewal; one whose membership has ended, too. */
    @Test
    public void expiringMemberIsOfferedTheRenewal() {
        Login.as("xufei", "123456");
        AppRoutes.start("/App/Main");
        assertEquals("您的会员还剩20天到期，续费可继续享受会员权益", ((TextView) inPopup(R.id.tv_renewal_tips)).getText().toString());
        inPopup(R.id.tv_see_renewal_discount).performClick();
        Intent buy = AppRoutes.nextIntent();
        assertEquals(BuyMemberActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getBooleanExtra("isRenewal", false));

        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        Login.as("zhaoliu", "123456");
        AppRoutes.start("/App/Main");
        assertEquals("您的会员已过期，续费可继续享受会员权益", ((TextView) inPopup(R.id.tv_renewal_tips)).getText().toString());
    }

    /** A trial member whose trial ends in 3 days is told so; the button opens the member tab. */
    @Test
    public void endingTrialMemberIsShownTheMemberTab() {
        Login.as("tiyan", "123456");
        MainActivity main = AppRoutes.start("/App/Main");
        assertEquals("您的体验会员即将到期", ((TextView) inPopup(R.id.tv_expire_tips)).getText().toString());
        inPopup(R.id.tv_see_member_intro).performClick();
        Flows.until(() -> 1 == main.getBinding().vpMainFrag.getCurrentItem());
    }

    /** A newer version published on the server is offered to a member; its button downloads the package and asks to install it. */
    @Test
    public void newerVersionIsOffered() {
        JsonObject upgrade = TestServer.get().data.section("app").getAsJsonObject("upgrade");
        String published = upgrade.get("version").getAsString();
        upgrade.addProperty("version", "v2.2.0");
        try {
            Login.as("zhangsan", "123456");
            AppRoutes.start("/App/Main");
            assertEquals("发现新版本 v2.2.0", ((TextView) inPopup(R.id.tv_version_title)).getText().toString());
            inPopup(R.id.tv_update).performClick();
            Flows.until(() -> inPopup(R.id.tv_install).getVisibility() == View.VISIBLE);
            assertEquals("下载完成，准备安装", Ui.toast());
            assertEquals("application/vnd.android.package-archive", AppRoutes.nextIntent().getType());
        } finally {
            upgrade.addProperty("version", published);
        }
    }

    /** A member who has no study plan is guided to customise one. */
    @Test
    public void memberWithoutPlanIsGuidedToOne() {
        Login.as("chenyi", "123456");
        AppRoutes.start("/App/Main");
        inPopup(R.id.tv_start_custom).performClick();
        Intent custom = AppRoutes.nextIntent();
        assertEquals(CustomizedStudyPlanActivity.class.getName(), custom.getComponent().getClassName());
        assertEquals("fromMain", custom.getStringExtra("from"));
    }

    /** A skill class tapped in the study center opens the class of a student who may watch it; for a user who has not bought it, a link to it opens the course to buy. */
    @Test
    public void skillCourseLandsWhereIsCanWatchDecides() {
        Login.as("xiaoming", "123456");
        MainActivity main = AppRoutes.start("/App/Main", "index", 2);
        View course = MainTabsTest.tab(main, 2, false);
        MainTabsTest.shows(course, "新媒体运营训练营");
        // its row (the class's next live, at the top of the tab)
        View row = Flows.find(course, "新媒体运营训练营");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent page = AppRoutes.nextIntent();
        assertEquals(StudentStudyPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(104, page.getIntExtra("courseId", 0));

        Login.as("xufei", "123456");
        ScenesJumpHelper.checkJumpByType(main, "fromMain", TestServer.get().baseUrl() + "/page/course/detail/studyClass.html?courseId=104");
        // the class's course to buy (classTypeId: the class model)
        assertEquals(8, linkedPage().getIntExtra("classTypeId", 0));
    }

    /** A page asking for another tab gets it (an index out of range is ignored), for a live room the room opens, for the Polyv SDKs they are set up; Back twice leaves the main screen. */
    @Test
    public void eventsAndDoubleBack() {
        MainActivity main = AppRoutes.start("/App/Main");
        RxBus.getInstance().post(new ChangeMainSelectTabEvent(3));
        Flows.until(() -> 3 == main.getBinding().vpMainFrag.getCurrentItem());
        RxBus.getInstance().post(new ChangeMainSelectTabEvent(4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.getBinding().vpMainFrag.getCurrentItem());

        RxBus.getInstance().post(new JumpPolyvClassEvent(false, "YOUR_POLYV_USER_ID", "secret", "live-103", null, "YOUR_POLYV_APP_ID"));
        Intent room = AppRoutes.nextIntent();
        assertEquals(PLVLCCloudClassActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("live-103", room.getStringExtra(PLVLCCloudClassActivity.EXTRA_CHANNEL_ID));

        // a task about to play asks for the Polyv SDKs: they are set up again once the privacy terms are agreed
        PmCacheHelper.getInstance().updateAgreedPrivacyAgreement(true);
        int runs = sdkWork().size();
        RxBus.getInstance().post(new InitPolyvEvent());
        Flows.until(() -> sdkWork().size() == runs + 1);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出示例学院", Ui.toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
