package com.zenlavex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zenlavex.startschool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see the README): the stand-in server, then the app under Robolectric as Android
 * starts it (the Application from the manifest, then the launcher), following the app's own flow
 * screen by screen and printing what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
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

    /** What the user does on this screen (agree, swipe the guide to its end, enter), then the screen it leads to. */
    private static Activity next(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
            System.out.println("  tap: " + ((TextView) dialog.findViewById(R.id.tv_confirm)).getText());
            dialog.findViewById(R.id.tv_confirm).performClick();
        }
        Banner<?, ?> guide = screen.findViewById(R.id.banner_splash);
        if (guide != null) {
            guide.setCurrentItem(guide.getRealCount(), false);
            print(screen);
        }
        View enter = screen.findViewById(R.id.tv_enter);
        if (enter != null) {
            System.out.println("  tap: " + ((TextView) enter).getText());
            enter.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && !screen.isFinishing() ? null : AppRoutes.startNext();
    }

    private static void print(Activity screen) {
        System.out.println("[" + screen.getClass().getSimpleName() + "] " + texts(screen.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
