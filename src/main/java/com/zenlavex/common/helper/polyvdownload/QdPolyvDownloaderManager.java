/*
 * Keeps one Polyv SDK downloader per video id and bitrate in a static map, and wires each new one
 * to a listener that copies progress into PolyvDownloadCacheHelper and posts
 * DownloadVideoListenerEvent objects over RxBus. initAllPolyvDownloader is meant to run first: it
 * stores the context that starting a download and the cache updates depend on, and it rebuilds
 * downloaders for the sections the cache still lists as downloading. switchDownloadState toggles a
 * section between running and stopped. deleteTask drops a downloader and deletes its files, and
 * getDownloaderErrorMessage turns SDK error types into user-facing Chinese text.
 */
package com.zenlavex.common.helper.polyvdownload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.zenlavex.common.event.download.DownloadVideoListenerEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.mediaplayer.PlayRecordHelper;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.helper.polyvdownload.listener.DownloaderStateListener;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.httpfile.FileSDCardUtil;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.network.enums.NetworkState;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 重写保利威视下载器
 */
public class QdPolyvDownloaderManager {

    //缓存 polyvDownloader
    private static final LinkedHashMap<String, PolyvDownloader> polyvDownloaderMap = new LinkedHashMap<>();

    /**
     * Set only by initAllPolyvDownloader and null until then; while it is null the listener skips
     * every cache write but still posts bus events, and starting a download passes it straight to
     * the SDK.
     */
    protected static Context mContext;

    /**
     * Returns the cached downloader for the section's vid and bitrate, or asks the SDK for one on
     * a miss and caches it; returns null when the section or its vid is missing.
     */
    public static PolyvDownloader getPolyvDownloader(DownloadSectionInfo sectionInfo) {
        if (sectionInfo == null || TextUtils.isEmpty(sectionInfo.getVid())) {
            return null;
        }
        // The SDK's own key format is reused, so entries here line up with the keys deleteTask
        // removes and with the file-name prefix it matches.
        String key = PolyvDownloaderManager.getKey(sectionInfo.getVid(), sectionInfo.getBitrate());
        PolyvDownloader tempDownloader = polyvDownloaderMap.get(key);
        if (null == tempDownloader) {
            tempDownloader = PolyvDownloaderManager.getPolyvDownloader(sectionInfo.getVid(), sectionInfo.getBitrate());
            polyvDownloaderMap.put(key, tempDownloader);
            // The listener is attached only when the entry is first created here, so later lookups
            // of the same vid and bitrate return the already-wired downloader without registering
            // a second listener.
            setDownloadListener(sectionInfo, tempDownloader);
        }

        return tempDownloader;
    }

    /**
     * 切换下载状态
     *
     * @param sectionInfo
     */
    public static void switchDownloadState(DownloadSectionInfo sectionInfo) {
        PolyvDownloader downloader = getPolyvDownloader(sectionInfo);
        if (downloader != null) {
            // A task that the SDK still holds in its waiting queue is left alone: it is neither
            // stopped nor started.
            if (PolyvDownloaderManager.isWaitingDownload(sectionInfo.getVid(), sectionInfo.getBitrate(), 0)) {
                return;
            }

            if (downloader.isDownloading()) {
                downloader.stop();
            } else {
                // Relies on mContext having been set by initAllPolyvDownloader; before that call
                // the SDK receives null here.
                downloader.start(mContext);
            }
        }
    }


    /**
     * 监听下载状态回调
     *
     * @param sectionInfo
     */
    public static void setDownloadListener(final DownloadSectionInfo sectionInfo, final PolyvDownloader polyvDownloader) {
        // The method returns silently when either argument is null, so the downloader gets no
        // callbacks.
        if (sectionInfo == null || polyvDownloader == null)
            return;

        DownloaderStateListener listener = new DownloaderStateListener() {

            @Override
            public void onStart() {
                LogUtils.logD("VideoCache:---->>下载开始：" + sectionInfo.getSectionTitle() + sectionInfo.getDownloadState());

                if (mContext != null) {
                    // Registers the section with the download cache as soon as the SDK reports a
                    // start, so it is listed even before any bytes arrive.
                    PolyvDownloadCacheHelper.getInstance().addSectionToCache(sectionInfo);
                }

                RxBus.getInstance().post(new DownloadVideoListenerEvent(1, sectionInfo));

            }

            @Override
            public void onDownload(long current, long total) {
                super.onDownload(current, total);
                // The section object is mutated in place, so every holder of this same instance
                // sees the latest byte counts.
                sectionInfo.setPercent(current);
                sectionInfo.setTotal(total);
                if (mContext != null) {
                    PolyvDownloadCacheHelper.getInstance().updateDownloadProgress(sectionInfo);
                }

                // A report with zero bytes still updates the cache, but no type 3 event is posted
                // for it.
                if (current > 0) {
                    DownloadVideoListenerEvent downloadVideoListenerEvent = new DownloadVideoListenerEvent(
                            3,
                            sectionInfo);
                    downloadVideoListenerEvent.setPercent(current);
                    downloadVideoListenerEvent.setTotal(total);
                    RxBus.getInstance().post(downloadVideoListenerEvent);
                }
                // Multiplying by 100L before dividing keeps the integer percentage exact; for
                // example current 512 and total 2048 gives 51200 / 2048 = 25, and a total of zero
                // logs 0 instead of dividing by zero.
                LogUtils.logD("VideoCache:---->>下载进度：" + sectionInfo.getSectionTitle() + (total > 0 ? (int) ((current * 100L) / total) : 0) + "%");

            }

            @Override
            public void onSpeed(int speed) {
                super.onSpeed(speed);
                DownloadVideoListenerEvent event = new DownloadVideoListenerEvent(
                        2, sectionInfo);
                event.setSpeed(speed);
                RxBus.getInstance().post(event);
            }

            @Override
            public void onDownloadSuccess(int bitrate) {
                LogUtils.logD("VideoCache:---->>下载完成--" + sectionInfo.getSectionTitle());
                // The bitrate from the callback overwrites the section's own value before the
                // cache is updated, so the stored record holds the bitrate actually downloaded.
                sectionInfo.setBitrate(bitrate);
                if (mContext != null) {
                    LogUtils.logD("VideoCache:---->>1从 缓存中 迁移 缓存完成");
                    PolyvDownloadCacheHelper.getInstance().downloadCompletedUpdate(sectionInfo);
                }
                RxBus.getInstance().post(new DownloadVideoListenerEvent(4, sectionInfo));
                Map<String, Object> params = new HashMap<>();
                params.put("course_id", sectionInfo.getCourseId());
                // Course type 5 records the section id under task_id, and every other type records
                // it under video_id; the section id must be a decimal integer string, or parseInt
                // throws NumberFormatException.
                params.put(5 == sectionInfo.getCourseType() ? "task_id" : "video_id", Integer.parseInt(sectionInfo.getSectionId()));
                EventTrackingHelper.newInstance(mContext).addEvent("download", "course_video", "user_my_downloads@download_item", params);
            }

            @Override
            public void onDownloadFail(@NonNull @NotNull PolyvDownloaderErrorReason errorReason) {
                //下载遇到错误时回调
                DownloadVideoListenerEvent event = new DownloadVideoListenerEvent(5, sectionInfo);
                event.setErrorReason(errorReason);
                RxBus.getInstance().post(event);
                // The text is built only for the log line; listeners receive the raw error reason
                // on the type 5 event.
                String msg = getDownloaderErrorMessage(errorReason.getType(), sectionInfo.getFileType());
                LogUtils.logD("VideoCache:---->>下载失败--" + sectionInfo.getSectionTitle() + "\n" + msg);
            }

            @Override
            public void onEnterWaiting() {
                super.onEnterWaiting();
                RxBus.getInstance().post(new DownloadVideoListenerEvent(6, sectionInfo));
                LogUtils.logD("VideoCache:---->>下载进入等待--" + sectionInfo.getSectionTitle());
            }

            @Override
            public void onStop() {
                super.onStop();
                RxBus.getInstance().post(new DownloadVideoListenerEvent(7, sectionInfo));
                LogUtils.logD("VideoCache:---->>下载暂停--" + sectionInfo.getSectionTitle());
            }

        };
        // One listener object serves all five registrations, so all of them share the same
        // captured section instance.
        polyvDownloader.setPolyvDownloadStartListener2(listener);
        polyvDownloader.setPolyvDownloadSpeedListener(listener);
        polyvDownloader.setPolyvDownloadProressListener2(listener);
        polyvDownloader.setPolyvDownloadWaitingListener(listener);
        polyvDownloader.setPolyvDownloadStopListener(listener);
    }

    /**
     * 初始化所有下载中的章节
     */
    public static void initAllPolyvDownloader(Context context) {
        // The context is stored on every call, even when the map is already filled and nothing
        // else happens.
        mContext = context;
        // Cached downloaders are rebuilt only while the map is empty, so a repeat call after any
        // lookup or earlier init leaves the map unchanged.
        if (polyvDownloaderMap.size() == 0) {
            List<DownloadSectionInfo> downloadingSectionCache = PolyvDownloadCacheHelper.getInstance().getDownloadingSectionCache();
            if (!ArrayUtils.isEmpty(downloadingSectionCache)) {
                for (int i = 0; i < downloadingSectionCache.size(); i++) {
                    // Null entries and entries without a vid are skipped; each remaining one gets
                    // a downloader and listener exactly as getPolyvDownloader would create them.
                    if (downloadingSectionCache.get(i) != null && !TextUtils.isEmpty(downloadingSectionCache.get(i).getVid())) {
                        String key = PolyvDownloaderManager.getKey(downloadingSectionCache.get(i).getVid(), downloadingSectionCache.get(i).getBitrate());
                        PolyvDownloader tempDownloader = PolyvDownloaderManager.getPolyvDownloader(downloadingSectionCache.get(i).getVid(), downloadingSectionCache.get(i).getBitrate());
                        polyvDownloaderMap.put(key, tempDownloader);
                        setDownloadListener(downloadingSectionCache.get(i), tempDownloader);
                    }
                }
            }
        }
    }

    /**
     * 删除下载任务：逐个停止下载并删除本地文件
     */
    public static void deleteTask(List<DownloadSectionInfo> sectionInfos) {
        // A null or empty list does nothing; entries that are null or lack a vid are skipped one
        // by one.
        if (ArrayUtils.isEmpty(sectionInfos)) {
            return;
        }
        for (DownloadSectionInfo sectionInfo : sectionInfos) {
            if (sectionInfo != null && !TextUtils.isEmpty(sectionInfo.getVid())) {
                deleteTask(sectionInfo.getVid(), sectionInfo.getBitrate(), sectionInfo.getFileType());
            }
        }
    }

    /**
     * 删除下载任务：停止并移除该 vid 与码率的下载器，删除下载目录 vid 文件夹下它的文件（文件夹空了一并删除）
     */
    public static void deleteTask(String vid, int bitrate, int fileType) {
        // The entry is removed from the map first, so a later getPolyvDownloader call for this vid
        // and bitrate builds a new downloader and wires a fresh listener.
        PolyvDownloader downloader = polyvDownloaderMap.remove(PolyvDownloaderManager.getKey(vid, bitrate));
        if (downloader != null) {
            // Stopping before the file deletion below keeps the downloader from writing into files
            // that are about to be deleted.
            downloader.stop();
        }
        File downloadDir = PolyvSDKClient.getInstance().getDownloadDir();
        // With no download directory or an empty vid, only the map entry is dropped and the
        // downloader stopped; no files are touched.
        if (downloadDir == null || TextUtils.isEmpty(vid)) {
            return;
        }
        File videoDir = new File(downloadDir, vid);
        // listFiles returns null when the vid folder does not exist or is not a directory, and the
        // loop is then skipped.
        File[] files = videoDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only names that begin with this vid and bitrate's key are deleted, so files of
                // other bitrates in the same folder stay.
                if (file.getName().startsWith(PolyvDownloaderManager.getKey(vid, bitrate))) {
                    file.delete();
                }
            }
        }
        // File.delete removes a directory only when it is empty, so the vid folder survives while
        // another bitrate's files remain and is removed once it holds none.
        videoDir.delete();
    }

    /**
     * 获取错误提示
     *
     * @param errorType
     * @return
     */
    @NonNull
    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType) {
        // Passing fileType 0 makes every message that depends on the file type name a video.
        return getDownloaderErrorMessage(errorType, 0);
    }

    /**
     * 获取错误提示
     *
     * @param errorType
     * @return
     */
    @NonNull
    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType, int fileType) {
        // fileType 0 selects 视频 and any other value selects 音频; for example VID_ERROR with
        // fileType 1 puts 音频 in both places its message uses the file type.
        String msg = "";
        String str = 0 == fileType ? "视频" : "音频";
        // errorType must be non-null, because switching on a null enum value throws
        // NullPointerException.
        switch (errorType) {
            case VID_IS_NULL:
                msg = str + "id不正确，请设置正确的视频id进行下载";
                break;
            case VID_ERROR:
                msg = str + "id不正确，请设置正确的" + str + "id进行下载";
                break;
            case VIDEO_STATUS_ERROR:
                msg = str + "状态异常，无法下载";
                break;
            case MULTIMEDIA_EMPTY:
                msg = "当前" + str + "无法下载，请向管理员反馈";
                break;
            case QUESTION_FORMAT_JSON_ERROR:
                msg = "当前" + str + "无法下载，请重新下载或者切换网络重新下载或者向管理员反馈";
                break;
            case QUESTION_NOT_DATA:
                msg = str + "问答数据加载失败，请重新下载";
                break;
            case MULTIMEDIA_LIST_EMPTY:
                msg = "当前" + str + "无法下载，请向管理员反馈";
                break;
            case VIDEO_NULL:
                msg = str + "信息加载失败，请重新下载";
                break;
            case VIDEO_LOAD_FAILURE:
                msg = "当前" + str + "无法下载，请向管理员反馈";
                break;
            case VIDEO_BITRATE_NOT_EXIST:
                msg = "当前" + str + "下载出错，请尝试切换码率进行下载或者向管理员反馈";
                break;
            case DIR_SPACE_LACK:
                msg = "检测到移动设备存储空间不足，请清除存储空间再重新下载";
                break;
            case DOWNLOAD_DIR_IS_NUll:
                msg = "检测到存储目录未设置，请先设置存储目录再重新下载";
                break;
            case EXTRA_DIR_IS_NUll:
                msg = "检测到资源目录未设置，请先设置存储目录再重新下载";
                break;
            case NOT_CREATE_DIR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case CAN_NOT_MKDIR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case NOT_CREATE_EXTRA_DIR:
                // This message and a few others, such as WRITE_VIDEO_JSON_ERROR and the two
                // VIDEO_JSON cases, name video directly and ignore fileType.
                msg = "当前视频无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case M3U8_NOT_DATA:
                msg = str + "数据加载失败，请重新下载";
                break;
            case CREATE_NOMEDIA_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case NOT_PERMISSION:
                msg = "非法下载，请向管理员反馈";
                break;
            case HLS_15X_ERROR:
                msg = "当前" + str + "无法下载，请向管理员反馈";
                break;
            case HLS_15X_URL_ERROR:
                msg = "当前" + str + "无法下载，请向管理员反馈";
                break;
            case HLS_SPEED_TYPE_IS_NULL:
                msg = str + "速度类型错误，请设置了速度类型后重新下载";
                break;
            case VIDEO_JSON_CLIENT_ERROR:
                msg = "视频加载失败，请检查网络设置";
                break;
            case VIDEO_JSON_SERVER_ERROR:
                msg = "视频加载失败，请联系管理员";
                break;
            case URL_IS_EMPTY:
                msg = "当前" + str + "无法下载，请向管理员反馈";
                break;
            case CREATE_M3U8_FILE_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case WRITE_M3U8_FILE_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case CREATE_VIDEO_JSON_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case WRITE_VIDEO_JSON_ERROR:
                msg = "当前视频无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case DELETE_ZIP_FILE_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case CREATE_VIDEO_TMP_FILE_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case DOWNLOAD_VIDEO_FILE_LENGTH_ERROR:
                msg = "当前" + str + "无法下载，请重新下载或者切换网络重新下载或者向管理员反馈";
                break;
            case DOWNLOAD_TS_ERROR:
                msg = str + "文件下载失败，请重新下载";
                break;
            case VIDEO_HTTP_CODE_ERROR:
                msg = "当前" + str + "无法下载，请重新下载或者切换网络重新下载或者向管理员反馈";
                break;
            case VIDEO_DOWNLOAD_ERROR:
                msg = "当前" + str + "无法下载，请删除后重新下载或者切换网络重新下载或者向管理员反馈";
                break;
            case VIDEO_RENAME_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case UNZIP_FILE_ERROR:
                msg = "当前" + str + "解压失败，请尝试删除视频再次下载或者切换网络再次下载或者向管理员反馈";
                break;
            case CREATE_ZIP_TMP_FILE_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case CREATE_UNZIP_DIR_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case DOWNLOAD_ZIP_FILE_LENGTH_ERROR:
                msg = "当前" + str + "无法下载，请重新下载或者切换网络重新下载或者向管理员反馈";
                break;
            case ZIP_HTTP_CODE_ERROR:
                msg = "当前" + str + "无法下载，请重新下载或者切换网络重新下载或者向管理员反馈";
                break;
            case ZIP_DOWNLOAD_ERROR:
                msg = "当前" + str + "下载出错，请删除后重新下载或者切换网络重新下载或者向管理员反馈";
                break;
            case ZIP_RENAME_ERROR:
                msg = "当前" + str + "无法下载，请重启手机再次下载或者向管理员反馈";
                break;
            case RUNTIME_EXCEPTION:
                msg = "当前" + str + "无法下载，请向管理员反馈";
                break;
            case NETWORK_DENIED:
                msg = "无法连接网络，请连接网络后下载";
                break;
            case WRITE_EXTERNAL_STORAGE_DENIED:
                msg = "检测到拒绝写入存储设备，请先为应用程序分配权限，再重新下载";
                break;
            case GET_VIDEO_INFO_ERROR:
                msg = str + "信息加载失败，请重新下载";
                break;
            case MEDIA_UNKNOWN:
                msg = "SD卡不可用，请重启手机或者更换SD卡或者向管理员反馈";
                break;
            case MEDIA_REMOVED:
                msg = "SD卡被移除，请重启手机或者向管理员反馈";
                break;
            case MEDIA_UNMOUNTED:
                msg = "SD卡存在但未安装，请重新安装SD卡或者向管理员反馈";
                break;
            case MEDIA_CHECKING:
                msg = "SD卡正在进行磁盘检查中，请稍后下载或者重启手机或者向管理员反馈";
                break;
            case MEDIA_NOFS:
                msg = "SD卡空白或正在使用不受支持的文件系统，请重启手机或者更换SD卡或者向管理员反馈";
                break;
            case MEDIA_MOUNTED_READ_ONLY:
                msg = "SD卡不能写入，请重启手机或者向管理员反馈";
                break;
            // These four storage states fall through to one shared message, the same text
            // MEDIA_UNKNOWN returns.
            case MEDIA_SHARED:
            case MEDIA_BAD_REMOVAL:
            case MEDIA_UNMOUNTABLE:
            case MEDIA_EJECTING:
                msg = "SD卡不可用，请重启手机或者更换SD卡或者向管理员反馈";
                break;
            case AUDIO_NOT_EXIST:
                msg = str + "文件不存在，无法下载，请尝试切换网络重新下载或者向管理员反馈";
                break;
            // Any error type not listed above, including any the SDK adds later, gets the generic
            // cannot-download message.
            default:
                msg = "当前" + str + "无法下载，请向管理员反馈";
                break;
        }

        // The result is never null: every case assigns msg, and the default covers the rest.
        return msg;
    }


    public static void initPolyvDownloadPlaceholder() {
    }
}
