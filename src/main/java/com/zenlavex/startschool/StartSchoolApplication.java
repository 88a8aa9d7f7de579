/*
 * Sets up the whole process and holds shared state. onCreate first moves the app's own lifecycle
 * to CREATED. It then wires routing, the activity stack, foreground/background tracking and
 * network monitoring, and finally subscribes to the event-tracking switch. Changes such as
 * front/back, network state and alias reset are posted on RxBus as events instead of being called
 * directly. The app is its own LifecycleOwner, so its RxBus subscription is bound to the registry,
 * which reaches DESTROYED only in onTerminate.
 */
package com.zenlavex.startschool;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alibaba.android.arouter.core.RouterMapRegister;
import com.zenlavex.common.event.AppFrontBackChangeEvent;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.main.TrackingTickTaskStatusEvent;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.task.TickTask;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.ActivityStackManager;
import com.zenlavex.lib_base.helper.AppFrontBackHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.network.enums.NetworkState;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description: 应用的 Application，由 HotFixApplication 的 @SophixEntry 创建并接管生命周期。
 * 路由、页面栈、前后台、网络状态与埋点定时上报在此初始化；旧版页面调用的静态方法也由此提供。
 */
public class StartSchoolApplication extends BaseApp implements LifecycleOwner {

    // 旧版页面的后台任务（文件、音频下载）
    private static final ExecutorService sCommandExecutor = Executors.newCachedThreadPool();

    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    /**
     * The last network state posted, so that only real changes are broadcast.
     */
    private NetworkState mNetworkState;
    /**
     * The running upload task, or null when stopped; at most one exists at a time.
     */
    private TickTask mTrackingTickTask;

    public static StartSchoolApplication getInstance() {
        // Casts the instance that BaseApp holds.
        return (StartSchoolApplication) BaseApp.getInstance();
    }

    public static StartSchoolApplication getStartSchoolInstance() {
        return getInstance();
    }

    public static void executeCommand(Runnable command) {
        // A cached pool reuses idle threads and makes a new one whenever none is free, so commands
        // never wait in a queue.
        sCommandExecutor.execute(command);
    }

    /**
     * 登录后重设推送别名与标签
     */
    public static void setJPushAliasAndTags() {
        // Only posts the event; the reset itself is done by whoever subscribes to
        // ResetAliasTagsEvent.
        RxBus.getInstance().post(new ResetAliasTagsEvent(1));
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Moved to CREATED before initModuleData subscribes with this object as its lifecycle
        // owner.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        initModuleApp(this);
        initModuleData(this);
    }

    @Override
    public void onTerminate() {
        // 只在模拟的进程环境中调用：结束应用级的订阅
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        super.onTerminate();
    }

    @Override
    public void initModuleApp(Application app) {
        // 路由表，ARouter 须在第一个页面注入参数前初始化完成
        RouterMapRegister.register();
        ARouterHelper.init(app, false);

        // 页面栈与前后台切换
        app.registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        app.registerActivityLifecycleCallbacks(AppFrontBackHelper.getInstance());
        AppFrontBackHelper.getInstance().setOnAppStatusListener(new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                // The flag is updated before the event goes out, so subscribers that read it see
                // the new value.
                mIsFront = true;
                RxBus.getInstance().post(new AppFrontBackChangeEvent(true));
            }

            @Override
            public void onBack() {
                mIsFront = false;
                RxBus.getInstance().post(new AppFrontBackChangeEvent(false));
            }
        });

        // 网络状态改变
        mNetworkState = NetworkStateUtils.getNetworkState(app);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The request is empty, and each network gained or lost triggers a recheck of the overall
        // state instead of using the Network passed in.
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                checkNetworkState();
            }

            @Override
            public void onLost(@NonNull Network network) {
                checkNetworkState();
            }
        });
    }

    @Override
    public void initModuleData(Application app) {
        // 埋点定时上报：有待上报的事件时开始，缓存清空后停止
        RxBus.getInstance().toObservable(this, TrackingTickTaskStatusEvent.class).subscribe(event -> {
            // Stop ends and drops the task. Start creates a task only when none is running, so
            // repeated start events never stack tasks.
            if (event.isStop()) {
                if (mTrackingTickTask != null) {
                    mTrackingTickTask.stop();
                    mTrackingTickTask = null;
                }
            } else if (mTrackingTickTask == null) {
                mTrackingTickTask = new TickTask("TrackingTickTask") {
                    @Override
                    public void onTick(int index) {
                        EventTrackingHelper.newInstance(getApplicationContext()).collectionEvent();
                    }
                }.setIntervalWithFixedDelay(EventTrackingHelper.UPLOAD_FREQUENCY);
                mTrackingTickTask.postAsync();
            }
        }).isDisposed();
    }

    private void checkNetworkState() {
        // Whole states are compared, so a network change that leaves the state the same, such as
        // one Wi-Fi network replacing another, posts nothing.
        NetworkState state = NetworkStateUtils.getNetworkState(this);
        if (state != mNetworkState) {
            mNetworkState = state;
            RxBus.getInstance().post(new NetWorkStateChangeEvent(state));
        }
    }
}
