/*
 * Sends a real request to the local test server under a cookie it never issued and checks the
 * client's reaction to the 401 answer. The cookie is stored first so the request carries it, and a
 * bus subscriber on an always-resumed owner collects TokenInvalidEvent posts. After the blocking
 * call the main looper is drained so work posted there has run, then one event with code 401 and
 * no login are expected.
 */
package com.zenlavex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.event.user.TokenInvalidEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.BaseApiRequest;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A request with a token the server never issued: the reply's 401 logs the user out and becomes a TokenInvalidEvent. */
@RunWith(RobolectricTestRunner.class)
public class TokenInterceptorTest {

    @Test
    public void a401ReplyLogsOutAndPostsTokenInvalidEvent() {
        TestServer.get();
        Context context = RuntimeEnvironment.getApplication();
        // The API client and the store both need the application context before UserApiManager is
        // used.
        BaseApiRequest.init(context);
        PmCacheHelper.initialize(context);
        LoginEntity.PMCookieBean cookie = new LoginEntity.PMCookieBean();
        cookie.setToken("never-issued");
        cookie.setTokenSecret("x");
        // "never-issued" is a token the server doesn't know, which is what brings the 401.
        PmCacheHelper.getInstance().updateUserCookie(cookie);

        List<TokenInvalidEvent> events = new ArrayList<>();
        // Subscribed before the request so the event can't be missed.
        RxBus.getInstance().toObservable(new Owner(), TokenInvalidEvent.class).subscribe(events::add);

        // blockingFirst waits on this thread; the 401 comes back as the reply's code, not as an
        // error.
        int code = UserApiManager.getInstance().getApis().userIdentityInfo().blockingFirst().getCode();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(401, code);
        assertEquals(1, events.size());
        assertEquals(401, events.get(0).tokenInvalidCode);
        assertFalse(PmCacheHelper.getInstance().isUserLogin());
    }

    /**
     * A minimal lifecycle owner kept in RESUMED, so the bus subscription stays active for the
     * whole test.
     */
    private static class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            // A new LifecycleRegistry starts INITIALIZED, so the state is raised here.
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
