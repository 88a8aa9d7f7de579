package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LifecycleOwner;

import com.vivo.push.PushClient;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.utils.PmPushUtils;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.user.ui.user.act.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushAliasTagsTest {

    /**
     * R7: logging in asks for the push alias and tags to be set (ResetAliasTagsEvent 1), logging out
     * for them to be reset (2, with the uid). What the main screen does with the events (issue 13):
     * the user's tags from the server, through PmPushUtils to PmPush and its vendor client.
     */
    @Test
    public void aliasAndTagsFollowTheLogin() {
        PushClient vendor = PushClient.getInstance(RuntimeEnvironment.getApplication());
        List<ResetAliasTagsEvent> events = new ArrayList<>();
        SettingsActivity settings = Flow.open("/User/Settings");
        RxBus.getInstance().toObservable((LifecycleOwner) settings, ResetAliasTagsEvent.class).subscribe(events::add);

        Flow.logIn("chenyi", "123456");
        Flow.waitFor("the login event", () -> events.size() == 1);
        assertEquals(1, events.get(0).getFlag());
        PmPushUtils.resetAliasAndTags(settings, events.get(0).getUid(), UserApiManager.getInstance().getApis().getUserPushTags().blockingFirst().getResult().getTags());
        assertEquals("10009", vendor.getAlias());
        assertEquals(List.of("member_6"), vendor.getTopics());

        SettingsActivity again = Flow.open("/User/Settings");
        again.getBinding().tvLoginOut.performClick();
        Flow.tapInDialog("确定");
        Flow.waitFor("the logout event", () -> events.size() == 2);
        assertEquals(10009, events.get(1).getUid());
        PmPushUtils.resetAliasAndTags(settings, events.get(1).getUid(), UserApiManager.getInstance().getApis().getUserPushTags().blockingFirst().getResult().getTags());
        assertNull(vendor.getAlias());
        assertEquals(List.of("visitor"), vendor.getTopics());
    }
}
