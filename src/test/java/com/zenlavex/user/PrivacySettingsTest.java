/*
 * Opens privacy settings from the settings page and turns off push, then personalised
 * recommendation, each through a confirm dialog. The test first waits for both switches to load as
 * on and enabled. It shows that cancelling leaves push on, and after each confirmation it checks
 * both the switch and the flag cached by PmCacheHelper.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.testing.Login;
import com.zenlavex.user.databinding.ActPrivacySettingsBinding;
import com.zenlavex.user.ui.user.act.PrivacySettingsActivity;
import com.zenlavex.user.ui.user.act.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsTest {

    /**
     * U15: from settings; turning push off asks first (a cancel keeps it on), then the choice is kept; the same for the
     * personalised recommendation. Each switch is tapped at the end of the row naming it.
     */
    @Test
    public void turnPushOff() {
        Login.as("chenyi", "123456");
        SettingsActivity settings = Flow.open("/User/Settings");
        Flow.tap(settings, "隐私设置");
        PrivacySettingsActivity page = Flow.next(PrivacySettingsActivity.class);
        ActPrivacySettingsBinding b = page.getBinding();
        // The switches are tapped only once the loaded config shows both of them on and enabled.
        Flow.waitFor("the config", () -> b.switchPush.isOpened() && b.switchPush.isEnabled()
                && b.switchPersonalizedRecommendation.isOpened() && b.switchPersonalizedRecommendation.isEnabled());

        Flow.tapSwitchOf(page, "推送");
        Flow.tapInDialog("取消");
        assertTrue(b.switchPush.isOpened());
        Flow.tapSwitchOf(page, "推送");
        Flow.tapInDialog("确定");
        // Idling the main looper for a second lets the work posted after the confirmation run
        // before the switch state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(b.switchPush.isOpened());
        assertFalse(PmCacheHelper.getInstance().isPushEnabled());

        // No cancel is tried here; one confirmation is expected to turn the recommendation off.
        Flow.tapSwitchOf(page, "个性化推荐");
        Flow.tapInDialog("确定");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(b.switchPersonalizedRecommendation.isOpened());
        assertFalse(PmCacheHelper.getInstance().isPersonalizedRecommendEnabled());
    }
}
