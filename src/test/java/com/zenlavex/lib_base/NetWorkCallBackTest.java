/*
 * Runs a real HTTP round trip. A JDK HttpServer on a free local port plays the server, and its
 * address goes into the startschool.server property before BaseApiRequest.init. A presenter then
 * sends a Retrofit call through a BaseApiRequest subclass, and the decoded HttpResult reaches a
 * NetWorkCallBack on the main looper. The handler records each request's path, its common header
 * and whether base_url arrived. It answers id=2 with an error code and every other id with
 * success, and it holds id=3 until a latch opens so the screen can be destroyed while that request
 * is in flight.
 */
package com.zenlavex.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.BaseApiRequest;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * A presenter's request goes through BaseApiRequest to the host that startschool.server names and comes back
 * through NetWorkCallBack.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkCallBackTest {

    /**
     * Shape of RESULT in the JSON body; only name is read.
     */
    static class Course {
        String name;
    }

    interface CourseApis {
        /**
         * The base_url header names the key vip; the assertion below shows it turns into a /vip
         * path prefix and is not sent on to the server.
         */
        @GET("/app/courses/detail")
        @Headers("base_url:vip")
        Observable<HttpResult<Course>> detail(@Query("id") int id);
    }

    static class CourseApiManager extends BaseApiRequest {
        @Override
        protected Interceptor createCommonParamInterceptor(Context context) {
            // Adds CONSUMER-APP-NAME to every request; the server handler records it to prove that
            // the common interceptor ran.
            return chain -> chain.proceed(chain.request().newBuilder().header("CONSUMER-APP-NAME", "test").build());
        }

        @Override
        protected Interceptor createTokenInterceptor(Context context) {
            return null;
        }
    }

    static class CoursePresenter extends BasePresenter<BaseView> {
        final CourseApiManager manager = new CourseApiManager();

        CoursePresenter(BaseView view) {
            super(view);
        }

        void detail(int id, NetWorkCallBack<HttpResult<Course>> callBack) {
            // Hands the observable to BasePresenter.parse, which routes the result to the
            // callback's onNext or onErrorMessage depending on CODE.
            parse(manager.createService(CourseApis.class).detail(id), callBack, false);
        }
    }

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence the copy-on-write
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Only the destruction test counts it down; until then the id=3 request blocks its handler
     * thread for up to five seconds.
     */
    private final CountDownLatch answer = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress reads back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("CONSUMER-APP-NAME")
                    + " " + exchange.getRequestHeaders().containsKey("base_url"));
            if (exchange.getRequestURI().getQuery().equals("id=3")) {
                await(answer);
            }
            // Any query but id=2 gets CODE 200 with a course, while id=2 gets CODE 50123 with a
            // null RESULT, which the callback reports through onErrorMessage.
            String body = !exchange.getRequestURI().getQuery().equals("id=2")
                    ? "{\"CODE\":200,\"MESSAGE\":\"ok\",\"RESULT\":{\"name\":\"Excel 入门\"}}"
                    : "{\"CODE\":50123,\"MESSAGE\":\"课程未购买\",\"RESULT\":null}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the char count: "Excel 入门" is 8 chars but 6
            // ASCII bytes plus 2×3 = 12 bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        TestScreen.initRouter();
        // Set before init, so that requests built by the manager go to this server.
        System.setProperty("startschool.server", "http://127.0.0.1:" + server.getAddress().getPort());
        BaseApiRequest.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that later tests do not pick up the address of a stopped server.
        System.clearProperty("startschool.server");
    }

    @Test
    public void successAndErrorCodesComeBackThroughTheCallBack() throws Exception {
        TestScreen screen = Robolectric.buildActivity(TestScreen.class).setup().get();
        CoursePresenter presenter = new CoursePresenter(screen);
        List<String> results = new ArrayList<>();
        NetWorkCallBack<HttpResult<Course>> callBack = new NetWorkCallBack<HttpResult<Course>>() {
            @Override
            public void onNext(HttpResult<Course> data, boolean isSuccess) {
                results.add(data.getCode() + " " + data.getResult().name + " " + isSuccess);
            }

            @Override
            public void onErrorMessage(int code, String message) {
                results.add(code + " " + message);
            }
        };

        // Each call is awaited before the next one is issued, so results keep request order and
        // index 0 and 1 belong to ids 1 and 2.
        presenter.detail(1, callBack);
        waitFor(results, 1);
        presenter.detail(2, callBack);
        waitFor(results, 2);

        assertEquals("200 Excel 入门 true", results.get(0));
        assertEquals("50123 课程未购买", results.get(1));
        // the vip key maps to ${startschool.server}/vip; the base_url header is used up, the common one sent
        assertEquals("/vip/app/courses/detail?id=1 test false", requests.get(0));
    }

    @Test
    public void aResponseAfterTheScreenIsDestroyedReachesNoCallBack() throws Exception {
        ActivityController<TestScreen> controller = Robolectric.buildActivity(TestScreen.class).setup();
        List<String> results = new ArrayList<>();
        // The server holds id=3 until the latch opens.
        new CoursePresenter(controller.get()).detail(3, new NetWorkCallBack<HttpResult<Course>>() {
            @Override
            public void onNext(HttpResult<Course> data, boolean isSuccess) {
                results.add("next");
            }
        });
        // Polls for up to about five seconds until the server has recorded the request, so
        // destruction happens while the request is in flight and not before it is sent.
        for (int i = 0; i < 500 && requests.isEmpty(); i++) {
            Thread.sleep(10);
        }
        controller.pause().stop().destroy();
        answer.countDown();
        // Gives the released response time to arrive, then idles the main looper so that any late
        // delivery would run before results is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, requests.size());
        assertTrue(results.isEmpty());
    }

    private static void await(CountDownLatch latch) {
        try {
            // A five-second cap, so a handler whose latch is never counted down still finishes.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void waitFor(List<String> results, int size) throws InterruptedException {
        // Each pass sleeps 10 ms and idles the main looper, where the callbacks land; 500 passes
        // cap the wait at about five seconds.
        for (int i = 0; i < 500 && results.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", results.size() >= size);
    }
}
