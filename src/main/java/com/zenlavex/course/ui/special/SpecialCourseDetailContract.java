/*
 * Contract for a course detail screen whose presenter favorites or unfavorites a course, enrolls
 * the user, and drives sensor-based screen rotation. Each request method shows a loading dialog,
 * calls the course API with a source tag and the activity's event location, and reports back
 * through the view's result callbacks. Rotation follows the lifecycle: onCreate builds an observer
 * of the system auto-rotate setting and an orientation listener, onResume registers the observer
 * and syncs the listener with the setting, and onPause unregisters the observer and disables the
 * listener. The listener only asks the view to rotate while setChangeOrientation(true) is in
 * effect.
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

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.event.course.SignUpCourseSuccessEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class SpecialCourseDetailContract {

    public interface UiView extends BaseView {
        /**
         * 收藏、取消收藏课程结果
         * @param isFavorite 是否给课程收藏操作，true:收藏，false:取消收藏
         * @param success 请求是否成功
         * @param failedMsg 请求失败的错误信息
         */
        void changeFavoriteResult(boolean isFavorite, boolean success, String failedMsg);

        /**
         * 报名课程结果
         * @param success 请求是否成功
         * @param failedMsg 请求失败的错误信息
         */
        void enrollmentResult(boolean success, String failedMsg);

        /**
         * 变成竖屏
         */
        void changeToPortrait(boolean isForce);

        /**
         * 变成横屏
         * @param isReverse 是否反方向的横屏
         */
        void changeToLandscape(boolean isReverse);
    }

    public static class Presenter extends BasePresenter<UiView> {
        /**
         * Starts false, so no rotation requests reach the view until setChangeOrientation(true);
         * it is read on every sensor callback.
         */
        private boolean mChangeOrientation; // 是否需要切换成横竖屏
        /**
         * Created in onCreate; the lifecycle methods null-check both fields before use.
         */
        private RotationObserver mRotationObserver;
        private PlayerOrientationListener mPlayerOrientationListener;

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 收藏、取消收藏课程
         * @param courseId 课程id
         * @param isCollected 是否已经收藏
         */
        public void changeFavorite(int courseId, boolean isCollected){
            // isCollected is the current state, so true sends the unfavorite request and reports
            // isFavorite false; both branches send the same source tag and the activity's event
            // location prefix.
            if (isCollected) { // 已经收藏
                mView.showLoadingDialog(mContext.getString(R.string.loading_cancel_collecting));
                // The cast requires mContext to be a BaseBindingActivity; any other context throws
                // ClassCastException before the request is made.
                parse(CourseApiManager.getInstance().getApis().unFavoriteCourses(courseId,
                        "course", "course_special_course_detail@favorites", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<EmptyBean>>() {
                    @Override
                    public void onNext(HttpResult<EmptyBean> result, boolean success) {
                        // success may be false here with a null message, which leaves the view to
                        // pick its own failure text.
                        mView.changeFavoriteResult(false, success, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are turned into readable text through NetworkError
                        // before they reach the view.
                        final String error = NetworkError.error(mContext, e);
                        mView.changeFavoriteResult(false, false, error);
                    }

                    @Override
                    public void onErrorMessage(int code, String msg) {
                        mView.changeFavoriteResult(false, false, msg);
                    }
                });
            } else { // 未收藏
                mView.showLoadingDialog(mContext.getString(R.string.loading_collecting));
                parse(CourseApiManager.getInstance().getApis().favoriteCourses(courseId,
                        "course", "course_special_course_detail@favorites", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<EmptyBean>>() {
                    @Override
                    public void onNext(HttpResult<EmptyBean> result, boolean success) {
                        // Same reporting as the unfavorite branch, but with isFavorite true.
                        mView.changeFavoriteResult(true, success, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        final String error = NetworkError.error(mContext, e);
                        mView.changeFavoriteResult(true, false, error);
                    }

                    @Override
                    public void onErrorMessage(int code, String msg) {
                        mView.changeFavoriteResult(true, false, msg);
                    }
                });
            }
        }

        /**
         * 报名课程
         * @param courseId 课程id
         */
        public void enrollment(int courseId){
            mView.showLoadingDialog(mContext.getString(R.string.loading_sign_up_course));
            // Unlike changeFavorite, the course id is encoded before sending, and the tag marks
            // the study action.
            parse(CourseApiManager.getInstance().getApis().enrollment(EncryptDecryptUtils.encodeId(courseId), "course_special_course_detail@study", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean success) {
                    mView.enrollmentResult(success, null);
                    // The event with argument 0 is posted whenever a response arrives, whether
                    // success is true or false; the two error paths post nothing.
                    RxBus.getInstance().post(new SignUpCourseSuccessEvent(0));
                }

                @Override
                public void onError(Throwable e) {
                    final String error = NetworkError.error(mContext, e);
                    mView.enrollmentResult(false, error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.enrollmentResult(false, msg);
                }
            });
        }

        /**
         * Reads the auto-rotate setting once, defaulting to 0 when it is absent, so the listener
         * starts enabled only when system auto-rotation is on.
         */
        private void initialOrientation(){
            // new Handler() binds to the calling thread's looper, so observer callbacks run on the
            // thread that ran onCreate.
            mRotationObserver = new RotationObserver(new Handler());
            mPlayerOrientationListener = new PlayerOrientationListener(mContext);
            if (android.provider.Settings.System.getInt(mContext.getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                mPlayerOrientationListener.enable();
            } else {
                mPlayerOrientationListener.disable();
            }
        }

        /**
         * 是否需要切换成横竖屏
         * @param isChange true:允许横竖屏切换,false:暂停横竖屏切换切换
         */
        public void setChangeOrientation(boolean isChange){
            // Only gates the reaction inside onOrientationChanged; the sensor listener stays
            // enabled or disabled regardless of this flag.
            mChangeOrientation = isChange;
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            initialOrientation();
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            super.onResume(owner);
            if (mRotationObserver != null) {
                // Registering here pairs with the unregister in onPause, so the observer only
                // listens while the screen is resumed.
                mRotationObserver.register();
                // Calling onChange directly applies any auto-rotate change made while paused and
                // re-enables the listener that onPause disabled.
                mRotationObserver.onChange(false);
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            super.onPause(owner);
            if (mRotationObserver != null) {
                mRotationObserver.unregister();
            }
            if (mPlayerOrientationListener != null) {
                // Disabled whatever the setting, so the sensor stops while paused; onResume
                // decides again from the setting.
                mPlayerOrientationListener.disable();
            }
        }

        private class RotationObserver extends ContentObserver {
            /**
             * Resolver taken from the presenter's context when the observer is constructed, and
             * used for both register and unregister.
             */
            ContentResolver contentResolver = mContext.getContentResolver();

            /**
             * Creates a content observer.
             *
             * @param handler The handler to run {@link #onChange} on, or null if none.
             */
            RotationObserver(Handler handler) {
                super(handler);
            }

            void register() {
                // notifyForDescendants is false, so only the auto-rotate setting's own URI
                // triggers onChange.
                contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
            }

            void unregister() {
                contentResolver.unregisterContentObserver(this);
            }

            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                // Re-reads the setting instead of relying on the notification, so the manual call
                // from onResume behaves the same as a real change.
                if (Settings.System.getInt(mContext.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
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

        public class PlayerOrientationListener extends OrientationEventListener {
            /**
             * Last angle that passed the jitter check; it starts at 0, so early readings within 30
             * degrees of 0 are ignored until a larger move occurs.
             */
            private int lastOrientation;
            /**
             * Stays null when the context is not an Activity, which makes onOrientationChanged do
             * nothing.
             */
            private Activity activity;

            public PlayerOrientationListener(Context context) {
                this(context, SensorManager.SENSOR_DELAY_NORMAL);
            }

            public PlayerOrientationListener(Context context, int mSensorDelay) {
                super(context, mSensorDelay);
                setActivity(context);
            }

            void setActivity(Context context){
                if(context instanceof Activity){
                    activity = (Activity)context;
                }
            }

            @Override
            public void onOrientationChanged(int i) {
                if (mChangeOrientation) { // 允许切换横竖屏
                    // The 30 to 330 window filters small jitter and wraparound: from 0, a reading
                    // of 20 (diff 20) or 350 (diff 350) is ignored, while 90 (diff 90) is handled.
                    int diff = Math.abs(lastOrientation - i);
                    if (activity != null && diff >= 30 && diff <= 330) {
                        // The angle is stored even when it falls into no branch below, such as
                        // exactly 45, 135 to 225, exactly 315, or -1 when the sensor reports an
                        // unknown angle.
                        lastOrientation = i;
                        // Compares against the requested orientation rather than the actual
                        // display, so a request already made is not repeated.
                        int current = activity.getRequestedOrientation();
                        // Near upright (0 to 44 or 316 to 359) asks for portrait unless portrait
                        // or reverse portrait is already requested, passing isForce false.
                        if ((i >= 0 && i < 45) || i > 315) {
                            if (current != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                                    current != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                                mView.changeToPortrait(false);
                            }
                        } else if (i > 225 && i < 315) {
                            if (current != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                                mView.changeToLandscape(false);
                            }
                        } else if (i > 45 && i < 135) {
                            if (current != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                                mView.changeToLandscape(true);
                            }
                        }
                    }
                }
            }
        }
    }
}
