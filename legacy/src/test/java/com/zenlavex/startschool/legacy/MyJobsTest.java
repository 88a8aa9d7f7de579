/*
 * Drives the older app's "my" screens end to end under Robolectric against the stub server,
 * logging in through AccountTest's helpers and then checking both what each screen shows and what
 * the server's data sections hold afterwards. The helper open goes from a "my" tab entry to the
 * activity it starts and waits for its data. tapRow goes from a shown text to the view that takes
 * the tap, and user reads an account's record back from the server. Tests that seed or edit server
 * data do so before logging in or opening the screen, so the first load already sees the change.
 * Screens.forgetStarted comes before a tap whose started screen is checked, as after the first
 * start's guide.
 */
package com.zenlavex.startschool.legacy;

import static com.zenlavex.startschool.legacy.AccountTest.loggedIn;
import static com.zenlavex.startschool.legacy.AccountTest.said;
import static com.zenlavex.startschool.legacy.AccountTest.tap;
import static com.zenlavex.startschool.legacy.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.MyMsgEntity;
import com.zenlavex.startschool.entity.MyStudyRecordEntity;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.BuyCourseActivity;
import com.zenlavex.startschool.ui.GiftInfoActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.OffLineCourseActivity;
import com.zenlavex.startschool.ui.SignUpSuccessActivity;
import com.zenlavex.startschool.ui.frag.MyMsgFragment;
import com.zenlavex.startschool.ui.frag.MyStudyRecordFragment;
import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.LegacyServer;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The older app's "my" jobs, each from its start and the "my" tab: L19 my courses, orders (one
 * made on the buy screen too), collections, study record and messages; L20 profile; L21 settings and log out; L22 feedback; L23
 * invite code and data board; L24 the gift pack; L25 offline class sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /** The screen the entry of the "my" tab opens, once it shows text. */
    static Activity open(MainActivity main, int entry, String text) {
        // The entry is clicked first, so startNext returns the screen this tap started.
        main.findViewById(entry).performClick();
        Activity screen = Screens.startNext();
        // Waiting on the decor view finds the text anywhere in the window, so the caller gets the
        // screen only after its data has loaded and been bound.
        Screens.untilShown(screen.getWindow().getDecorView(), text);
        return screen;
    }

    /** Taps the row (the nearest tappable view) that shows this text. */
    static void tapRow(Activity screen, String text) {
        View v = Screens.withText(screen.getWindow().getDecorView(), text);
        // Rows put their click listener on a container rather than on the text view, so the climb
        // goes parent by parent and stops at the first ancestor that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Returns the stub server's stored record for this login, which lets a test check what a
     * screen sent to the server, not just what it shows.
     */
    static JsonObject user(String login) {
        return LegacyServer.get().users.byAccount(login);
    }

    @Test
    public void myCoursesOrdersCollectionsStudyRecordAndMessages() {
        // lgvip is the account with courses, orders, collections, a study record and unread
        // messages.
        MainActivity main = loggedIn("lgvip", "lgpass");
        Activity courses = open(main, R.id.main_user_course, "产品经理入门30讲"); // signed up this month
        // A course list is grouped by month, so at least one header must end with the month
        // suffix.
        assertTrue(Screens.texts(courses).toString(), Screens.texts(courses).stream().anyMatch(s -> s.endsWith("月课程")));
        List<String> orders = Screens.texts(open(main, R.id.main_user_myorder, "数据分析实战"));
        // Both a paid and an unpaid order are listed, and the unpaid one offers its pay button.
        assertTrue(orders.toString(), orders.containsAll(List.of("已付款", "待付款", "立即付款", "￥99")));
        Activity collect = open(main, R.id.main_user_collection_setitemlayout, "产品经理入门30讲");
        assertTrue(Screens.texts(collect).contains("数据分析实战"));
        Activity record = open(main, R.id.main_user_studyrecord, "产品经理入门30讲");
        assertTrue(Screens.texts(record).contains("数据分析实战"));

        Activity msgs = open(main, R.id.main_user_msg, "线下班报名开始：产品经理线下班开放报名。");
        View readAll = msgs.findViewById(R.id.tagmsg);
        // The read-all control is enabled only while some message is unread.
        assertTrue(readAll.isEnabled()); // two unread
        readAll.performClick();
        // It turns disabled only once the app has marked every message read, so the wait covers
        // the server round trip.
        Screens.until("all read", () -> !readAll.isEnabled());
        // Every message of uid 10507 on the server must now carry a readTime, which proves the
        // request reached the server and was not only a local change.
        for (Object m : Json.arr(LegacyServer.get().data.section("user"), "messages")) {
            JsonObject o = ((com.google.gson.JsonElement) m).getAsJsonObject();
            if (Json.num(o, "uid") == 10507) assertTrue(Json.has(o, "readTime"));
        }
    }

    /** L19, a user with no courses: my courses stop asking for earlier months, the loader goes. */
    @Test
    public void myCoursesOfAUserWithNone() {
        MainActivity main = loggedIn("lguser", "lgpass");
        // The screen is started without open, since a user with no courses shows no text to wait
        // for.
        main.findViewById(R.id.main_user_course).performClick();
        Activity courses = Screens.startNext();
        // settle lets every pending load finish; the loader is gone only if the list stopped
        // asking for earlier months.
        Screens.settle();
        assertEquals(View.GONE, courses.findViewById(R.id.frag_page_loading).getVisibility());
    }

    /** L19, more messages than a page (30): scrolled to the end, the rest come, each once. */
    @Test
    public void messagesBeyondTheFirstPage() {
        JsonArray messages = LegacyServer.get().data.section("user").getAsJsonArray("messages");
        // 29 added plus the user's 2 makes 31, one more than a page of 30, so the second page must
        // hold exactly one; sendDays runs from -11 for i=1 to -39 for i=29, each message with its
        // own id from 1591 to 1619.
        for (int i = 1; i <= 29; i++) { // with the user's two: 31
            messages.add(Json.obj("id", 1590 + i, "uid", 10507, "type", 3, "object", "通知" + i + "：",
                    "notifyContent", "内容。", "sendDays", -10 - i, "pageUrl", ""));
        }
        // Logging in after seeding means the first page is already loaded from the 31.
        MainActivity main = loggedIn("lgvip", "lgpass");
        FragmentActivity msgs = (FragmentActivity) open(main, R.id.main_user_msg, "线下班报名开始：产品经理线下班开放报名。");
        MyMsgFragment page = (MyMsgFragment) msgs.getSupportFragmentManager().findFragmentById(R.id.my_msg_frag);
        ((RecyclerView) msgs.findViewById(R.id.common_refreshlist_recyclerview)).scrollBy(0, 100_000);
        // Waiting for more than 30 proves a second page arrived.
        Screens.until("the next page", () -> page.getListData().size() > 30);
        // The settle and the exact count of 31 together catch a page loaded twice, which would add
        // duplicate rows.
        Screens.settle();
        assertEquals(31, page.getListData().size());
    }

    /** L19, a study record row bound again after an ended live course's (a recycled row) loses the grey. */
    @Test
    public void aStudyRecordRowAfterAnEndedLiveCourseIsNotGrey() {
        MainActivity main = loggedIn("lgvip", "lgpass");
        FragmentActivity record = (FragmentActivity) open(main, R.id.main_user_studyrecord, "产品经理入门30讲");
        MyStudyRecordFragment page = (MyStudyRecordFragment) record.getSupportFragmentManager().findFragmentById(R.id.my_studyrecord_frag);
        TextView title = (TextView) Screens.withText(record.getWindow().getDecorView(), "产品经理入门30讲");
        // Wrapping the shown row's view in a holder lets the test bind data into it directly, as a
        // recycled row would be.
        BaseRecyclerViewAdapter.RecyclerViewHolder row = new BaseRecyclerViewAdapter.RecyclerViewHolder((View) title.getParent());
        int normal = title.getCurrentTextColor();
        // courseType 4 with info1.endTime set binds the grey style into the row.
        page.onBindData(row, 0, new Gson().fromJson("{courseType:4,name:'直播课',schedule:'0%',info1:{endTime:1}}", MyStudyRecordEntity.ListBean.class));
        assertFalse(normal == title.getCurrentTextColor()); // greyed
        // Rebinding the row's own first item must undo every part of the grey: the title colour
        // and the live tick's background.
        page.onBindData(row, 0, page.getListData().get(0));
        assertEquals(normal, title.getCurrentTextColor());
        assertEquals(null, row.viewById(R.id.item_studyrecord_livetick).getBackground());
    }

    /** L19, messages with no openInfo: open type 5 opens the course named by relativeId, 10 the offline classes. */
    @Test
    public void messagesWithoutOpenInfo() {
        // onItemClick is called with Gson-built entities, so these message shapes need no seeding
        // on the server.
        MainActivity main = loggedIn("lgvip", "lgpass");
        FragmentActivity msgs = (FragmentActivity) open(main, R.id.main_user_msg, "线下班报名开始：产品经理线下班开放报名。");
        MyMsgFragment page = (MyMsgFragment) msgs.getSupportFragmentManager().findFragmentById(R.id.my_msg_frag);
        View row = (View) Screens.withText(msgs.getWindow().getDecorView(), "线下班报名开始：产品经理线下班开放报名。").getParent();
        Screens.forgetStarted();
        // openType 5 passes relativeId on as the string extra key_courseId, so 101 arrives as
        // "101".
        page.onItemClick(row, 0, new Gson().fromJson("{type:18,openType:'5',relativeId:101}", MyMsgEntity.ListBean.class));
        assertEquals("101", Screens.nextIntent().getStringExtra("key_courseId"));
        // openType 10 starts the offline classes with from set to "offline".
        page.onItemClick(row, 0, new Gson().fromJson("{type:18,openType:'10'}", MyMsgEntity.ListBean.class));
        assertEquals("offline", Screens.nextIntent().getStringExtra("from"));
    }

    /** L19, an order made on the buy screen (unpaid, the payment cancelled) among my orders, to be paid. */
    @Test
    public void anOrderMadeOnTheBuyScreenIsAmongMyOrders() {
        MainActivity main = loggedIn("lgbuyer", "123456");
        // Waiting for the player's page text ensures the course data has loaded before the buy
        // button is tapped.
        BlwsPlayerActivity player = PlayerTest.openPlayer(main, "产品经理", "产品经理入门30讲");
        Screens.untilShown(player.findViewById(R.id.blwsplayer_viewpager), "十年产品经验");
        Screens.forgetStarted();
        player.findViewById(R.id.tv_buy_course).performClick();
        BuyCourseActivity buy = Screens.startNext();
        Screens.untilShown(buy.getWindow().getDecorView(), "￥99.0");
        // The payment option is chosen and the purchase confirmed; the toast shows the payment was
        // cancelled, leaving the order made but unpaid.
        buy.findViewById(R.id.zhifublayout).performClick();
        buy.findViewById(R.id.buymember_btn).performClick();
        Screens.untilToast("取消购买");
        // My orders is opened from the "my" tab, so the new order must come from the server's
        // list.
        main.findViewById(R.id.main_frag_user_ll).performClick();
        List<String> orders = Screens.texts(open(main, R.id.main_user_myorder, "产品经理入门30讲"));
        assertTrue(orders.toString(), orders.containsAll(List.of("待付款", "立即付款", "￥99")));
    }

    @Test
    public void profileEdit() {
        MainActivity main = loggedIn("lgedit", "lgpass");
        main.findViewById(R.id.main_user_loginheadimg).performClick();
        Activity info = Screens.startNext();
        // The description is typed and the nickname cleared, so the first commit is refused with
        // the empty-nickname toast and nothing is saved.
        type(info, R.id.userinfo_desEdt, "天天向上");
        type(info, R.id.userinfo_nickEdt, "");
        tap(info.findViewById(R.id.userinfo_commit), "昵称不能为空");
        type(info, R.id.userinfo_nickEdt, "十五新名");
        info.findViewById(R.id.userinfo_commit).performClick();
        // The screen finishes only after a save is accepted; then both the local preferences and
        // the server record must hold the new values.
        Screens.until("saved", info::isFinishing);
        assertEquals("十五新名", PMNewsSpf.getInstance().getNickName());
        assertEquals("十五新名", Json.str(user("lgedit"), "nickName"));
        assertEquals("天天向上", Json.str(user("lgedit"), "description"));
    }

    @Test
    public void settingsAndLogOut() {
        MainActivity main = loggedIn("lguser", "lgpass");
        main.findViewById(R.id.main_user_sz_setitemlayout).performClick();
        Activity settings = Screens.startNext();
        settings.findViewById(R.id.btn_login_out).performClick();
        // Logging out needs the dialog's confirm button; the toast, the finished settings screen
        // and the cleared login flag all follow from that tap.
        Screens.withText(Screens.dialog().getWindow().getDecorView(), "退出").performClick();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        assertFalse(PMNewsSpf.getInstance().isUserLogin());
        // The "my" tab must redraw as a guest's, showing the login entry.
        Screens.untilShown(main.findViewById(R.id.main_user_scrollview), "登录 / 注册");
        // logged out, my courses need a login again
        Screens.forgetStarted();
        // The login screen is checked by class name from the intent, without starting it.
        main.findViewById(R.id.main_user_course).performClick();
        assertEquals("com.zenlavex.startschool.ui.AccountLoginActivity", Screens.nextIntent().getComponent().getClassName());
    }

    /** L21, a member logs out: the "my" tab no longer offers the member's data board. */
    @Test
    public void aMemberLogsOutAndTheDataBoardGoes() {
        MainActivity main = loggedIn("lgvip", "lgpass");
        View my = main.findViewById(R.id.main_user_scrollview);
        // The data board entry shows only once the member's data has loaded.
        Screens.untilShown(my, "数据看板");
        main.findViewById(R.id.main_user_sz_setitemlayout).performClick();
        Activity settings = Screens.startNext();
        settings.findViewById(R.id.btn_login_out).performClick();
        Screens.withText(Screens.dialog().getWindow().getDecorView(), "退出").performClick();
        Screens.untilShown(my, "登录 / 注册");
        // After logout the member-only entry must be gone, not just hidden behind the guest
        // header.
        assertFalse(Screens.texts(my).toString(), Screens.texts(my).contains("数据看板"));
    }

    @Test
    public void feedback() {
        MainActivity main = loggedIn("lguser", "lgpass");
        main.findViewById(R.id.main_user_feedback_setitemlayout).performClick();
        Activity fb = Screens.startNext();
        JsonArray sent = LegacyServer.get().data.section("legacyAccount").getAsJsonArray("feedback");
        // The feedback count is taken before any submit, so a send is seen as one more entry.
        int before = sent.size();
        fb.findViewById(R.id.feedback_commit).performClick(); // empty: not sent
        // An empty submit sends nothing; pass gives any request 300 ms to arrive before the count
        // is checked again.
        Screens.pass(300);
        assertEquals(before, sent.size());
        type(fb, R.id.feedback_edit, "视频有时加载很慢");
        tap(fb.findViewById(R.id.feedback_commit), "提交成功");
        String content = Json.str(sent.get(sent.size() - 1).getAsJsonObject(), "content");
        // The sent content is prefixed with phone details starting with "手机:Android" and ends with
        // the typed text.
        assertTrue(content, content.startsWith("手机:Android") && content.endsWith("视频有时加载很慢"));
    }

    @Test
    public void inviteCodeAndDataBoard() {
        MainActivity main = loggedIn("lgvip", "lgpass");
        // The invite entry shows only for a member, so the wait confirms the member's entries are
        // loaded.
        Screens.untilShown(main.findViewById(R.id.main_user_scrollview), "我的邀请码"); // a member's entries
        Activity invite = open(main, R.id.main_user_invite_setitemlayout, "150715");
        assertTrue(Screens.texts(invite).containsAll(List.of("小李", "阿明")));
        // Tapping the code copies it to the clipboard, checked through the system clipboard
        // service.
        invite.findViewById(R.id.myinvitenum_numlayout).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("150715", ((ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // The board is awaited by the url from the server's app.globalConfig.studyData, which the
        // screen shows as text.
        JsonObject data = Json.sub(Json.sub(LegacyServer.get().data.section("app"), "globalConfig"), "studyData");
        Activity board = open(main, R.id.main_user_dataplate_setitemlayout, Json.str(data, "url"));
        assertTrue(Screens.texts(board).contains("8866"));
    }

    @Test
    public void giftPackFromTheNewUserPopUp() {
        Screens.launch();
        // The main screen is built with an ActivityController rather than Screens.create, so the
        // test can pause and resume it around the login.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Screens.nextIntent()).setup();
        // The gift pop-up appears after startup, so the test waits until a dialog exists and holds
        // the gift image.
        Screens.until("gift pop-up", () -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.giftdialog_img) != null);
        Screens.forgetStarted();
        Screens.dialog().findViewById(R.id.giftdialog_img).performClick();
        // Pausing before the login and resuming after it mimics returning to the main screen,
        // where the gift is claimed.
        main.pause();
        Screens.logIn("lgnew", "lgpass");
        main.resume(); // back on the main screen: the gift is claimed
        GiftInfoActivity gift = Screens.startNext();
        assertEquals("领取礼包成功", ShadowToast.getTextOfLatestToast());
        Screens.untilShown(gift.getWindow().getDecorView(), "产品经理入门30讲");
        assertTrue(Screens.texts(gift).containsAll(List.of("数据分析实战", "恭喜,您已成功领取新人大礼包!")));
        // The server record must show the gift received, so a second claim can be refused.
        assertTrue(Json.bool(user("lgnew"), "giftReceived"));
    }

    @Test
    public void offlineClassSignUpFromAMessage() {
        MainActivity main = loggedIn("lgvip", "lgpass");
        Activity msgs = open(main, R.id.main_user_msg, "线下班报名开始：产品经理线下班开放报名。");
        // The message row opens the offline class list.
        tapRow(msgs, "线下班报名开始：产品经理线下班开放报名。");
        Activity classes = Screens.startNext();
        Screens.untilShown(classes.getWindow().getDecorView(), "产品经理线下班");
        tapRow(classes, "产品经理线下班");
        Activity course = Screens.startNext();
        Screens.untilShown(course.getWindow().getDecorView(), "王老师");
        course.findViewById(R.id.offlinecourse_signupbtn).performClick();
        Activity form = Screens.startNext();
        Screens.untilShown(form.getWindow().getDecorView(), "北京  2027-01-10");
        View submit = form.findViewById(R.id.offlinecourse_signupbtn);
        // An empty name is the first check, so the toast appears before any other field is filled.
        tap(submit, "姓名不能为空");
        type(form, R.id.signup_nameedit, "李十五");
        form.findViewById(R.id.signup_mantv).performClick();
        type(form, R.id.signup_cityedt, "北京");
        ((CheckBox) Screens.withText(form.findViewById(R.id.signup_gridview), "北京  2027-01-10")).setChecked(true);
        type(form, R.id.signup_phoneedt, "1391500");
        // A phone number of 7 digits is refused; 11 digits pass.
        tap(submit, "手机号码格式不正确");
        type(form, R.id.signup_phoneedt, "13915000007");
        type(form, R.id.signup_emailedt, "lgvip@example.com");
        type(form, R.id.signup_qqedt, "150715");
        type(form, R.id.signup_compyedt, "十五科技");
        type(form, R.id.signup_jobedt, "产品经理");
        type(form, R.id.signup_worktimeedt, "10年以上经验");
        submit.performClick();
        Intent done = Screens.nextIntent();
        assertEquals(SignUpSuccessActivity.class.getName(), done.getComponent().getClassName());
        JsonArray apps = LegacyServer.get().data.section("legacyAccount").getAsJsonArray("applications");
        JsonObject a = apps.get(apps.size() - 1).getAsJsonObject();
        assertEquals("李十五", Json.str(a, "name"));
        // corseCity joins the city and date without the two spaces the checkbox label shows.
        assertEquals("北京2027-01-10", Json.str(a, "corseCity"));
        assertEquals("10年", Json.str(a, "wkyear")); // cut to three characters
    }

    /** L25, the director class page with a plan of one tutor: the tutor shows, the empty slots are hidden. */
    @Test
    public void directorClassPlanWithOneTutor() {
        JsonObject pages = Json.sub(LegacyServer.get().data.section("legacyAccount"), "classPages");
        // deepCopy gives the director page its own copy of the pm page's coursePlans, so an edit
        // to one array does not change the other.
        Json.sub(pages, "zongjian").add("coursePlans", Json.arr(Json.sub(pages, "pm"), "coursePlans").deepCopy());
        // The course screen is started directly with key_imgpos 3 and from "offline", without
        // going through the class list.
        Activity course = Screens.create(new Intent(RuntimeEnvironment.getApplication(), OffLineCourseActivity.class)
                .putExtra("key_imgpos", 3).putExtra("from", "offline"));
        Screens.untilShown(course.getWindow().getDecorView(), "王老师");
        // With one tutor, the second tutor's description slot must be gone.
        assertEquals(View.GONE, course.findViewById(R.id.item_director_courseplan_headdes2).getVisibility());
    }
}
