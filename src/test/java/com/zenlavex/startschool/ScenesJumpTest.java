/*
 * Drives the two external entry points, a deep link into SceneTransitActivity and a push message
 * shown by MfrMessageActivity, and checks which pages each starts. A link carries its target page
 * URL as JSON, Base64-encoded in the params query value; a push carries it under extra in a JSON
 * body. Started intents are read in the order AppRoutes recorded them. When the main screen and
 * the target are started together, mainThen pairs them without relying on their order and returns
 * the target for further checks.
 */
package com.zenlavex.startschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.course.ui.special.SpecialCourseActivity;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.startschool.ui.act.MfrMessageActivity;
import com.zenlavex.startschool.ui.act.SceneTransitActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.TestServer;
import com.zenlavex.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A4: a deep link and a push click reach their page through ScenesJumpHelper, the main screen opened first. */
@RunWith(RobolectricTestRunner.class)
public class ScenesJumpTest {

    @Test
    public void deepLinkOpensMainThenTheLinkedTab() {
        // The page URL asks for tab 2 and a target route with courseId 101; the main screen is
        // then expected to start with index 2 and to open that course itself once created.
        String page = TestServer.get().baseUrl() + "/page/index.html?indexType=2&targetPage=/Course/SpecialCourse&courseId=101";
        // NO_WRAP keeps the encoded value on one line, and Uri.encode escapes the Base64
        // characters such as '+', '/' and '=' that would otherwise change the query.
        String params = Base64.encodeToString(("{\"pageURL\":\"" + page + "\"}").getBytes(), Base64.NO_WRAP);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qidianla://scenes?params=" + Uri.encode(params)));
        // Resolving through the package manager checks that the manifest's intent filter sends
        // this scheme and host to the transit activity.
        assertEquals(SceneTransitActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        SceneTransitActivity transit = Robolectric.buildActivity(SceneTransitActivity.class, link).setup().get();
        // The transit activity hands the target on to the main screen as an index and a from
        // value, then finishes.
        Intent tab = mainThen(MainActivity.class.getName());
        assertEquals(2, tab.getIntExtra("index", -1));
        assertEquals("fromExternalLink", tab.getStringExtra("from"));
        assertTrue(transit.isFinishing());

        // the main screen opens on that tab, then the linked course
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        assertEquals(2, main.getBinding().vpMainFrag.getCurrentItem());
        Intent course = AppRoutes.nextIntent();
        assertEquals(SpecialCourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(101, course.getIntExtra("courseId", 0));
    }

    @Test
    public void deepLinkCutShortClosesItself() {
        String params = Base64.encodeToString("{\"pageURL\":\"/page/index.html\"}".getBytes(), Base64.NO_WRAP);
        // Only the first five characters of the Base64 value are kept, which cannot decode to the
        // expected JSON; the transit activity must still finish rather than stay open.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("qidianla://scenes?params=" + Uri.encode(params.substring(0, 5))));
        SceneTransitActivity transit = Robolectric.buildActivity(SceneTransitActivity.class, link).setup().get();
        assertTrue(transit.isFinishing());
    }

    @Test
    public void pushClickShowsTheMessageAndOpensItsPage() {
        String page = TestServer.get().baseUrl() + "/web/activity/1.html";
        // The body holds the title and text shown in the message view, and under extra the page
        // URL the tap opens.
        Intent push = new Intent().putExtra("body", "{\"body\":{\"title\":\"开学季\",\"text\":\"课程限时优惠\"},\"extra\":{\"pageURL\":\"" + page + "\"}}");
        MfrMessageActivity message = Robolectric.buildActivity(MfrMessageActivity.class, push).setup().get();
        assertEquals("[开学季, 课程限时优惠]", Ui.texts(message.findViewById(R.id.cly_push_content)).toString());

        message.findViewById(R.id.cly_push_content).performClick();
        // The web page is opened together with the main screen, and the push's from value is on
        // the target intent.
        Intent web = mainThen(CommonWebViewActivity.class.getName());
        assertEquals(page, web.getStringExtra("webUrl"));
        assertEquals("fromPush", web.getStringExtra("from"));
    }

    @Test
    public void pushLinkWithoutItsCourseIdShowsAToast() {
        // This detail page URL has no courseId query parameter, so the tap has no course to open
        // and shows a toast instead.
        String page = TestServer.get().baseUrl() + "/page/course/detail/special.html";
        Intent push = new Intent().putExtra("body", "{\"body\":{\"title\":\"开学季\",\"text\":\"课程限时优惠\"},\"extra\":{\"pageURL\":\"" + page + "\"}}");
        MfrMessageActivity message = Robolectric.buildActivity(MfrMessageActivity.class, push).setup().get();
        message.findViewById(R.id.cly_push_content).performClick();
        assertEquals("未知的内容，请返回后重试", Ui.toast());
    }

    /** The two screens started (ARouter may deliver them in either order): the plain main screen and the target, which is returned. */
    private static Intent mainThen(String target) {
        Intent first = AppRoutes.nextIntent();
        Intent second = AppRoutes.nextIntent();
        // Only the target intent is expected to carry a from extra, while the plain main screen
        // carries none; if both or neither carry it, the class checks below fail.
        Intent main = first.hasExtra("from") ? second : first;
        Intent page = main == first ? second : first;
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(target, page.getComponent().getClassName());
        return page;
    }
}
