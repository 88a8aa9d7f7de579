package com.zenlavex.recommend;

import androidx.fragment.app.Fragment;

import com.zenlavex.recommend.ui.MainRecommendFragment;
import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.testing.AppRoutes;

/** Tab 0 of the main screen, opened as the app opens it ("/App/Main"). */
final class TabHost {
    private TabHost() {
    }

    static MainActivity open() {
        return AppRoutes.start("/App/Main");
    }

    /** The home feed inside tab 0, once the tab has added it. */
    static MainRecommendChildFragment feed(MainActivity main) {
        Fragment[] tab = new Fragment[1];
        Steps.waitFor("the feed", () -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("f0")) instanceof MainRecommendFragment
                && !tab[0].getChildFragmentManager().getFragments().isEmpty());
        return (MainRecommendChildFragment) tab[0].getChildFragmentManager().getFragments().get(0);
    }
}
