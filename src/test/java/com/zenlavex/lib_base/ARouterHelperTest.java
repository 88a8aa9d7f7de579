/*
 * Starts a routed screen through ARouterHelper with a String, an int and a Bundle extra, then
 * builds the activity from the captured intent to check that ARouter's injection filled both
 * @Autowired fields and passed the Bundle through unchanged.
 */
package com.zenlavex.lib_base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.testing.AppRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ARouterHelperTest {

    @Test
    public void opensTheRoutedScreenWithItsExtrasInjected() throws Exception {
        // The path "/LibBaseTest/Screen" only resolves once initRouter has registered the route
        // group.
        TestScreen.initRouter();
        Bundle exam = new Bundle();
        exam.putInt("examId", 7);
        ARouterHelper.getInstance().startActivity("/LibBaseTest/Screen", "from", "fromWelcomeAd", "courseId", 42, "Bundle", exam);

        Intent intent = AppRoutes.nextIntent();
        TestScreen screen = Robolectric.buildActivity(TestScreen.class, intent).setup().get();
        assertEquals("fromWelcomeAd", screen.from);
        assertEquals(42, screen.courseId);
        assertEquals(7, screen.getIntent().getBundleExtra("Bundle").getInt("examId"));
    }
}
