/*
 * Reports video watch progress to the server, or caches it locally when offline. updateRecord
 * turns the gap between the last playback position and a given time into whole seconds watched,
 * capped at 60. It sends that figure to one of two course endpoints, or, with no network, folds it
 * into a cached entry found by course id and video id. The cache list is loaded from PmCacheHelper
 * JSON in the constructor and written back as JSON after each change.
 * checkUpdateLocalPlayRecordToRemote later uploads every cached entry, removes the accepted ones
 * and saves what remains.
 */
package com.zenlavex.common.helper.mediaplayer;

import android.text.TextUtils;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.studycenter.studyclass.UpdateRecordStudyBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.polyvdownload.bean.LocalPlayCacheEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.helper.AppFrontBackHelper;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayRecordHelper {
    /**
     * In-memory offline play records, rewritten as JSON to PmCacheHelper after each add, replace
     * or upload pass; initCacheList replaces the whole reference.
     */
    private List<LocalPlayCacheEntity> mLocalPlayCacheList;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * helper to other threads.
     */
    private static volatile PlayRecordHelper sRecordHelper;

    public PlayRecordHelper() {
        // Loads the persisted records, so every instance, shared or not, starts from what
        // PmCacheHelper holds.
        initCacheList();
    }

    public static PlayRecordHelper getInstance() {
        if (null == sRecordHelper) {
            synchronized (PlayRecordHelper.class) {
                // Second null check inside the lock keeps two threads that both saw null from each
                // building a helper.
                if (null == sRecordHelper) {
                    sRecordHelper = new PlayRecordHelper();
                }
            }
        }
        return sRecordHelper;
    }

    /**
     * 上报播放进度记录，无网络时写入本地播放缓存。
     *
     * @param playInfo
     * @param updateTime
     */
    public void updateRecord(final PlayInfo playInfo,
                             long updateTime) {
        if (null != playInfo) {
            // Both values are treated as milliseconds, and Math.abs makes their order irrelevant;
            // e.g. position 125000 and updateTime 95000 give 30000 ms, so 30 s. Integer division
            // floors, so a gap under 1000 ms gives 0.
            long playTime = Math.abs(playInfo.getLastCurrentPosition() - updateTime) / 1000;
            /**
             * 如果播放时长超过60秒直接按60秒上传
             */
            if (playTime > 60L) {
                playTime = 60L;
            }
            /**
             * 播放时长在1秒以上才上传
             */
            if (playTime <= 0) {
                return;
            }
            // Offline: the seconds are merged into the local cache instead of sent, and no request
            // is made.
            if (!NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
                checkAndUpdateLocalPlayCache(playInfo, playTime);
                return;
            }
            // Final copy so the anonymous observers below can use it in their log lines, since
            // playTime itself was reassigned.
            final long finalWatchLength = playTime;
            BaseBindingActivity activity = null;
            // When the top activity is a BaseBindingActivity, its mEventLocationPre goes out as
            // the last request argument; otherwise null is sent. A null referent fails instanceof,
            // so activity stays null.
            if (null != AppFrontBackHelper.getInstance().getTopActivity()
                    && AppFrontBackHelper.getInstance().getTopActivity().get() instanceof BaseBindingActivity) {
                activity = (BaseBindingActivity) AppFrontBackHelper.getInstance().getTopActivity().get();
            }
            // Only these two play types send anything; any other type drops the record without
            // caching it.
            switch (playInfo.getPlayType()) {
                case Constant.PLAY_TYPE.SPECIAL_COURSE:
                    // Special courses send getCourseId; the position goes out in seconds along
                    // with the capped watch length. The request runs on the io scheduler, and its
                    // result is handled on the main thread.
                    CourseApiManager.getInstance().getApis().updatePlayRecord(
                            String.valueOf(playInfo.getCourseId()),
                            playInfo.getVideoId(),
                            playInfo.getLastCurrentPosition() / 1000,
                            playTime,
                            playInfo.getBitrate(),
                            playInfo.getSpeed(),
                            "cls_player_floating_bar",
                            null != activity ? activity.mEventLocationPre : null)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DefaultObserver<HttpResult>() {
                                @Override
                                public void onNext(HttpResult httpResult) {
                                    // Only success is logged; errors are ignored, so a failed
                                    // online report is not retried or cached.
                                    if (null != httpResult
                                            && ApiCode.CODE_OK == httpResult.getCode()) {
                                        LogUtils.logD("VideoCache:---->>" + "保利播放进度记录-悬浮窗：" + playInfo.getVideoId() + "----->"
                                                + playInfo.getLastCurrentPosition() / 1000 + ":" + finalWatchLength);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                    break;
                case Constant.PLAY_TYPE.SKILL_COURSE:
                    // A skill course with a video id of 0 or less sends nothing.
                    if (playInfo.getVideoId() > 0) {
                        // Skill courses send getId rather than getCourseId and pass the extra
                        // "cls_task" argument.
                        CourseApiManager.getInstance().getApis().updateVideoStudyRecord(
                                String.valueOf(playInfo.getId()),
                                playInfo.getVideoId(),
                                playInfo.getLastCurrentPosition() / 1000,
                                playTime,
                                playInfo.getBitrate(),
                                playInfo.getSpeed(),
                                "cls_task",
                                "cls_player_floating_bar",
                                null != activity ? activity.mEventLocationPre : null)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DefaultObserver<HttpResult<UpdateRecordStudyBean>>() {
                                    @Override
                                    public void onNext(HttpResult<UpdateRecordStudyBean> httpResult) {
                                        if (null != httpResult
                                                && ApiCode.CODE_OK == httpResult.getCode()) {
                                            LogUtils.logD("VideoCache:---->>" + "保利播放进度记录-悬浮窗：" + playInfo.getVideoId() + "----->"
                                                    + playInfo.getLastCurrentPosition() / 1000 + ":" + finalWatchLength);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 检测并更新本地播放缓存列表
     *
     * @param playInfo
     * @param playTime
     */
    private void checkAndUpdateLocalPlayCache(PlayInfo playInfo, long playTime) {
        // Looks up an existing entry with the same course id and video id.
        LocalPlayCacheEntity playCacheEntity = getLocalPlayCache(playInfo.getCourseId(), playInfo.getVideoId());
        if (null == playCacheEntity) {
            // A new entry always gets the SPECIAL_COURSE type. Its time mark is the current
            // position in seconds and its watch length is this report's seconds.
            playCacheEntity = new LocalPlayCacheEntity();
            playCacheEntity.setCourseId(playInfo.getCourseId());
            playCacheEntity.setCourseType(Constant.PLAY_TYPE.SPECIAL_COURSE);
            playCacheEntity.setVideoId(playInfo.getVideoId());
            playCacheEntity.setTimeMark(playInfo.getLastCurrentPosition() / 1000);
            playCacheEntity.setWatchLength(playTime);
        } else {
            // The existing entry is changed in place, so the list already holds it. The time mark
            // takes the latest position and watch length accumulates, e.g. 40 + 25 = 65.
            playCacheEntity.setTimeMark(playInfo.getLastCurrentPosition() / 1000);
            playCacheEntity.setWatchLength(playCacheEntity.getWatchLength() + playTime);
        }
        // Persists the entry through the replace-or-append path.
        checkUpdateLocalPlayCache(playCacheEntity);
    }

    /**
     * 对比并更新播放缓存
     *
     * @param localPlayCache
     */
    public void checkUpdateLocalPlayCache(LocalPlayCacheEntity localPlayCache) {
        LogUtils.logD("VideoCache:---->>" + "更新播放缓存信息：" + localPlayCache);
        // getUserLocalPlayCache also guarantees the list is non-null for the add below. The first
        // entry equal to the argument is replaced, the whole list is saved, and the method
        // returns.
        if (!ArrayUtils.isEmpty(getUserLocalPlayCache())) {
            for (int i = 0; i < mLocalPlayCacheList.size(); i++) {
                if (localPlayCache.equals(mLocalPlayCacheList.get(i))) {
                    mLocalPlayCacheList.set(i, localPlayCache);
                    PmCacheHelper.getInstance().updateUserLocalPlayCache(
                            JsonParseUtil.parseToJson(mLocalPlayCacheList));
                    LogUtils.logD("VideoCache:---->>" + "更新本地播放记录\n"
                            + JsonParseUtil.parseToJson(mLocalPlayCacheList));
                    return;
                }
            }
        }
        // With no equal entry, or an empty list, the record is appended and the full list is
        // saved.
        mLocalPlayCacheList.add(localPlayCache);
        PmCacheHelper.getInstance().updateUserLocalPlayCache(
                JsonParseUtil.parseToJson(mLocalPlayCacheList));
        LogUtils.logD("VideoCache:---->>" + "新增本地播放记录\n"
                + JsonParseUtil.parseToJson(mLocalPlayCacheList));
    }

    /**
     * 检测并上传本地播放记录到服务器
     */
    public void checkUpdateLocalPlayRecordToRemote() {
        LogUtils.logD("\n" + "VideoCache:---->>" + "开始检测上报本地播放记录");
        if (!ArrayUtils.isEmpty(getUserLocalPlayCache())) {
            LogUtils.logD("VideoCache:---->>" + "检测上报本地播放记录\n"
                    + JsonParseUtil.parseToJson(mLocalPlayCacheList));
            // updateList gathers accepted entries. completeNum is a one-element array so the
            // anonymous observers can increment one shared counter. All callbacks are observed on
            // the main thread, so the increments do not overlap.
            final List<LocalPlayCacheEntity> updateList = new ArrayList<>();
            final int[] completeNum = {0};
            /**
             * 遍历本地缓存的播放记录
             */
            for (int i = 0; i < mLocalPlayCacheList.size(); i++) {
                final LocalPlayCacheEntity playCacheEntity = mLocalPlayCacheList.get(i);
                // Null entries are skipped and send no request.
                if (null != playCacheEntity) {
                    /**
                     * 发送上报本地播放记录
                     */
                    CourseApiManager.getInstance().getApis().checkUpdateLocalPlayRecord(
                            playCacheEntity.getCourseId(),
                            playCacheEntity.getVideoId(),
                            playCacheEntity.getTaskId(),
                            playCacheEntity.getTimeMark(),
                            playCacheEntity.getWatchLength())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .subscribe(new Observer<HttpResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(HttpResult result) {
                                    // Only CODE_OK marks an entry as uploaded; any other code
                                    // leaves it cached for the next pass.
                                    if (ApiCode.CODE_OK == result.getCode()) {
                                        updateList.add(playCacheEntity);
                                        LogUtils.logD("VideoCache:---->>" + "上传播放记录成功："
                                                + "CourseId>>" + playCacheEntity.getCourseId()
                                                + "  VideoId>>" + playCacheEntity.getVideoId());
                                    } else {
                                        LogUtils.logD("VideoCache:---->>" + "上传播放记录失败："
                                                + result.getCode() + result.getMESSAGE()
                                                + " CourseId>>" + playCacheEntity.getCourseId() + "  VideoId>>" + playCacheEntity.getVideoId());
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    LogUtils.logD("VideoCache:---->>" + "上传播放记录失败："
                                            + t.toString() + " CourseId>>" + playCacheEntity.getCourseId()
                                            + "  VideoId>>" + playCacheEntity.getVideoId());
                                    // A failed request is counted as finished, since Rx sends no
                                    // onComplete after onError; without this call the cleanup
                                    // below could not run.
                                    onComplete();
                                }

                                @Override
                                public void onComplete() {
                                    // Cleanup runs when the finished count reaches the list's
                                    // current size. removeAll then drops the accepted entries, and
                                    // the remaining list is saved.
                                    if (++completeNum[0] == mLocalPlayCacheList.size()) {
                                        LogUtils.logD("VideoCache:---->>" + "已上传本地播放记录\n"
                                                + JsonParseUtil.parseToJson(updateList));
                                        mLocalPlayCacheList.removeAll(updateList);
                                        LogUtils.logD("VideoCache:---->>" + "剩余本地播放记录\n"
                                                + JsonParseUtil.parseToJson(mLocalPlayCacheList));
                                        PmCacheHelper.getInstance().updateUserLocalPlayCache(
                                                JsonParseUtil.parseToJson(mLocalPlayCacheList));
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * 通过CourseId与VideoId获取本地播放记录
     *
     * @param courseId
     * @param videoId
     * @return
     */
    public LocalPlayCacheEntity getLocalPlayCache(int courseId, int videoId) {
        // Returns the first entry matching both ids, or null when none matches or the list is
        // empty; the first call also makes the list non-null.
        if (!ArrayUtils.isEmpty(getUserLocalPlayCache())
                && !ArrayUtils.isEmpty(mLocalPlayCacheList)) {
            for (int i = 0; i < mLocalPlayCacheList.size(); i++) {
                if (courseId == mLocalPlayCacheList.get(i).getCourseId()
                        && videoId == mLocalPlayCacheList.get(i).getVideoId()) {
                    return mLocalPlayCacheList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 返回本地播放记录列表
     *
     * @return
     */
    public List<LocalPlayCacheEntity> getUserLocalPlayCache() {
        // Lazily creates an empty list so callers never receive null.
        if (null == mLocalPlayCacheList) {
            mLocalPlayCacheList = new ArrayList<>();
        }
        return mLocalPlayCacheList;
    }

    /**
     * 初始化本地播放记录缓存
     */
    public void initCacheList() {
        String playCacheList = PmCacheHelper.getInstance().getUserLocalPlayCache();
        // A missing or empty stored string yields an empty list. Otherwise the JSON is parsed into
        // LocalPlayCacheEntity items, replacing the current list.
        if (TextUtils.isEmpty(playCacheList)) {
            mLocalPlayCacheList = new ArrayList<>();
        } else {
            mLocalPlayCacheList = JsonParseUtil.parseToPureList(
                    playCacheList, LocalPlayCacheEntity.class);
        }
        LogUtils.logD("VideoCache:---->>" + "本地播放记录缓存\n"
                + JsonParseUtil.parseToJson(mLocalPlayCacheList));
    }
}
