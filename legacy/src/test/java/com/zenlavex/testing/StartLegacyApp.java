package com.zenlavex.testing;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.storage.PMNewsSpf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older app's start command (see the README): the stand-in server, then the older app under
 * Robolectric as Android starts it (the Application from legacy/AndroidManifest.xml, then its launcher
 * LoadingActivity), following its own flow and printing what each screen shows: the loading screen,
 * the main screen with the first start's guide and pop-up, each of its four tabs, then a second start
 * with the splash ad's countdown and the pop-up for a return.
 */
@RunWith(RobolectricTestRunner.class)
public class StartLegacyApp {

    @Test
    public void start() {
        System.out.println("stand-in server: " + LegacyServer.get().baseUrl());
        Activity loading = Screens.launch();
        print(loading, "(no splash ad on the device yet)");
        Activity main = Screens.startNext();

        // the first start's guide, swiped to its end and entered
        Activity guide = Screens.startNext();
        ((ViewPager) guide.findViewById(R.id.splash_vp)).setCurrentItem(2, false);
        Screens.idle();
        print(guide, "");
        tap(guide.findViewById(R.id.splash_entrance));

        // the main screen: its pop-up, then each tab
        Screens.until("home page", () -> Screens.texts(main.findViewById(R.id.nlv_course_list)).size() > 0);
        printDialog();
        Dialog dialog = Screens.dialog();
        if (dialog != null && dialog.findViewById(R.id.giftdialog_close) != null) {
            tap(dialog.findViewById(R.id.giftdialog_close));
        }
        System.out.println("[" + main.getClass().getSimpleName() + "] tabs "
                + Screens.texts((View) main.findViewById(R.id.main_frag_firstpage_ll).getParent()));
        int[] tabs = {R.id.main_frag_firstpage_ll, R.id.main_frag_members_ll, R.id.main_frag_liveplay_ll, R.id.main_frag_user_ll};
        int[] pages = {R.id.prtfly_refresh, R.id.tabmember_openmemberfrg_container, R.id.livetablayout, R.id.main_user_scrollview};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            Screens.pass(1500);
            View page = main.findViewById(pages[i]);
            System.out.println("  tab " + i + ": " + Screens.texts(i == 3 ? page : (View) page.getParent()));
        }

        // a second start, once the splash ad is on the device: its countdown, skipped
        Screens.until("splash ad downloaded", () -> PMNewsSpf.getInstance().getScreenImage() != null
                && PMNewsSpf.getInstance().getScreenImage().isShowNewScreenImage());
        Activity again = Screens.launch();
        TextView skip = again.findViewById(R.id.timebtn);
        Screens.until("countdown", () -> skip.getVisibility() == View.VISIBLE);
        print(again, "(splash ad " + PMNewsSpf.getInstance().getScreenImage().getImage() + ")");
        tap(skip);
        Activity back = Screens.startNext();
        Screens.until("pop-up", () -> Screens.dialog() != null);
        System.out.println("[" + back.getClass().getSimpleName() + "] tab 0: "
                + Screens.texts((View) back.findViewById(R.id.prtfly_refresh).getParent()));
        printDialog();
    }

    /** The texts and the described pictures / buttons under the view. */
    private static java.util.List<String> described(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v.getContentDescription() != null) {
            out.add("<" + v.getContentDescription() + ">");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(described(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static void tap(View v) {
        System.out.println("  tap: " + (v instanceof TextView ? ((TextView) v).getText() : Screens.texts(v)));
        v.performClick();
        Screens.idle();
    }

    private static void print(Activity screen, String note) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + Screens.texts(screen) + " " + note);
    }

    private static void printDialog() {
        Dialog d = Screens.dialog();
        if (d != null) {
            String what = d.findViewById(R.id.giftdialog_img) != null ? "new-user gift"
                    : d.findViewById(R.id.main_popwindow_img) != null ? "ad pop-up" : "dialog";
            System.out.println("  " + what + ": " + described(d.getWindow().getDecorView()));
        }
    }
}
