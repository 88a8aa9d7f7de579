package com.zenlavex.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zenlavex.testing.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C13: an in-person course: an advanced member signs up (the sign-up form opens); others are offered the purchase. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCourseTest {

    @Test
    public void advancedMemberSignsUp() {
        Login.as("xueyuan3", "123456");
        Activity page = Screens.open("/Course/OfflineDetail", "courseId", 108);
        Screens.tap(page, "立即报名");
        Intent form = Screens.nextIntent();
        assertTrue(form.getComponent().getClassName().endsWith("OfflineImprovingDataActivity"));
        assertEquals(108, form.getIntExtra("courseId", 0));
    }

    @Test
    public void othersAreOfferedThePurchase() {
        Login.as("xueyuan1", "123456");
        Activity page = Screens.open("/Course/OfflineDetail", "courseId", 108);
        Screens.tap(page, "立即购买");
        Intent order = Screens.nextIntent();
        assertTrue(order.getStringExtra("webUrl"), order.getStringExtra("webUrl").contains("108"));
    }
}
