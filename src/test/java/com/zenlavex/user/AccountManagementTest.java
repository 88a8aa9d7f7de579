/*
 * Robolectric tests of the account page. Each test logs in through the test helper, opens the page
 * by its route and drives its views directly. Flow pumps the main looper until the server's
 * answers show on screen. The nickname test follows the edit into the next page, then checks the
 * result in two places: on the profile page object opened at the start, and in the stub server's
 * user record.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.user.ui.user.act.AccountManagementActivity;
import com.zenlavex.user.ui.user.act.UpdateNickNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest {

    /** U11: the profile shows; an empty nickname is refused; a new one is saved and shown when the profile is read again. */
    @Test
    public void editNickname() {
        Login.as("liuer", "123456");
        AccountManagementActivity page = Flow.open("/User/AccountManagement");
        // The profile loads asynchronously, so the row is polled until the nickname arrives rather
        // than read once.
        Flow.waitFor("the profile", () -> "刘二".equals(page.getBinding().silNickName.getItemRightText()));
        assertNotNull(Flow.withText(page.getBinding().silNickName, "昵称"));
        page.getBinding().silNickName.performClick();

        UpdateNickNameActivity edit = Flow.next(UpdateNickNameActivity.class);
        View save = Flow.withText(edit.getWindow().getDecorView(), "保存");
        // A lone space is expected to get the same refusal toast as an empty field, so blank text
        // counts as empty.
        edit.getBinding().etNickName.setText(" ");
        save.performClick();
        Flow.waitForToast("昵称不能为空");
        edit.getBinding().etNickName.setText("刘二二");
        save.performClick();
        Flow.waitForToast("更新成功");
        // The page object from before the edit is checked, so the new name must reach the page
        // that stayed open, not a newly started one.
        Flow.waitFor("the new nickname on the profile", () -> "刘二二".equals(page.getBinding().silNickName.getItemRightText()));
        assertEquals("刘二二", Json.str(TestServer.get().users.byAccount("liuer"), "nickName"));
    }

    /** A tap on the 头像 row offers a photo or the album. */
    @Test
    public void avatarRowOffersPhotoOrAlbum() {
        Login.as("liuer", "123456");
        AccountManagementActivity page = Flow.open("/User/AccountManagement");
        Flow.waitFor("the profile", () -> "liuer".equals(page.getBinding().silUserName.getItemRightText()));
        Flow.tap(page, "头像");
        // tapTarget waits up to ten seconds for an enabled view with this text in a shown dialog,
        // so a non-null result proves the choice dialog opened.
        assertNotNull(Flow.tapTarget("拍照"));
        assertNotNull(Flow.tapTarget("从相册选择"));
    }

    /** The switch at the end of the 麦麦账号 row asks before it unbinds. */
    @Test
    public void maiMaiSwitchAsksFirst() {
        Login.as("liuer", "123456");
        AccountManagementActivity page = Flow.open("/User/AccountManagement");
        Flow.waitFor("the profile", () -> "liuer".equals(page.getBinding().silUserName.getItemRightText()));
        Flow.tapSwitchOf(page, "麦麦账号");
        assertNotNull(Flow.tapTarget("确定解除与麦麦账号的绑定吗？"));
    }
}
