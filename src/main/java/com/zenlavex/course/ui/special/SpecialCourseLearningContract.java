/*
 * Provides the presenter for a special-course player screen. It reports play progress and study
 * records, refreshes a download cache after an authority check, and turns device rotation into
 * portrait or landscape requests on the view. Rotation follows the system auto-rotate setting:
 * onCreate builds a settings observer and a sensor-based orientation listener, onResume registers
 * the observer and enables the listener only when auto-rotate is on, and onPause undoes both. The
 * observer switches the listener on or off when the setting changes. mChangeOrientation decides
 * whether sensor readings reach the view at all.
 */
package com.zenlavex.course.ui.special;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;

public class SpecialCourseLearningContract {


    /**
     * The listener below passes true only to changeToLandscape, for the reverse-landscape band,
     * and requests portrait only with false.
     */
    public interface UiView extends BaseView {

        void changeToPortrait(boolean initial);

        void changeToLandscape(boolean initial);

    }


    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Set through setChangeOrientation. While it is false, sensor readings are ignored and
         * lastOrientation is not updated.
         */
        private boolean mChangeOrientation;
        private RotationObserver mRotationObserver;
        private PlayerOrientationListener mPlayerOrientationListener;

        public Presenter(UiView view) {
            super(view);
        }


        public void updatePlayRecord(int courseId, int sectionId, long startTime, long endTime, int showTime, double percent) {
            // mContext must be a BaseBindingActivity because its mEventLocationPre field is read
            // for the request; any other context makes the cast throw ClassCastException. The
            // response is only logged.
            parse(CourseApiManager.getInstance().getApis().updatePlayRecord(String.valueOf(courseId), sectionId, startTime, endTime, showTime, percent, "course_special_course_learning@play_start", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    LogUtils.logD("保利播放进度记录：" + sectionId + "----->" + startTime + ":" + endTime);
                }
            });
        }

        public void checkAuthority(int courseId, SpecialCourseLearningEntity courseEntity, DownloadSectionInfo sectionEntity) {
            // On a success with a body, passes the performance end time, the course entity
            // serialized to JSON, and the section to the download cache helper. A failure does
            // nothing.
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(courseId), 0), new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {
                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> result, boolean isSuccess) {
                    if (isSuccess) {
                        if (result.getResult() != null) {
                            PolyvDownloadCacheHelper.getInstance().checkUpdateCacheCourse(result.getResult().getPerformanceEndTime(), JsonParseUtil.parseToJson(courseEntity), sectionEntity);
                        }
                    }
                }
            });
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            initialOrientation();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            super.onPause(owner);
            // Both are released on pause so that settings and sensor callbacks stop while the
            // screen is paused. onResume turns them back on.
            if (mRotationObserver != null)
                mRotationObserver.unregisterObserver();
            if (mPlayerOrientationListener != null)
                mPlayerOrientationListener.disable();
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            super.onResume(owner);
            if (mRotationObserver != null)
                mRotationObserver.registerObserver();
            // Enables the listener only when auto-rotate currently reads 1. A missing setting
            // reads as 0 and leaves the listener disabled from onPause.
            if (mPlayerOrientationListener != null && Settings.System.getInt(mContext.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0) == 1)
                mPlayerOrientationListener.enable();
        }

        public void addCourseStudyRecord(int courseId, int firstSectionId) {
            // Records study of the course starting at the given section, and ignores the response.
            parse(CourseApiManager.getInstance().getApis().addCourseStudyRecord(courseId, firstSectionId), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {

                }
            });
        }

        public void setChangeOrientation(boolean changeOrientation) {
            this.mChangeOrientation = changeOrientation;
        }

        private void initialOrientation() {
            // The observer is created here but only registered in onResume. The listener starts
            // enabled or disabled to match the current auto-rotate setting.
            mRotationObserver = new RotationObserver(new Handler());
            mPlayerOrientationListener = new PlayerOrientationListener(mContext);
            int rotation = Settings.System.getInt(mContext.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION, 0);
            if (rotation == 1) {
                mPlayerOrientationListener.enable();
            } else {
                mPlayerOrientationListener.disable();
            }
        }

        /**
         * Re-reads the auto-rotate setting on every change and enables or disables the listener to
         * match, so turning auto-rotate off stops sensor-driven switching straight away.
         */
        private class RotationObserver extends ContentObserver {
            ContentResolver contentResolver = mContext.getContentResolver();

            RotationObserver(Handler handler) {
                super(handler);
            }

            void registerObserver() {
                contentResolver.registerContentObserver(
                        Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                        false, this
                );
            }

            void unregisterObserver() {
                contentResolver.unregisterContentObserver(this);
            }

            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                int rotation = Settings.System.getInt(mContext.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0);
                if (rotation == 1) {
                    if (mPlayerOrientationListener != null) {
                        mPlayerOrientationListener.enable();
                    }
                } else {
                    if (mPlayerOrientationListener != null) {
                        mPlayerOrientationListener.disable();
                    }

                }
            }
        }

        /**
         * Maps sensor angles to orientation requests on the view. It does nothing when the context
         * it was built with is not an Activity.
         */
        public class PlayerOrientationListener extends OrientationEventListener {
            private int lastOrientation;
            private Activity activity;

            public PlayerOrientationListener(Context context) {
                this(context, SensorManager.SENSOR_DELAY_NORMAL);
            }

            public PlayerOrientationListener(Context context, int rate) {
                super(context, rate);
                setActivity(context);
            }

            void setActivity(Context context) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
            }

            @Override
            public void onOrientationChanged(int orientation) {
                if (!mChangeOrientation) {
                    return;
                }
                // Ignores readings within 30 degrees of the last handled angle, counting
                // wrap-around. From 350, a reading of 10 gives a diff of 340, which is above 330,
                // so it is skipped; a reading of 40 gives 310 and is handled.
                int diff = Math.abs(lastOrientation - orientation);
                if (diff < 30 || diff > 330) {
                    return;
                }

                if (activity != null) {
                    // lastOrientation is updated before the band checks. A reading that falls in
                    // no band (45, 135 to 225, exactly 315, or the unknown value -1) still becomes
                    // the new reference.
                    lastOrientation = orientation;
                    int uiOrientation = activity.getRequestedOrientation();
                    // Readings from 0 to 44 or above 315 request portrait, unless the activity is
                    // already in portrait or reverse portrait.
                    if ((orientation >= 0 && orientation < 45) || orientation > 315) {  //设置竖屏
                        if (uiOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                                uiOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) { //设置竖屏
                            mView.changeToPortrait(false);
                        }
                    } else if (orientation > 225 && orientation < 315) { //设置横屏
                        if (uiOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            mView.changeToLandscape(false);
                        }
                    } else if (orientation > 45 && orientation < 135) {// 设置反向横屏
                        if (uiOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                            mView.changeToLandscape(true);
                        }
                    }
                }
            }
        }
    }
}
