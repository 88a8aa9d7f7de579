/*
 * Loads what a learner sees for a live course they are taking, fetches a chat room's detail and
 * toggles the course's favourite state, reporting each outcome to a UiView. The Presenter passes
 * each API call to the inherited parse with a NetWorkCallBack. It maps the error, server-message
 * and response paths onto view methods. The favourite requests read mEventLocationPre from
 * mContext, so the context must be a BaseBindingActivity.
 */
package com.zenlavex.course.ui.live;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.course.live.ChatRoomDetailEntity;
import com.zenlavex.common.entity.course.live.LiveCourseLearningEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * 直播课程用户已学习契约类
 *
 */
public class LiveCourseLearningContract {

    /**
     * Callbacks driven by the Presenter. Loading, error, empty and toast handling come from
     * BaseView.
     */
    public interface UiView extends BaseView {

        /**
         * Every call in the Presenter passes learning as true.
         */
        void updateDetailData(LiveCourseLearningEntity detailEntity, boolean learning);

        /**
         * Receives the chat room entity only when the response body is non-null.
         */
        void notifyLiveRoomDetailData(ChatRoomDetailEntity detailEntities);

        /**
         * beforeFavorite is false after an unfavourite request and true after a favourite request.
         * errorMsg is null once a response arrives.
         */
        void changeFavoriteResult(boolean beforeFavorite, boolean checkResult, String errorMsg);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * Loads the learning data with the id encoded by EncryptDecryptUtils. It shows the
         * full-page loading view first only when isLoad is true.
         */
        public void getLiveCourseLearning(int courseId, boolean isLoad) {
            if (isLoad) mView.showLoadingView();
            parse(CourseApiManager.getInstance().getApis().liveCourseLearning(EncryptDecryptUtils.encodeId(courseId)),
                    new NetWorkCallBack<HttpResult<LiveCourseLearningEntity>>() {
                        @Override
                        public void onError(Throwable t) {
                            // An empty converted message still goes to the error view, but the
                            // toast falls back to the generic request-failed string.
                            String error = NetworkError.error(mContext, t);
                            mView.showErrorView(error);
                            mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String errorMsg) {
                            mView.showErrorView(errorMsg);
                            mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult<LiveCourseLearningEntity> result, boolean checkResult) {
                            // A passed check with a body updates the view, a passed check with no
                            // body shows the empty state, and a failed check shows the error view
                            // with no text.
                            if (checkResult) {
                                if (result.getResult() != null) {
                                    mView.updateDetailData(result.getResult(), true);
                                } else {
                                    mView.showEmptyView();
                                }
                            } else {
                                mView.showErrorView();
                            }
                        }
                    });
        }

        /**
         * Fetches a chat room's detail behind a loading dialog that has no text. The id is sent as
         * its decimal string and is not passed through EncryptDecryptUtils.
         */
        public void getChatRoomDetailInfo(int chatRoomId) {
            mView.showLoadingDialog();
            parse(CourseApiManager.getInstance().getApis().getChatRoomDetailInfo(String.valueOf(chatRoomId)),
                    new NetWorkCallBack<HttpResult<ChatRoomDetailEntity>>() {
                        @Override
                        public void onError(Throwable t) {
                            String error = NetworkError.error(mContext, t);
                            // Thrown errors use a plain toast, while server error messages use the
                            // error-icon toast. Both fall back to the generic failure string when
                            // the message is empty.
                            mView.showToast(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                        }

                        @Override
                        public void onErrorMessage(int code, String errorMsg) {
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult<ChatRoomDetailEntity> result, boolean checkResult) {
                            // checkResult is not consulted here. Any response with a body goes to
                            // the view, and a missing body shows the failure toast.
                            if (result.getResult() != null) {
                                mView.notifyLiveRoomDetailData(result.getResult());
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_request_data_fail));
                            }
                        }
                    });
        }

        /**
         * favorite is the state before the change. True sends unFavoriteCourses and false sends
         * favoriteCourses, each after its matching loading dialog text, and both use this screen's
         * own location tag.
         */
        public void changeFavorite(int courseId, boolean favorite) {
            if (favorite)
                mView.showLoadingDialog(mContext.getString(R.string.loading_cancel_collecting));
            else
                mView.showLoadingDialog(mContext.getString(R.string.loading_collecting));
            // The cast requires mContext to be a BaseBindingActivity. Any other context throws
            // ClassCastException.
            if (favorite)
                parse(CourseApiManager.getInstance().getApis().unFavoriteCourses(courseId, "course",
                        "course_live_course_learning@favorites",
                        ((BaseBindingActivity) mContext).mEventLocationPre),
                        new NetWorkCallBack<HttpResult<EmptyBean>>() {
                            @Override
                            public void onError(Throwable t) {
                                // Errors report checkResult false with the message. A response
                                // reports its own check result with a null message.
                                String error = NetworkError.error(mContext, t);
                                mView.changeFavoriteResult(false, false, error);
                            }

                            @Override
                            public void onErrorMessage(int code, String errorMsg) {
                                mView.changeFavoriteResult(false, false, errorMsg);
                            }

                            @Override
                            public void onNext(HttpResult<EmptyBean> result, boolean checkResult) {
                                mView.changeFavoriteResult(false, checkResult, null);
                            }
                        });
            else
                parse(CourseApiManager.getInstance().getApis().favoriteCourses(courseId, "course",
                        "course_live_course_learning@favorites",
                        ((BaseBindingActivity) mContext).mEventLocationPre),
                        new NetWorkCallBack<HttpResult<EmptyBean>>() {
                            @Override
                            public void onError(Throwable t) {
                                // Same reporting as the unfavourite branch, with true as the first
                                // argument.
                                String error = NetworkError.error(mContext, t);
                                mView.changeFavoriteResult(true, false, error);
                            }

                            @Override
                            public void onErrorMessage(int code, String errorMsg) {
                                mView.changeFavoriteResult(true, false, errorMsg);
                            }

                            @Override
                            public void onNext(HttpResult<EmptyBean> result, boolean checkResult) {
                                mView.changeFavoriteResult(true, checkResult, null);
                            }
                        });
        }
    }
}
