/*
 * Opens the confirm dialog on a bare activity, checks its texts, presses confirm and expects one
 * true answer and a closed dialog.
 */
package com.zenlavex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.widget.xpopup.PmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The confirm dialog shows its texts and reports the button pressed, then closes. */
@RunWith(RobolectricTestRunner.class)
public class PmDialogTest {

    @Test
    public void confirmDialogShowsAndCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        // The callback's answers are collected, so the test checks both their value and their
        // count.
        BasePopupView dialog = new PmDialog.Builder(activity).showTipsConfirmDialog("登录状态失效", "请重新登录", answers::add);
        // Runs the main looper's pending work so the popup is shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShow());
        assertEquals("请重新登录", ((TextView) dialog.findViewById(R.id.tv_msg_content)).getText().toString());
        // No cancel text is passed, so this is the dialog's default.
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());

        dialog.findViewById(R.id.tv_confirm).performClick();
        // Advances the looper a second so delayed dismiss work has run before isDismiss is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Exactly one answer, true for the confirm button.
        assertEquals(List.of(true), answers);
        assertTrue(dialog.isDismiss());
    }
}
