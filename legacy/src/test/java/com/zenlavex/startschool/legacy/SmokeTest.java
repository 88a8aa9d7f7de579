package com.zenlavex.startschool.legacy;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.zenlavex.startschool.R;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void start() {
        Activity a = Screens.launch();
        System.out.println("LOADING " + Screens.texts(a));
        Activity main = Screens.startNext();
        Screens.pass(3000);
        System.out.println("MAIN " + main.getClass() + " " + Screens.texts(main));
        if (Screens.dialog() != null) System.out.println("DIALOG " + Screens.texts(Screens.dialog().getWindow().getDecorView()));
        ViewPager vp = main.findViewById(R.id.main_frag_content_vp);
        int[] tabs = {R.id.main_frag_members_ll, R.id.main_frag_liveplay_ll, R.id.main_frag_user_ll};
        for (int t : tabs) {
            main.findViewById(t).performClick();
            Screens.pass(2000);
            System.out.println("TAB " + vp.getCurrentItem() + " " + Screens.texts(main));
        }
    }
}
