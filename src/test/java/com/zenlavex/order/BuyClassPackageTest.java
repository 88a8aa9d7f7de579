package com.zenlavex.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.startschool.ui.act.DefaultLoginActivity;
import com.zenlavex.testing.AppRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M7: a logged-out user who opens the class package checkout is sent to log in first. */
@RunWith(RobolectricTestRunner.class)
public class BuyClassPackageTest {

    @Test
    public void loggedOutUserIsSentToLogIn() {
        PmCacheHelper.getInstance().userLogout();
        ARouterHelper.getInstance().startActivity("/Order/BuyClassPackage");
        Intent next = AppRoutes.nextIntent();
        assertEquals(DefaultLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
