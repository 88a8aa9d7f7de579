/*
 * Robolectric tests of changing the bound phone. In the first test the change page is built by
 * hand from the intent the status page started. Its result is then handed back to the status page
 * with receiveResult, since each activity here is built one at a time. The second test opens the
 * change page directly with a phone extra, then moves the main looper's clock past the code
 * countdown.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.zenlavex.stubserver.Json;
import com.zenlavex.stubserver.StubServer;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.user.databinding.ActBindPhoneChangeBinding;
import com.zenlavex.user.ui.user.act.AccountManagementActivity;
import com.zenlavex.user.ui.user.act.BindPhoneChangeActivity;
import com.zenlavex.user.ui.user.act.BindPhoneStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {

    /**
     * U12: from the account page the bound phone is changed; the same number again is refused. The code field and 完成
     * show only once a code is sent, 完成 then in the place of 下一步.
     */
    @Test
    public void changeBoundPhone() {
        Login.as("qiansan", "123456");
        AccountManagementActivity account = Flow.open("/User/AccountManagement");
        Flow.waitFor("the profile", () -> "钱三".equals(account.getBinding().silNickName.getItemRightText()));
        account.getBinding().silPhone.performClick();
        BindPhoneStatusActivity status = Flow.next(BindPhoneStatusActivity.class);
        Flow.withText(status.getWindow().getDecorView(), "更换").performClick();

        // Flow.started takes this intent off the started-activity queue; it is kept so the same
        // request can be answered on the status page below.
        Intent request = Flow.started(BindPhoneChangeActivity.class.getName());
        BindPhoneChangeActivity change = org.robolectric.Robolectric.buildActivity(BindPhoneChangeActivity.class, request).setup().get();
        ActBindPhoneChangeBinding b = change.getBinding();
        assertFalse(b.inputVerCode.isShown());
        assertNull(Flow.shownText(b.getRoot(), "完成"));
        // This number must be refused with a toast before any captcha shows; it is the same-number
        // case from the comment above.
        b.inputNewPhone.getEditText().setText("13800000011");
        Flow.tap(change, "下一步");
        Flow.waitForToast("请输入新的手机号");
        String phone = "13900000121";
        b.inputNewPhone.getEditText().setText(phone);
        Flow.tap(change, "下一步");
        Flow.solveCaptcha();
        Flow.waitForToast("已下发验证码，请注意查收");
        assertTrue(b.inputVerCode.isShown());
        // shownText skips hidden views and everything under them, so null means 下一步 is not on
        // screen anywhere in the page.
        assertNull(Flow.shownText(b.getRoot(), "下一步"));
        b.inputVerCode.getEditText().setText(StubServer.codeSentTo(phone));
        Flow.tap(change, "完成");
        Flow.waitFor("the change page closing", change::isFinishing);

        // The change page's result code and intent answer the original request. The status page
        // then shows the number masked: 13900000121 becomes 139****0121, keeping the first three
        // and last four digits.
        shadowOf(status).receiveResult(request, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("你的手机号：139****0121", status.getBinding().tvBindPhone.getText().toString());
        assertEquals(phone, Json.str(TestServer.get().users.byAccount("qiansan"), "mobile"));
    }

    /** Once the text code's countdown is over, a voice code leaves 获取验证码 on screen to send a text code again. */
    @Test
    public void voiceCodeAfterTheCountdownKeepsTheGetCodeButton() {
        Login.as("qiansan", "123456");
        BindPhoneChangeActivity change = Flow.open("/User/BindPhoneChange", "phone", "13800000011");
        ActBindPhoneChangeBinding b = change.getBinding();
        b.inputNewPhone.getEditText().setText("13900000122");
        Flow.tap(change, "下一步");
        Flow.solveCaptcha();
        Flow.waitForToast("已下发验证码，请注意查收");
        // Idling 61 seconds of looper time runs every posted tick, so the text code's countdown
        // has ended before the voice code is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        // Clearing toasts makes the next wait see only the voice request's toast, not the
        // identical one shown earlier.
        ShadowToast.reset();
        Spanned voice = (Spanned) b.tvVoiceCode.getText();
        // The voice-code link is a ClickableSpan inside the text, so its first span is clicked
        // directly instead of the whole TextView.
        voice.getSpans(0, voice.length(), ClickableSpan.class)[0].onClick(b.tvVoiceCode);
        Flow.tapInDialog("发送");
        Flow.solveCaptcha();
        Flow.waitForToast("已下发验证码，请注意查收");
        assertTrue(b.tvGetVer.isShown());
        assertFalse(b.tvTimeCount.isShown());
    }
}
