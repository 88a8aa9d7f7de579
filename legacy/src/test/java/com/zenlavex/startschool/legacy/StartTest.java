package com.zenlavex.startschool.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.LoadingActivity;
import com.zenlavex.startschool.ui.MainActivity;
import com.zenlavex.startschool.ui.SplashActivity;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * L1, the older app's start: LoadingActivity (splash ad with its countdown once the ad is on the
 * device) -> MainActivity with its four tabs and its pop-ups (the guide and the first-start pop-up on
 * the first start, the new-user gift's pop-up on the first start, the ad pop-up for a return on the
 * next).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartThenSplashAdCountdownToMainWithTabsAndPopups() {
        // first start: no ad on the device yet, the main screen after a second
        LoadingActivity loading = Screens.launch();
        assertEquals(View.GONE, loading.findViewById(R.id.timebtn).getVisibility());
        MainActivity main = Screens.startNext();
        assertTrue(loading.isFinishing());

        // first start: the guide over it, left by its last page's button
        SplashActivity guide = Screens.startNext();
        ((ViewPager) guide.findViewById(R.id.splash_vp)).setCurrentItem(2, false);
        Screens.idle();
        TextView enter = guide.findViewById(R.id.splash_entrance);
        assertEquals("立即体验", enter.getText().toString());
        enter.performClick();
        assertTrue(guide.isFinishing());

        // first start, a new user: the new-user gift's pop-up (it comes before the ads), closed
        Screens.until("gift pop-up", () -> Screens.dialog() != null && Screens.dialog().findViewById(R.id.giftdialog_img) != null);
        Dialog gift = Screens.dialog();
        gift.findViewById(R.id.giftdialog_close).performClick();
        assertTrue(!gift.isShowing());

        // four tabs, the first one chosen; each one opens its page
        int[] tabs = {R.id.main_frag_firstpage_ll, R.id.main_frag_members_ll, R.id.main_frag_liveplay_ll, R.id.main_frag_user_ll};
        String[] labels = {"首页", "社员", "直播", "我的"};
        ViewPager pages = main.findViewById(R.id.main_frag_content_vp);
        for (int i = 0; i < 4; i++) {
            TextView label = main.findViewById(tabs[i]).findViewById(R.id.IconTextLayout_text);
            assertEquals(labels[i], label.getText().toString());
        }
        assertEquals(0, pages.getCurrentItem());
        for (int i = 3; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            Screens.idle();
            assertEquals(i, pages.getCurrentItem());
        }

        // the splash ad was fetched and its picture downloaded meanwhile
        Screens.until("splash ad on the device", () -> PMNewsSpf.getInstance().getScreenImage() != null
                && PMNewsSpf.getInstance().getScreenImage().isShowNewScreenImage());

        // next start: the ad with its countdown; skipping it opens the main screen
        LoadingActivity again = Screens.launch();
        TextView skip = again.findViewById(R.id.timebtn);
        Screens.until("countdown", () -> skip.getVisibility() == View.VISIBLE && skip.getText().toString().startsWith("跳过 "));
        int shown = Integer.parseInt(skip.getText().toString().substring(3));
        assertTrue("counts down from 5: " + shown, shown >= 1 && shown <= 4);
        skip.performClick();
        MainActivity back = Screens.startNext();
        assertNotNull(back);

        // not the first start: the ad pop-up for a return (startType 1)
        Screens.until("ad pop-up for a return", () -> popup() != null);
    }

    @Test
    public void leftWithinItsSecondTheSplashOpensNothing() {
        // first start, no ad: Back before the main screen's second is up closes the app
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup();
        loading.get().onBackPressed();
        loading.pause().stop().destroy();
        Screens.pass(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The home pop-up dialog on top, if one shows. */
    private static Dialog popup() {
        Dialog d = Screens.dialog();
        return d != null && d.findViewById(R.id.main_popwindow_img) != null ? d : null;
    }
}
