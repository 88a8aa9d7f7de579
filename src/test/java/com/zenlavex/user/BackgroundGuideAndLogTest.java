package com.zenlavex.user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenlavex.user.databinding.ActBgOperationGuideBinding;
import com.zenlavex.user.ui.user.act.BgOperationGuideActivity;
import com.zenlavex.user.ui.user.act.LogTestInfoActivity;
import com.zenlavex.user.ui.user.act.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundGuideAndLogTest {

    /** U20: an unknown phone maker gets the general guide, a chosen brand its own; the log page shows a logged-out user as such. */
    @Test
    public void guideByBrandAndLogPage() {
        SettingsActivity settings = Flow.open("/User/Settings");
        settings.getBinding().silJumpSetting.performClick();
        BgOperationGuideActivity guide = Flow.next(BgOperationGuideActivity.class);
        ActBgOperationGuideBinding b = guide.getBinding();
        assertEquals(View.VISIBLE, b.llyOtherGuide.getVisibility());
        b.tvPhoneBrand.performClick();
        ((View) Flow.tapTarget("华为手机").getParent()).performClick();
        assertEquals("华为手机 >", b.tvPhoneBrand.getText().toString());
        assertEquals(View.VISIBLE, b.llyGuide.getVisibility());

        settings.getBinding().silLogTest.performClick();
        LogTestInfoActivity log = Flow.next(LogTestInfoActivity.class);
        assertEquals("2.1.6", log.getBinding().silAppVersion.getItemRightText());
        assertEquals("未登录", log.getBinding().silAccountName.getItemRightText());
    }
}
