package com.zenlavex.user;

import static org.junit.Assert.assertNull;

import com.vivo.push.PushClient;
import com.zenlavex.user.ui.user.act.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushAliasTagsTest {

    /**
     * R7: the main screen sets the push tags at start, and on the login (ResetAliasTagsEvent 1) and
     * logout (2, with the uid) events binds and unbinds the user's alias, with the user's tags from
     * the server, through PmPushUtils to PmPush and its vendor client.
     */
    @Test
    public void aliasAndTagsFollowTheLogin() {
        PushClient vendor = PushClient.getInstance(RuntimeEnvironment.getApplication());
        Flow.open("/App/Main");
        Flow.waitFor("the visitor's tags", () -> List.of("visitor").equals(vendor.getTopics()));

        Flow.logIn("chenyi", "123456");
        Flow.waitFor("the user's alias and tags", () -> "10009".equals(vendor.getAlias()) && List.of("member_6").equals(vendor.getTopics()));

        SettingsActivity settings = Flow.open("/User/Settings");
        settings.getBinding().tvLoginOut.performClick();
        Flow.tapInDialog("确定");
        Flow.waitFor("the visitor's tags again", () -> List.of("visitor").equals(vendor.getTopics()));
        assertNull(vendor.getAlias());
    }
}
