/*
 * Opens in-person course 108 with two logins. The advanced member's sign-up tap must start the
 * sign-up form with courseId 108. The other user must see no sign-up button, and their buy-alone
 * tap must open a web pay URL for the course.
 */
package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C13: an in-person course: an advanced member signs up (the sign-up form opens); others are
 * offered the purchase (course 108 has a group buy, so alone or as a group).
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest {

    @Test
    public void advancedMemberSignsUp() {
        Login.as("xueyuan3", "123456");
        Activity page = Screens.open("/Course/OfflineDetail", "courseId", 108);
        Screens.tap(page, "立即报名");
        Intent form = AppRoutes.nextIntent();
        // The form is matched by the end of its class name only.
        assertTrue(form.getComponent().getClassName().endsWith("OfflineImprovingDataActivity"));
        assertEquals(108, form.getIntExtra("courseId", 0));
    }

    @Test
    public void othersAreOfferedThePurchase() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/OfflineDetail", "courseId", 108);
        Screens.waitFor(page, "名额仅剩");
        assertTrue(Screens.text(page), !Screens.text(page).contains("立即报名"));
        Screens.tap(page, "单独购买");
        Intent order = AppRoutes.nextIntent();
        String url = order.getStringExtra("webUrl");
        // The id in the URL is encoded with encodeId. The trailing "&" requires another parameter
        // right after it, so a longer id that merely starts with the encoded one would not match.
        assertTrue(url, url.contains("/order/course/pay.html?courseId=" + EncryptDecryptUtils.encodeId(108) + "&"));
        // The buy-alone path must carry subjectId=-1 somewhere in the same URL.
        assertTrue(url, url.contains("subjectId=-1"));
    }
}
