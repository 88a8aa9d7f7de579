/*
 * Drives a video task screen: it requests the task detail, the next task, a live task's detail and
 * study-record updates, and reports each outcome to UiView. It also turns device rotation into
 * portrait and landscape calls. initialOrientation, run from onCreate, builds a RotationObserver
 * that follows the system auto-rotate setting and a PlayerOrientationListener that maps sensor
 * angles to changeToPortrait or changeToLandscape. The observer is registered only between
 * onResume and onPause, and the listener does nothing until setChangeOrientation(true). When a
 * fetched task also has a downloaded copy, getPerformanceEndTime refreshes that cache's
 * entitlement end time.
 */
package com.zenlavex.course.ui.skill;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.studycenter.studyclass.NextTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.entity.studycenter.studyclass.UpdateRecordStudyBean;
import com.zenlavex.common.entity.studycenter.studyclass.VideoTaskDetailBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.widget.CustomToast;

public class TaskByVideoContract {
    /**
     * Results reach the view only through these callbacks: the network callbacks in Presenter call
     * the data methods, and PlayerOrientationListener calls the two orientation methods.
     */
    public interface UiView extends BaseView {
        /**
         * bean is null on every error path, and on a failed response it is whatever the response
         * carries, so implementations must accept null.
         */
        void notifyDetailData(VideoTaskDetailBean bean, boolean ifGetDetailOk);

        void updateTaskStatus(boolean completed);

        void getNextLiveTaskInfoResult(String taskId, TaskDetailBean response);

        //横屏
        void changeToLandscape(boolean isReverseLandscape);

        //竖屏
        void changeToPortrait(boolean isReverseLandscape);

        /**
         * result is passed exactly as received even when ifGetDetailOk is false, so it may be
         * null.
         */
        void updateNextTaskData(NextTaskBean result, boolean ifGetDetailOk);
    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Created in initialOrientation and registered only while the screen is resumed.
         */
        private RotationObserver mRotationObserver;

        /**
         * 用于检查是否允许屏幕旋转
         */
        private boolean mChangeOrientation;

        /**
         * Enabled only while system auto-rotate is on; it is nulled in onDestroy, so a late
         * RotationObserver.onChange becomes a no-op.
         */
        private PlayerOrientationListener mPlayerOrientationListener;

        public Presenter(UiView view) {
            super(view);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            // Must run here, before onResume, because onResume skips registering the observer
            // while it is still null.
            initialOrientation();
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            super.onResume(owner);
            if (null != mRotationObserver) {
                mRotationObserver.register();
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            super.onPause(owner);
            if (null != mRotationObserver) {
                // Paired with the register in onResume, so the observer is attached only while the
                // screen is in front.
                mRotationObserver.unregister();
            }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            super.onDestroy(owner);
            if (null != mPlayerOrientationListener) {
                // Disabling stops sensor callbacks; clearing the field is what the null checks in
                // RotationObserver rely on.
                mPlayerOrientationListener.disable();
                mPlayerOrientationListener = null;
            }
        }

        public void getVideoTaskDetail(String taskId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_getting_video_data));
            // The uid is read straight from the cached user info, so that info must already be
            // present.
            parse(
                    StudyCenterApiManager.getInstance().getApis()
                            .getVideoTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserInfo().getUid()), taskId),
                    new NetWorkCallBack<HttpResult<VideoTaskDetailBean>>() {
                        @Override
                        public void onNext(HttpResult<VideoTaskDetailBean> result, boolean ifGetDetailOk) {
                            // Only a successful response with task info can trigger the cache
                            // refresh; a null downloaded-section lookup for this course and task
                            // means no extra request is made.
                            if (ifGetDetailOk) {
                                if (null != result.getResult() && null != result.getResult().getTaskInfo()) {
                                    DownloadSectionInfo cacheSection = PolyvDownloadCacheHelper.getInstance().
                                            getDownloadedSectionInfo(result.getResult().getTaskInfo().getCourseId(), taskId);
                                    if (null != cacheSection) {
                                        //获取到缓存就更新课程购买权限
                                        getPerformanceEndTime(result.getResult().getTaskInfo().getCourseId(), result.getResult());
                                    }
                                }
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_request_data_fail));
                            }
                            // Runs for both successful and failed responses, so the view gets
                            // exactly one notifyDetailData per response; on failure the error
                            // toast above comes first.
                            mView.notifyDetailData(result.getResult(), ifGetDetailOk);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            // Prefers the server's message and falls back to the generic failure
                            // string when it is empty.
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                            mView.notifyDetailData(null, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The throwable is turned into a message; this path uses a plain short
                            // toast rather than the view's error toast, but still notifies the
                            // view with null data.
                            String errorMessage = NetworkError.error(mContext, e);
                            CustomToast.showShort(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_request_data_fail) : errorMessage);
                            mView.notifyDetailData(null, false);
                        }
                    }
            );
        }

        /**
         * 获取课程权益有效期
         * 用于判断视频缓存是否过期
         */
        public void getPerformanceEndTime(int courseId, VideoTaskDetailBean taskDetail) {
            // Only onNext is handled, so a failed authority check leaves the cached record
            // unchanged and shows nothing. The course id is encoded before it is sent.
            parse(
                    CourseApiManager.getInstance().getApis()
                            .checkAuthority(EncryptDecryptUtils.encodeId(courseId), -1),
                    new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {
                        @Override
                        public void onNext(HttpResult<CourseAuthorityResultEntity> result, boolean ifGetOk) {
                            // On success both the end time and the whole task detail, serialised
                            // to JSON, are stored for courseId.
                            if (ifGetOk && null != result.getResult()) {
                                //更新到db
                                PolyvDownloadCacheHelper.getInstance().updateCacheCourseInfo(courseId,
                                        result.getResult().getPerformanceEndTime(), JsonParseUtil.parseToJson(taskDetail));
                            }
                        }
                    }
            );
        }

        /**
         * Read by PlayerOrientationListener on every sensor event; until true is passed, rotation
         * is ignored even with auto-rotate on.
         */
        public void setChangeOrientation(boolean changeOrientation) {
            mChangeOrientation = changeOrientation;
        }

        private void initialOrientation() {
            // new Handler() binds to the calling thread's Looper, so observer callbacks arrive on
            // the thread that runs onCreate.
            mRotationObserver = new RotationObserver(new Handler());
            mPlayerOrientationListener = new PlayerOrientationListener(mContext);
            // The auto-rotate setting is read once here, with 0 (off) as the default when it is
            // unset; later changes come through RotationObserver.onChange.
            int rotation = Settings.System.getInt(mContext.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0);
            if (rotation == 1) {
                mPlayerOrientationListener.enable();
            } else {
                mPlayerOrientationListener.disable();
            }
        }

        /**
         * 获取下个任务信息
         */
        public void getNextTaskDetail(String taskId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_getting_the_next_task));
            parse(
                    StudyCenterApiManager.getInstance().getApis()
                            .nextTaskDetail(taskId),
                    new NetWorkCallBack<HttpResult<NextTaskBean>>() {
                        @Override
                        public void onNext(HttpResult<NextTaskBean> result, boolean ifGetDetailOk) {
                            // The view receives the result and flag unfiltered and must handle a
                            // null result on failure.
                            mView.updateNextTaskData(result.getResult(), ifGetDetailOk);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            // Both error paths only toast; updateNextTaskData is not called, so
                            // the view gets no data callback here.
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_get_next_task_fail) : errorMsg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorMessage = NetworkError.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_get_next_task_fail) : errorMessage);
                        }
                    }
            );
        }

        /**
         * 屏幕自动旋转
         */
        public class PlayerOrientationListener extends OrientationEventListener {

            private Activity activity;
            //记录上一次角度
            private int lastOrientation;

            public PlayerOrientationListener(Context context) {
                // Defaults to the normal sensor delay.
                this(context, SensorManager.SENSOR_DELAY_NORMAL);
            }

            public PlayerOrientationListener(Context context, int rate) {
                super(context, rate);
                bindActivity(context);
            }

            /**
             * Only an Activity context is kept; with any other context activity stays null and
             * onOrientationChanged never switches.
             */
            void bindActivity(Context context) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
            }

            @Override
            public void onOrientationChanged(int orientation) {
                // Nothing happens until setChangeOrientation(true) has been called.
                if (isChangeOrientation()) {

                    // The gap is taken without wrap-around: 0 to 270 gives 270 and passes, while
                    // 350 to 10 gives 340, above 330, so that 20-degree move is ignored.
                    int dif = Math.abs(lastOrientation - orientation);

                    // Moves under 30 degrees count as jitter; lastOrientation only advances on an
                    // accepted move, so slow drift builds up until it crosses 30. It starts at 0.
                    if (null != activity && dif >= 30 && dif <= 330) {
                        //记录旋转角度
                        lastOrientation = orientation;
                        //当前屏幕状态
                        final int requestedOrientation = activity.getRequestedOrientation();
                        // Portrait covers 0–44 and 316–359. A reading of -1
                        // (OrientationEventListener.ORIENTATION_UNKNOWN, device lying flat) can
                        // still be stored but matches no branch, and neither do 135–225 or the
                        // exact values 45, 225 and 315.
                        if ((orientation >= 0 && orientation < 45) || orientation > 315) {
                            //竖屏正方向
                            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                // Already requested in this orientation, so no call is made; the
                                // angle was still recorded above.
                                return;
                            }
                            //切换为竖屏正方向
                            mView.changeToPortrait(false);
                        } else if (orientation > 225 && orientation < 315) {
                            //横屏正方向
                            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                return;
                            }
                            //切换为横屏正方向
                            mView.changeToLandscape(false);
                        } else if (orientation > 45 && orientation < 135) {
                            //横屏反方向
                            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                                return;
                            }
                            //切换为横屏反方向
                            mView.changeToLandscape(true);
                        }
                    }
                }
            }
        }

        private boolean isChangeOrientation() {
            return mChangeOrientation;
        }

        /**
         * Re-reads auto-rotate on each change and enables or disables the sensor listener to
         * match.
         */
        private class RotationObserver extends ContentObserver {
            ContentResolver contentResolver;

            RotationObserver(Handler handler) {
                super(handler);
                contentResolver = mContext.getContentResolver();
            }

            void register() {
                // Watches only the ACCELEROMETER_ROTATION key, not descendant URIs.
                contentResolver.registerContentObserver(
                        Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                        false, this);
            }

            void unregister() {
                contentResolver.unregisterContentObserver(this);
            }

            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                // Same 0 default as initialOrientation; only the value 1 enables the listener.
                final int rotation = Settings.System.getInt(mContext.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0);
                if (rotation == 1) {
                    if (null != mPlayerOrientationListener) {
                        mPlayerOrientationListener.enable();
                    }
                } else {
                    if (null != mPlayerOrientationListener) {
                        mPlayerOrientationListener.disable();
                    }
                }
            }
        }

        /**
         * 更新学习记录
         */
        public void updateVideoStudyRecord(String courseId, String taskId, long progress, long accumulated, int totalCount, double playTimeCount) {
            // taskId must be numeric, or Integer.parseInt throws NumberFormatException before any
            // request. mContext must be a BaseBindingActivity, whose mEventLocationPre is sent
            // with the record.
            parse(
                    CourseApiManager.getInstance().getApis()
                            .updateVideoStudyRecord(courseId, Integer.parseInt(taskId), progress, accumulated, totalCount, playTimeCount, "cls_task",
                                    "cls_task_video@video_play", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<UpdateRecordStudyBean>>() {
                        @Override
                        public void onNext(HttpResult<UpdateRecordStudyBean> result, boolean ifGetDetailOk) {
                            // Only a completed record reaches the view; an incomplete or failed
                            // update produces no callback, so the status is never set back to
                            // false here.
                            if (null != result && result.getResult() != null && result.getResult().isComplete()) {
                                mView.updateTaskStatus(true);
                            }
                        }
                    }
            );
        }

        /**
         * 获取下一节任务详情（直播）
         */
        public void getNextLiveDetail(String taskId) {
            // Uses the default loading dialog text, unlike the other requests.
            mView.showLoadingDialog();
            parse(
                    StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserUid()),
                            taskId),
                    new NetWorkCallBack<HttpResult<TaskDetailBean>>() {
                        @Override
                        public void onNext(HttpResult<TaskDetailBean> result, boolean success) {
                            if (success) {
                                // An empty result and a failed response show different retry
                                // toasts; the view is called only when task info is present.
                                if (null != result.getResult() && null != result.getResult().getTaskInfo()) {
                                    mView.getNextLiveTaskInfoResult(taskId, result.getResult());
                                } else {
                                    mView.showIconToastError(mContext.getString(R.string.toast_get_data_empty_please_back_retry));
                                }
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_get_data_fail_please_back_retry));
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            //获取任务失败
                            mView.showIconToastError(mContext.getString(R.string.toast_get_data_fail_please_back_retry));
                        }

                        @Override
                        public void onError(Throwable e) {
                            //获取任务失败
                            mView.showIconToastError(mContext.getString(R.string.toast_get_data_fail_please_back_retry));
                        }
                    }
            );
        }

    }
}
