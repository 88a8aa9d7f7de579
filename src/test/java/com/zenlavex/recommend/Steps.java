package com.zenlavex.recommend;

import static com.zenlavex.testing.Flows.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.testing.Screens;
import com.zenlavex.testing.Ui;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Small steps the home-feed and search tests share, on top of com.zenlavex.testing's: a toast, the clock, the app's dialog, a row. */
public final class Steps {
    private Steps() {
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        until(() -> text.equals(Screens.lastToast()));
    }

    /** Runs the main looper and its clock on until the condition holds (a list marks its end after a delay). */
    public static void untilLater(BooleanSupplier condition) {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps the confirm button of the dialog on show (the app's PmDialog), after checking its message. */
    public static void confirmDialog(String message) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        if (!Ui.texts(d.getWindow().getDecorView()).contains(message)) throw new AssertionError("dialog shows " + Ui.texts(d.getWindow().getDecorView()));
        d.findViewById(com.zenlavex.common.R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The row at this adapter position, scrolled into the list and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
