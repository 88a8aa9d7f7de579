package com.zenlavex.recommend;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.recommend.ui.MainRecommendFragment;
import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;
import com.zenlavex.startschool.ui.act.MainActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Flows;

/** Tab 0 of the main screen, opened as the app opens it ("/App/Main"). */
final class TabHost {
    private TabHost() {
    }

    /** Opens "/App/Main" (pages an earlier step opened, such as the login page, are passed over). */
    static MainActivity open() {
        ARouterHelper.getInstance().startActivity("/App/Main");
        Intent main = AppRoutes.nextIntent();
        while (!MainActivity.class.getName().equals(main.getComponent().getClassName())) {
            main = AppRoutes.nextIntent();
        }
        return Flows.open(MainActivity.class, main);
    }

    /** The home feed inside tab 0, once the tab has added it. */
    static MainRecommendChildFragment feed(MainActivity main) {
        Fragment[] tab = new Fragment[1];
        Flows.until(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("f0")) instanceof MainRecommendFragment
                && !tab[0].getChildFragmentManager().getFragments().isEmpty());
        return (MainRecommendChildFragment) tab[0].getChildFragmentManager().getFragments().get(0);
    }
}
