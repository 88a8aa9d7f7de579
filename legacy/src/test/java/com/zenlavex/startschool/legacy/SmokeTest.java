package com.zenlavex.startschool.legacy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenlavex.startschool.ui.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void start() {
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("NEXT " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
