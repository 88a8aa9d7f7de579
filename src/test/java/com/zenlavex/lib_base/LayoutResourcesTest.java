package com.zenlavex.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;

import com.zenlavex.lib_base.databinding.ActCommonTitleBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutResourcesTest {

    @Test
    public void bindingInflatesItsLayoutWithThePinnedIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActCommonTitleBinding binding = ActCommonTitleBinding.inflate(LayoutInflater.from(activity));

        assertSame(binding.getRoot(), binding.llyParent);
        // the committed R gives fly_base_content 2131296705; aapt keeps it through public.xml
        assertEquals(2131296705, binding.flyBaseContent.getId());
        assertEquals("com.zenlavex.startschool:id/fly_base_content",
                activity.getResources().getResourceName(R.id.fly_base_content));
    }
}
