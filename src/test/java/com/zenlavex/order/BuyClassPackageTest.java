/*
 * Covers the class-package checkout. Routing there without a login must start the login activity.
 * With a login and the Alipay package installed, buying creates an order on the test server that
 * stays unpaid after Alipay reports a cancel, and the success page shows the buying account. The
 * order is read back through Orders.latest and compared with the price the screen showed.
 */
package com.zenlavex.order;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.order.ui.act.BuyClassPackageActivity;
import com.zenlavex.order.ui.act.ClassPackagePaySuccessActivity;
import com.zenlavex.startschool.ui.act.DefaultLoginActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Orders;
import com.zenlavex.testing.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M7: the class package checkout: a logged-out user is sent to log in first; an order stays unpaid; the success page. */
@RunWith(RobolectricTestRunner.class)
public class BuyClassPackageTest {

    @Test
    public void loggedOutUserIsSentToLogIn() {
        PmCacheHelper.getInstance().userLogout();
        ARouterHelper.getInstance().startActivity("/Order/BuyClassPackage");
        // nextIntent gives the intent that the routing call started. Only its target class is
        // compared.
        Intent next = AppRoutes.nextIntent();
        assertEquals(DefaultLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The package as its detail page hands it over; Alipay answers cancelled, so the order at the screen's price stays unpaid. */
    @Test
    public void packageOrderStaysUnpaidAndTheSuccessPageShowsTheBuyer() {
        Login.as("xueyuan1", "123456");
        Screens.install("com.eg.android.AlipayGphone");
        // The package is fetched synchronously from the test server with blockingFirst, so the
        // checkout gets the same entity under the "ClassPackage" extra that its detail page would
        // pass.
        ClassPackageEntity pkg = CourseApiManager.getInstance().getApis().getClassPackageDetail(401).blockingFirst().getResult();
        BuyClassPackageActivity page = AppRoutes.start("/Order/BuyClassPackage", "ClassPackage", pkg);
        // The shown price is captured before paying and later must equal "¥" plus the order's
        // totalFee as formatted by StringUtils.double2String.
        String price = text(page.findViewById(R.id.tv_real_pay_price));
        page.findViewById(R.id.lly_ali_pay).performClick();
        page.findViewById(R.id.tv_buy_package).performClick();
        await(() -> Screens.lastToast().equals("已取消支付"));
        JsonObject order = Orders.latest(10301);
        assertEquals(401, order.get("productId").getAsInt());
        assertEquals(price, "¥" + StringUtils.double2String(order.get("totalFee").getAsDouble()));
        assertEquals(0, order.get("state").getAsInt());
        // After the cancel, the checkout must stay open rather than finish.
        assertFalse(page.isFinishing());

        // The success page is opened on its own with packageId 401. It does not depend on the
        // cancelled payment above.
        ClassPackagePaySuccessActivity done = AppRoutes.start("/Order/ClassPackagePaySuccess", "packageId", 401);
        await(() -> text(done.findViewById(R.id.tv_buy_account)).equals("购买账号：xueyuan1"));
    }
}
