/*
 * Defines the album detail page's view callbacks and a presenter that loads the detail, toggles
 * favourites and enrolls the user. Each presenter call shows a loading view or dialog, sends a
 * request through parse, and reports the outcome through one view callback. The favourite and
 * enrollment requests cast mContext to BaseBindingActivity to read mEventLocationPre, so those
 * calls need a presenter attached to such an activity. A successful enrollment also posts
 * SignUpCourseSuccessEvent(3) on RxBus for other screens.
 */
package com.zenlavex.course.ui.album;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.course.album.AlbumDetailEntity;
import com.zenlavex.common.event.course.SignUpCourseSuccessEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class CourseAlbumDetailContract {
    // 【可操作内容】
    // 1、提供给View界面使用的方法
    public interface UiView extends BaseView {
        /**
         * Called only with isSuccess true and a non-null detail; failures go to the error or empty
         * views instead.
         */
        void updateDetailData(AlbumDetailEntity detail, boolean isSuccess);

        /**
         * needFavorite is the state that was requested, true for favouriting and false for
         * unfavouriting. success says whether the request succeeded, and msg carries the error
         * text or null.
         */
        void changeFavoriteResult(boolean needFavorite, boolean success, String msg);

        /**
         * msg is null whenever a response arrived, whether or not it was successful.
         */
        void enrollmentResult(boolean success, String msg);
    }

    // 2、Presenter层需要实现的方法；（注：提供给View使用的方法）
    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView presentedView) {
            super(presentedView);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
        }

        // 专栏课-详情-收藏或取消收藏
        public void changeFavorite(int id, boolean favorite) {
            // favorite is the current state, so true sends an unfavourite request and reports
            // needFavorite false. Example: changeFavorite(5, true) unfavourites album 5 and ends
            // in changeFavoriteResult(false, ...).
            if (favorite) { // 取消收藏
                mView.showLoadingDialog(mContext.getString(R.string.loading_cancel_collecting));

                // The favourite endpoints get the raw id plus the content type, this page's
                // tracking location and the host activity's previous location.
                parse(CourseApiManager.getInstance().getApis().unFavoriteCourses(id, "course_album",
                        "course_album_detail@favorites", ((BaseBindingActivity) mContext).mEventLocationPre),
                        new NetWorkCallBack<HttpResult<EmptyBean>>() {
                            @Override
                            public void onError(Throwable e) {
                                String errorMsg = NetworkError.error(mContext, e);
                                // Network and conversion failures report their converted message,
                                // while server rejections report the server's message.
                                mView.changeFavoriteResult(false, false, errorMsg);
                            }

                            @Override
                            public void onErrorMessage(int code, String message) {
                                mView.changeFavoriteResult(false, false, message);
                            }

                            @Override
                            public void onNext(HttpResult<EmptyBean> entity, boolean isSuccessful) {
                                // Any response counts as done; isSuccessful decides success, with
                                // no message.
                                mView.changeFavoriteResult(false, isSuccessful, null);
                            }
                        });
            } else { // 收藏
                mView.showLoadingDialog(mContext.getString(R.string.loading_collecting));

                // Mirrors the unfavourite request, but every callback reports needFavorite true.
                parse(CourseApiManager.getInstance().getApis().favoriteCourses(id, "course_album",
                        "course_album_detail@favorites", ((BaseBindingActivity) mContext).mEventLocationPre),
                        new NetWorkCallBack<HttpResult<EmptyBean>>() {
                            @Override
                            public void onError(Throwable e) {
                                String errorMsg = NetworkError.error(mContext, e);
                                mView.changeFavoriteResult(true, false, errorMsg);
                            }

                            @Override
                            public void onErrorMessage(int code, String message) {
                                mView.changeFavoriteResult(true, false, message);
                            }

                            @Override
                            public void onNext(HttpResult<EmptyBean> entity, boolean isSuccessful) {
                                mView.changeFavoriteResult(true, isSuccessful, null);
                            }
                        });
            }
        }

        // 报名
        public void enrollment(int id) {
            // The loading dialog text is the sign-up message.
            mView.showLoadingDialog(mContext.getString(R.string.loading_sign_up_course));

            // Unlike the favourite calls, enrollment sends the encoded id.
            parse(CourseApiManager.getInstance().getApis().enrollment(EncryptDecryptUtils.encodeId(id),
                    "course_album_detail@study", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult>() {
                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = NetworkError.error(mContext, e);
                            mView.enrollmentResult(false, errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.enrollmentResult(false, message);
                        }

                        @Override
                        public void onNext(HttpResult entity, boolean isSuccessful) {
                            // The view is told first, and the event is posted only after a
                            // successful response.
                            mView.enrollmentResult(isSuccessful, null);

                            // 发送报名成功事件
                            if (isSuccessful) {
                                RxBus.getInstance().post(new SignUpCourseSuccessEvent(3));
                            }
                        }
                    });
        }


        // 专栏课-详情
        public void getAlbumDetail(final int id, boolean showLoading) {
            // Loading can be skipped, for example for a quiet refresh that keeps the current
            // content on screen.
            if (showLoading) {
                mView.showLoadingView();
            }
            // Also uses the encoded id.
            parse(CourseApiManager.getInstance().getApis().courseAlbumDetail(EncryptDecryptUtils.encodeId(id)),
                    new NetWorkCallBack<HttpResult<AlbumDetailEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = NetworkError.error(mContext, e);
                            // A failure shows both the error view and a toast, and the toast falls
                            // back to the generic text when the message is blank.
                            mView.showErrorView(errorMsg);
                            mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showErrorView(message);
                            mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                        }

                        @Override
                        public void onNext(HttpResult<AlbumDetailEntity> entity, boolean isSuccessful) {
                            if (isSuccessful) { // 成功

                                if (null != entity.getResult()) {
                                    mView.updateDetailData(entity.getResult(), true);
                                } else {
                                    // A successful response with no detail body shows the empty
                                    // view.
                                    mView.showEmptyView(); // 有可能是数据返回为空
                                }
                            } else { // 失败回调；
                                // A response that is not successful shows the error view without a
                                // message.
                                mView.showErrorView();
                            }
                        }
                    });
        }
    }
}
