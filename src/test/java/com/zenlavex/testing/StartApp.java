package com.zenlavex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.youth.banner.Banner;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (see the README): the stand-in server, then the app under Robolectric as Android
 * starts it (the Application from the manifest, then the launcher), following the app's own flow
 * screen by screen and printing what each one shows, on a phone screen as wide as the older app's start uses and
 * tall enough that the whole home feed (its fifteen sections, about 5900dp) is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp")
public class StartApp {

    @Test
    public void start() {
        System.out.println("stand-in server: " + TestServer.get().baseUrl());
        Activity screen = AppRoutes.launch();
        for (int i = 0; i < 6 && screen != null; i++) {
            print(screen);
            screen = next(screen);
        }
    }

    /** What the user does on this screen (agree, swipe the guide to its last page, enter), then the screen it leads to. */
    private static Activity next(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
            System.out.println("  tap: " + ((TextView) dialog.findViewById(R.id.tv_confirm)).getText());
            dialog.findViewById(R.id.tv_confirm).performClick();
        }
        Banner<?, ?> guide = screen.findViewById(R.id.banner_splash);
        if (guide != null) {
            guide.setCurrentItem(guide.getRealCount(), true);
            shadowOf(Looper.getMainLooper()).idle();
            print(screen);
        }
        View enter = screen.findViewById(R.id.tv_enter);
        if (enter != null) {
            System.out.println("  tap: " + ((TextView) enter).getText());
            enter.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        boolean leaves = screen.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        return leaves ? AppRoutes.startNext() : null;
    }

    private static void print(Activity screen) {
        if (screen instanceof MainActivity) {
            // the main screen: its tab bar, then what the selected tab shows
            MainActivity main = (MainActivity) screen;
            for (int i = 0; i < 50; i++) {
                // the tab's requests answered
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            System.out.println("[MainActivity] tabs: " + Ui.texts(main.getBinding().tabFrag));
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f" + main.getBinding().vpMainFrag.getCurrentItem());
            System.out.println("  tab " + main.getBinding().vpMainFrag.getCurrentItem() + " (" + tab.getClass().getSimpleName() + "): " + Ui.texts(tab.requireView()));
        } else {
            System.out.println("[" + screen.getClass().getSimpleName() + "] " + Ui.texts(screen.getWindow().getDecorView()));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + Ui.texts(dialog.getWindow().getDecorView()));
        }
    }
}
