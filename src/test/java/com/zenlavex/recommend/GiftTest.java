/*
 * Follows the new-user gift. With the main screen open, the test polls the shown dialogs for the
 * one holding riv_img, clicks that picture to reach the gift page, and waits for the gift's
 * courses. It then claims twice from the same page, expecting a success toast and success page the
 * first time and a refusal toast the second.
 */
package com.zenlavex.recommend;

import static com.zenlavex.testing.Flows.until;
import static com.zenlavex.testing.Ui.texts;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.zenlavex.recommend.ui.act.GiftInfoActivity;
import com.zenlavex.recommend.ui.act.ReceiveGiftSuccessActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** R5: the new-user gift offered by the main screen's pop-up is claimed once; a second claim is refused. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void giftIsClaimedOnce() {
        Login.as("lisi", "abc12345");
        // the main screen's pop-up offers the gift; its picture opens it
        TabHost.open();
        // The array carries the picture found inside the polling lambda out to the test.
        View[] picture = new View[1];
        until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The assignment inside the condition keeps the picture from the first showing
                // dialog that has one.
                if (d.isShowing() && (picture[0] = d.findViewById(R.id.riv_img)) != null) return true;
            }
            return false;
        });
        picture[0].performClick();
        GiftInfoActivity page = AppRoutes.startNext();
        until(() -> texts(page.findViewById(R.id.rcy_gift_course)).containsAll(
                java.util.List.of("产品经理入门30讲", "数据分析实战")));

        page.findViewById(R.id.tv_receive).performClick();
        Steps.waitForToast("领取成功");
        ReceiveGiftSuccessActivity done = AppRoutes.startNext();
        assertTrue(texts(done.getWindow().getDecorView()).contains("礼包领取成功"));

        // The second claim is made from the same gift page after the success page has started.
        page.findViewById(R.id.tv_receive).performClick();
        Steps.waitForToast("您已领取过新人礼包");
    }
}
