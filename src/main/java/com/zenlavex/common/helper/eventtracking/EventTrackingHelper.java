/*
 * Builds analytics event records, caches them on the device through PmCacheHelper and uploads them
 * to the server in batches. All work goes through one shared instance, and newInstance must run
 * first because the other methods read the static context it stores. A single BaseDataEntity is
 * reused: setBaseCommonInfo fills the fixed device and app fields, setChangeCommonInfo refreshes
 * uid, network, device id and times, and each addEvent overload then writes its event fields and
 * stores the record. saveLocal appends the record to the cached list and calls collectionEvent
 * once the list holds CACHE_MAX_SIZE events. collectionEvent empties the cache before the request
 * and puts the batch back through saveFailedBatch if the upload fails.
 */
package com.zenlavex.common.helper.eventtracking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.entity.collection.BaseDataEntity;
import com.zenlavex.common.entity.collection.EventsCacheEntity;
import com.zenlavex.common.event.main.TrackingTickTaskStatusEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.DeviceUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;

import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 埋点功能
 */
public class EventTrackingHelper {

    /**
     * Count of cached events at which saveLocal starts an upload; for example, a cache of 9 plus
     * one new event reaches 10 and calls collectionEvent.
     */
    public static final int CACHE_MAX_SIZE = 10;
    /**
     * Milliseconds in ten minutes: 10 * 60 * 1000 = 600,000.
     */
    public static final int UPLOAD_FREQUENCY = 10 * 60 * 1000;

    /**
     * The single shared instance, volatile so the double-checked lock in newInstance sees a fully
     * built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile EventTrackingHelper sTrackingHelper;
    /**
     * Static and overwritten on every newInstance call; setChangeCommonInfo and getDeviceInfoStr
     * dereference it without a null check, so newInstance must have run before them.
     */
    protected static Context mContext;
    /**
     * One record reused for every event; each addEvent overwrites its fields in place rather than
     * creating a new object.
     */
    protected BaseDataEntity mDataEntity;

    /**
     * 获得全局实例
     */
    public static EventTrackingHelper newInstance(Context context) {
        // The application context is stored on every call, even when the instance already exists,
        // so no Activity is kept in the static field.
        mContext = context.getApplicationContext();
        // Double-checked locking: the outer check avoids taking the lock once the instance exists,
        // and the inner check stops two threads that both saw null from each creating one.
        if (sTrackingHelper == null) {
            synchronized (EventTrackingHelper.class) {
                if (sTrackingHelper == null) {
                    sTrackingHelper = new EventTrackingHelper();
                }
            }
        }
        return sTrackingHelper;
    }

    /**
     * 设置基础通用信息
     */
    public EventTrackingHelper setBaseCommonInfo() {
        // Start and end time are both the current moment.
        return setBaseCommonInfo(System.currentTimeMillis(), System.currentTimeMillis());
    }

    public EventTrackingHelper setBaseCommonInfo(long startTime) {
        return setBaseCommonInfo(startTime, System.currentTimeMillis());
    }

    /**
     * Replaces mDataEntity with a fresh record, but only when mContext is set; otherwise it
     * returns this and leaves the field as it was, possibly null.
     */
    public EventTrackingHelper setBaseCommonInfo(long startTime, long endTime) {
        if (mContext != null) {
            mDataEntity = new BaseDataEntity();
            // Uid is set only for a logged-in user; otherwise the new record keeps its default
            // uid.
            if (PmCacheHelper.getInstance().getUserInfo() != null) {
                //如果用户登录，则加上uid
                mDataEntity.setUid(PmCacheHelper.getInstance().getUserInfo().getUid());
            }
            mDataEntity.setApp_source("qidian-app");
            mDataEntity.setEt_version("2.9");
            mDataEntity.setApp_version(AppUtils.getAppVersionName(mContext.getApplicationContext()));
            // A start or end time of zero or less becomes the current time, so a caller passing 0
            // gets now.
            mDataEntity.setEvent_start_time(startTime <= 0 ? System.currentTimeMillis() : startTime);
            mDataEntity.setEvent_end_time(endTime <= 0 ? System.currentTimeMillis() : endTime);

            BaseDataEntity.DeviceInfoBean deviceInfoBean = new BaseDataEntity.DeviceInfoBean();
            // Device id is filled only when a non-empty custom id is cached.
            if (!TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
                deviceInfoBean.setDevice_id(PmCacheHelper.getInstance().getCustomDeviceId());
            }
            deviceInfoBean.setDevice_brand(DeviceUtils.getBrand());
            deviceInfoBean.setDevice_model(DeviceUtils.getModel());
            deviceInfoBean.setClient_type("App");
            deviceInfoBean.setOs_type("Android");
            deviceInfoBean.setOs_version(Build.VERSION.RELEASE);
            // Maps the network state to a label; a state outside these three cases leaves network
            // type unset.
            switch (NetworkStateUtils.getNetworkState(mContext.getApplicationContext())) {
                case NONE:
                    deviceInfoBean.setNetwork_type("Non");
                    break;
                case CELLULAR:
                    deviceInfoBean.setNetwork_type("Cellular");
                    break;
                case WIFI:
                    deviceInfoBean.setNetwork_type("WiFi");
                    break;
            }
            mDataEntity.setDevice_info(deviceInfoBean);
        }
        return this;
    }

    /**
     * 设置变化的通用信息
     */
    public EventTrackingHelper setChangeCommonInfo() {
        return setChangeCommonInfo(System.currentTimeMillis(), System.currentTimeMillis());
    }

    /**
     * Refreshes the fields that can change between events on the reused record; if no record
     * exists yet it is built first by setBaseCommonInfo.
     */
    public EventTrackingHelper setChangeCommonInfo(long startTime, long endTime) {
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            //如果用户登录，则加上uid
            mDataEntity.setUid(PmCacheHelper.getInstance().getUserInfo().getUid());
        } else {
            // Uid is reset to 0 when nobody is logged in, so a previous user's uid does not stay
            // on the reused record.
            mDataEntity.setUid(0);
        }
        //变化网络信息和时间信息
        if (mDataEntity.getDevice_info() != null) {
            switch (NetworkStateUtils.getNetworkState(mContext.getApplicationContext())) {
                case NONE:
                    mDataEntity.getDevice_info().setNetwork_type("Non");
                    break;
                case CELLULAR:
                    mDataEntity.getDevice_info().setNetwork_type("Cellular");
                    break;
                case WIFI:
                    mDataEntity.getDevice_info().setNetwork_type("WiFi");
                    break;
            }
            // Only fills a missing device id, so an id already on the record is kept.
            if (TextUtils.isEmpty(mDataEntity.getDevice_info().getDevice_id()) && !TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
                //如果没有设备id，添加自定义deviceid
                mDataEntity.getDevice_info().setDevice_id(PmCacheHelper.getInstance().getCustomDeviceId());
            }
        }
        // Overwrites the times that setBaseCommonInfo may have just written.
        setEventTime(startTime, endTime);

        return this;
    }

    /**
     * A time of zero or less becomes the current time; does nothing when no record exists.
     */
    public EventTrackingHelper setEventTime(long startTime, long endTime) {
        if (mDataEntity != null) {
            mDataEntity.setEvent_start_time(startTime <= 0 ? System.currentTimeMillis() : startTime);
            mDataEntity.setEvent_end_time(endTime <= 0 ? System.currentTimeMillis() : endTime);
        }
        return this;
    }

    /**
     * 添加要收集的事件
     */
    public EventTrackingHelper addEvent(BaseBindingActivity activity, String eventType, String eventObject, String eventLocation) {
        // The shorter overloads delegate to the six-argument version, using the current time and
        // no extra info where not given.
        return addEvent(activity, eventType, eventObject, eventLocation, System.currentTimeMillis(), null);
    }

    public EventTrackingHelper addEvent(BaseBindingActivity activity, String eventType, String eventObject, String eventLocation, long startTime) {
        return addEvent(activity, eventType, eventObject, eventLocation, startTime, null);
    }

    public EventTrackingHelper addEvent(BaseBindingActivity activity, String eventType, String eventObject, String eventLocation, Map<String, Object> eventInfo) {
        return addEvent(activity, eventType, eventObject, eventLocation, System.currentTimeMillis(), eventInfo);
    }

    /**
     * Order matters: common info is refreshed first, then event fields are written, then saveLocal
     * stores the record and may start an upload, and only after that is the page's last event
     * location updated.
     */
    public EventTrackingHelper addEvent(BaseBindingActivity activity, String eventType, String eventObject, String eventLocation, long startTime, Map<String, Object> eventInfo) {
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        // End time is always now; a start time of zero or less also becomes now, e.g. startTime 0
        // gives a zero-length event.
        setChangeCommonInfo(startTime <= 0 ? System.currentTimeMillis() : startTime, System.currentTimeMillis());
        mDataEntity.setEvent_type(eventType);
        // An empty eventObject writes nothing, so the reused record keeps whatever event object it
        // already held.
        if (!TextUtils.isEmpty(eventObject)) {
            mDataEntity.setEvent_object(eventObject);
        }
        mDataEntity.setEvent_location(eventLocation);
        // With a null activity the location prefix is not touched and keeps its earlier value;
        // with an activity it is the page's prefix or an empty string.
        if (activity != null) {
            if (!TextUtils.isEmpty(activity.mEventLocationPre)) {
                mDataEntity.setEvent_location_pre(activity.mEventLocationPre);
                LogUtils.logD("DataEvent2:事件页面：" + activity.getClass().getSimpleName() + "-->>事件来源：" + activity.mEventLocationPre);
            } else {
                mDataEntity.setEvent_location_pre("");
            }
        }
        // A null or empty map gives an empty JsonObject, so event info is never null on a stored
        // record.
        if (eventInfo != null && eventInfo.size() > 0) {
            mDataEntity.setEvent_info(JsonParseUtil.parseToJsonObject(eventInfo));
        } else {
            mDataEntity.setEvent_info(new JsonObject());
        }

        LogUtils.logD("DataEvent:------" + eventLocation + "----" + JsonParseUtil.parseToJson(mDataEntity));

        saveLocal();
        updatePageLastEventLocation(activity, eventLocation);
        return this;
    }

    public EventTrackingHelper addEvent(Fragment fragment, String eventType, String eventObject, String eventLocation) {
        return addEvent(fragment, eventType, eventObject, eventLocation, System.currentTimeMillis(), null);
    }

    public EventTrackingHelper addEvent(Fragment fragment, String eventType, String eventObject, String eventLocation, long startTime) {
        return addEvent(fragment, eventType, eventObject, eventLocation, startTime, null);
    }

    public EventTrackingHelper addEvent(Fragment fragment, String eventType, String eventObject, String eventLocation, Map<String, Object> eventInfo) {
        return addEvent(fragment, eventType, eventObject, eventLocation, System.currentTimeMillis(), eventInfo);
    }

    /**
     * Same flow as the Activity version, taking the location prefix from the host activity; if the
     * fragment is null or its activity is not a BaseBindingActivity, the prefix is left as it was.
     */
    public EventTrackingHelper addEvent(Fragment fragment, String eventType, String eventObject, String eventLocation, long startTime, Map<String, Object> eventInfo) {
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        setChangeCommonInfo(startTime <= 0 ? System.currentTimeMillis() : startTime, System.currentTimeMillis());
        mDataEntity.setEvent_type(eventType);
        if (!TextUtils.isEmpty(eventObject)) {
            mDataEntity.setEvent_object(eventObject);
        }
        mDataEntity.setEvent_location(eventLocation);
        if (fragment != null && fragment.getActivity() instanceof BaseBindingActivity) {
            if (!TextUtils.isEmpty(((BaseBindingActivity) fragment.getActivity()).mEventLocationPre)) {
                mDataEntity.setEvent_location_pre(((BaseBindingActivity) fragment.getActivity()).mEventLocationPre);
                LogUtils.logD("DataEvent2:事件页面：" + ((BaseBindingActivity) fragment.getActivity()).getClass().getSimpleName() + "-->>事件来源：" + ((BaseBindingActivity) fragment.getActivity()).mEventLocationPre);
            } else {
                mDataEntity.setEvent_location_pre("");
            }
        }
        if (eventInfo != null && eventInfo.size() > 0) {
            mDataEntity.setEvent_info(JsonParseUtil.parseToJsonObject(eventInfo));
        } else {
            mDataEntity.setEvent_info(new JsonObject());
        }

        LogUtils.logD("DataEvent:------" + eventLocation + "----" + JsonParseUtil.parseToJson(mDataEntity));

        saveLocal();
        updatePageLastEventLocation(fragment, eventLocation);
        return this;
    }

    /**
     * Event with no page: the location prefix is always empty and no page's last event location is
     * updated.
     */
    public EventTrackingHelper addEvent(String eventType, String eventObject, String eventLocation, Map<String, Object> eventInfo) {
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        setChangeCommonInfo(System.currentTimeMillis(), System.currentTimeMillis());
        mDataEntity.setEvent_type(eventType);
        if (!TextUtils.isEmpty(eventObject)) {
            mDataEntity.setEvent_object(eventObject);
        }
        mDataEntity.setEvent_location(eventLocation);
        mDataEntity.setEvent_location_pre("");
        if (eventInfo != null && eventInfo.size() > 0) {
            mDataEntity.setEvent_info(JsonParseUtil.parseToJsonObject(eventInfo));
        } else {
            mDataEntity.setEvent_info(new JsonObject());
        }

        LogUtils.logD("DataEvent:------" + eventLocation + "----" + JsonParseUtil.parseToJson(mDataEntity));

        saveLocal();
        return this;
    }

    /**
     * Builds the record like the Activity addEvent but appends it to the cache directly instead of
     * through saveLocal, so it never starts an upload, never posts TrackingTickTaskStatusEvent and
     * does not take the instance lock.
     */
    public EventTrackingHelper addEventToLocal(BaseBindingActivity activity, String eventType, String eventObject, String eventLocation, long startTime, Map<String, Object> eventInfo) {
        if (mDataEntity == null) {
            setBaseCommonInfo();
        }
        setChangeCommonInfo(startTime <= 0 ? System.currentTimeMillis() : startTime, System.currentTimeMillis());
        mDataEntity.setEvent_type(eventType);
        if (!TextUtils.isEmpty(eventObject)) {
            mDataEntity.setEvent_object(eventObject);
        }
        mDataEntity.setEvent_location(eventLocation);
        if (activity != null) {
            if (!TextUtils.isEmpty(activity.mEventLocationPre)) {
                mDataEntity.setEvent_location_pre(activity.mEventLocationPre);
                LogUtils.logD("DataEvent2:事件页面：" + activity.getClass().getSimpleName() + "-->>事件来源：" + activity.mEventLocationPre);
            } else {
                mDataEntity.setEvent_location_pre("");
            }
        }
        if (eventInfo != null && eventInfo.size() > 0) {
            mDataEntity.setEvent_info(JsonParseUtil.parseToJsonObject(eventInfo));
        } else {
            mDataEntity.setEvent_info(new JsonObject());
        }

        LogUtils.logD("DataEvent:------" + eventLocation + "----" + JsonParseUtil.parseToJson(mDataEntity));

        if (mContext != null && mDataEntity != null) {
            // Skips caching when there is no logged-in uid and no device id; for example, uid 0
            // with an empty device id returns here, which also skips updatePageLastEventLocation.
            if (mDataEntity.getUid() <= 0 && (mDataEntity.getDevice_info() == null || TextUtils.isEmpty(mDataEntity.getDevice_info().getDevice_id()))) {
                //用户未登录且没有设备id时不缓存数据
                return this;
            }
            // Reads the cached list, creates one if none exists, appends and writes the whole list
            // back.
            EventsCacheEntity newEventList = PmCacheHelper.getInstance().getDataEventList();
            if (newEventList == null) {
                newEventList = new EventsCacheEntity();
                newEventList.setEvents(new ArrayList<>());
            }
            newEventList.getEvents().add(mDataEntity);
            PmCacheHelper.getInstance().updateDataEventList(newEventList);
            LogUtils.logD("DataEvent--------保存成功：" + JsonParseUtil.parseToJson(newEventList));
        }

        updatePageLastEventLocation(activity, eventLocation);
        return this;
    }

    /**
     * 缓存事件到本地
     */
    public synchronized void saveLocal() {
        if (mContext != null && mDataEntity != null) {
            EventsCacheEntity newEventList = PmCacheHelper.getInstance().getDataEventList();
            if (newEventList == null) {
                newEventList = new EventsCacheEntity();
                newEventList.setEvents(new ArrayList<>());
            }
            newEventList.getEvents().add(mDataEntity);
            PmCacheHelper.getInstance().updateDataEventList(newEventList);
            LogUtils.logD("DataEvent--------保存成功：" + JsonParseUtil.parseToJson(newEventList));

            // At 10 or more cached events the batch is uploaded; below that a
            // TrackingTickTaskStatusEvent(false) is posted instead.
            if (!ArrayUtils.isEmpty(newEventList.getEvents()) && newEventList.getEvents().size() >= CACHE_MAX_SIZE) {
                collectionEvent();
            } else {
                RxBus.getInstance().post(new TrackingTickTaskStatusEvent(false));
            }
        }
    }

    /**
     * Puts a batch that failed to upload back into the cache, under the same lock as saveLocal.
     * If nothing was cached during the request, the failed batch becomes the cache again.
     * Otherwise it is appended after the newer events. For example, 3 new events plus a failed
     * batch of 10 gives 13 cached, with the failed ten last.
     */
    private synchronized void saveFailedBatch(EventsCacheEntity eventListEntity) {
        EventsCacheEntity saveToLocalEntity = PmCacheHelper.getInstance().getDataEventList();
        if (saveToLocalEntity == null || ArrayUtils.isEmpty(saveToLocalEntity.getEvents())) {
            PmCacheHelper.getInstance().updateDataEventList(eventListEntity);
        } else {
            saveToLocalEntity.getEvents().addAll(eventListEntity.getEvents());
            PmCacheHelper.getInstance().updateDataEventList(saveToLocalEntity);
        }
    }

    /**
     * 收集事件集合，并上报到服务器
     */
    public void collectionEvent() {
        EventsCacheEntity eventListEntity = PmCacheHelper.getInstance().getDataEventList();
        if (eventListEntity == null || ArrayUtils.isEmpty(eventListEntity.getEvents())) {
            RxBus.getInstance().post(new TrackingTickTaskStatusEvent(true));
            return;
        }
        // Serialized before the cache is cleared so the request body holds the full batch.
        String eventListJson = JsonParseUtil.parseToJson(eventListEntity);
        // The cache is emptied before sending, so events saved during the request start a new
        // list; saveFailedBatch merges the batch back into that list if the upload fails.
        PmCacheHelper.getInstance().updateDataEventList(null);
        LogUtils.logD("DataEvent--------上报事件集合：" + eventListJson);
        // JSON body with an explicit UTF-8 content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), eventListJson);
        // The request is subscribed on the RxJava io scheduler and passes the current time as its
        // first argument; no observeOn is applied.
        AppApiManager.getInstance().getApis().collectionEvent(System.currentTimeMillis(), requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<HttpResult>() {
                    @Override
                    public void onNext(HttpResult response) {
                        // A null response is neither logged nor re-cached.
                        if (response != null) {
                            // Only CODE_OK counts as success; any other code puts the batch back
                            // into the cache.
                            if (ApiCode.CODE_OK == response.CODE) {
                                LogUtils.logD("DataEvent--------上报成功");
                            } else {
                                LogUtils.logD("DataEvent--------上报失败：" + response.getMESSAGE() + "--" + response.CODE);
                                //上报失败，把数据重新保存
                                saveFailedBatch(eventListEntity);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logD("DataEvent--------上报失败:" + e.getMessage());
                        // A transport or parsing error also puts the batch back into the cache.
                        saveFailedBatch(eventListEntity);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 更新当前页面最后触发事件的承载位
     */
    public void updatePageLastEventLocation(Activity activity, String eventLocation) {
        // Only a BaseBindingActivity has the field; any other activity, or null, is ignored
        // because instanceof is false.
        if (activity instanceof BaseBindingActivity) {
            ((BaseBindingActivity) activity).mLastEventLocation = eventLocation;
            LogUtils.logD("DataEvent:当前页面：" + ((BaseBindingActivity) activity).getClass().getSimpleName() + "-->>最后触发事件的承载位：" + eventLocation);
        }
    }

    /**
     * 更新当前页面最后触发事件的承载位
     */
    public void updatePageLastEventLocation(Fragment fragment, String eventLocation) {
        // Writes to the host activity, so all fragments in one activity share a single last event
        // location.
        if (fragment != null && fragment.getActivity() instanceof BaseBindingActivity) {
            ((BaseBindingActivity) fragment.getActivity()).mLastEventLocation = eventLocation;
            LogUtils.logD("DataEvent:当前页面：" + ((BaseBindingActivity) fragment.getActivity()).getClass().getSimpleName() + "-->>最后触发事件的承载位：" + eventLocation);
        }
    }

    /**
     * Builds a separate device info object as JSON without touching mDataEntity; it carries no uid
     * and needs mContext to be set.
     */
    public String getDeviceInfoStr() {
        BaseDataEntity.DeviceInfoBean deviceInfoBean = new BaseDataEntity.DeviceInfoBean();
        if (!TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
            deviceInfoBean.setDevice_id(PmCacheHelper.getInstance().getCustomDeviceId());
        }
        deviceInfoBean.setDevice_brand(DeviceUtils.getBrand());
        deviceInfoBean.setDevice_model(DeviceUtils.getModel());
        deviceInfoBean.setClient_type("App");
        deviceInfoBean.setOs_type("Android");
        deviceInfoBean.setOs_version(Build.VERSION.RELEASE);
        switch (NetworkStateUtils.getNetworkState(mContext.getApplicationContext())) {
            case NONE:
                deviceInfoBean.setNetwork_type("Non");
                break;
            case CELLULAR:
                deviceInfoBean.setNetwork_type("Cellular");
                break;
            case WIFI:
                deviceInfoBean.setNetwork_type("WiFi");
                break;
        }
        return JsonParseUtil.parseToJson(deviceInfoBean);
    }

    /**
     * Returns the shared record itself, so changes made through it show up in later events.
     */
    public BaseDataEntity getDataEntity() {
        return mDataEntity;
    }
}
