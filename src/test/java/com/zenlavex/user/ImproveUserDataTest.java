/*
 * Logs in, then opens the improve-user-data page the way a member purchase does: with type 1 and
 * the info-complete status fetched from the server. It checks that the city is prefilled from that
 * data, that an empty name blocks saving, and that a completed form reaches the test server.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.stubserver.Json;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.TestServer;
import com.zenlavex.user.databinding.ActImprovingUserDataBinding;
import com.zenlavex.user.ui.user.act.ImprovingUserDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImproveUserDataTest {

    /** U19: opened as the member purchase opens it, with the server's data; a missing name is marked, the rest is saved. */
    @Test
    public void saveUserData() {
        Login.as("jiangshi", "123456");
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // blockingFirst waits for the API's first emission, so the bundle carries the server's
        // current status before the page opens.
        bundle.putSerializable("InfoCompleteStatus", UserApiManager.getInstance().getApis().isUserInfoComplete().blockingFirst().getResult());
        ImprovingUserDataActivity page = Flow.open("/User/ImprovingUserData", "Bundle", bundle);
        ActImprovingUserDataBinding b = page.getBinding();
        assertEquals("浙江杭州市", b.etChoiceCity.getText().toString());

        // With the name cleared, the confirm tap is expected to show the name error instead of
        // saving.
        b.etName.setText("");
        b.tvConfirm.performClick();
        assertEquals(View.VISIBLE, b.tvNameError.getVisibility());
        b.etName.setText("蒋小十");
        b.etCompany.setText("星辰网络");
        b.tvConfirm.performClick();
        Flow.waitForToast("保存成功");
        // The saved fields are read back from the test server's user record, so the test checks
        // what reached the server, not only what the page shows.
        assertEquals("星辰网络", Json.str(TestServer.get().users.byAccount("jiangshi"), "company"));
        assertEquals("蒋小十", Json.str(TestServer.get().users.byAccount("jiangshi"), "trueName"));
    }
}
