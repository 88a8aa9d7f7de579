/*
 * Robolectric test of phone binding for a logged-in account without a phone; it drives the bind
 * page's views and reads the SMS code back from the stub server by number.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;

import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.testing.Login;
import com.zenlavex.user.databinding.ActBindPhoneBinding;
import com.zenlavex.user.ui.account.act.BindPhoneActivity;
import com.zenlavex.user.ui.account.act.BindPhoneSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /** U7: a user without a phone binds one by SMS code (an empty number is refused first). */
    @Test
    public void bindPhone() {
        Login.as("zhengshi", "123456");
        BindPhoneActivity page = Flow.open("/User/BindPhone");
        ActBindPhoneBinding b = page.getBinding();
        b.btnBindNext.performClick();
        Flow.waitForToast("请输入手机号");

        // The same number is passed to codeSentTo below, so the code read back is the one sent for
        // this request.
        String phone = "13900000071";
        b.inputBindPhone.getEditText().setText(phone);
        b.tvGetSms.performClick();
        // Requesting the code first brings up a captcha dialog, and the send toast is awaited only
        // after its button is tapped.
        Flow.solveCaptcha();
        Flow.waitForToast("验证码已发送，请注意查收");
        b.inputSms.getEditText().setText(StubServer.codeSentTo(phone));
        b.btnBindNext.performClick();
        Flow.next(BindPhoneSuccessActivity.class);
        // Reaching the success page is not enough: the cached user info must carry the new number.
        assertEquals(phone, PmCacheHelper.getInstance().getUserInfo().getMobile());
    }
}
