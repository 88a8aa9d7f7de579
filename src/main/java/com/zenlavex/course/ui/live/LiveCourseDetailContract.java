/*
 * Loads a live course's detail, enrols the user in it and toggles its favourite state, reporting
 * each network outcome to a UiView. The Presenter builds each request from the API managers and
 * passes it to the inherited parse with a NetWorkCallBack. Each callback's three paths (thrown
 * error, server error message, response with a check flag) become view calls. getFxShareCode
 * fetches share data and then chains into getLiveCourseDetail on every outcome, so calling it
 * alone loads both. The enrolment and favourite requests read mEventLocationPre from mContext, so
 * the context must be a BaseBindingActivity.
 */
package com.zenlavex.course.ui.live;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.course.live.LiveCourseDetailEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.event.course.SignUpCourseSuccessEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * 直播课程详情契约类
 *
 */
public class LiveCourseDetailContract {

    /**
     * Callbacks the Presenter drives. The loading, error, empty and toast methods it also calls
     * come from BaseView.
     */
    public interface UiView extends BaseView {

        /**
         * Every call in the Presenter passes learning as true.
         */
        void updateDetailData(LiveCourseDetailEntity detailEntity, boolean learning);

        /**
         * errorMsg is null once a response arrives, whether or not checkResult passed. Otherwise
         * it carries the network or server message.
         */
        void enrollmentResult(boolean checkResult, String errorMsg);

        /**
         * beforeFavorite is false from the unfavourite path and true from the favourite path.
         * errorMsg follows the same null rule as enrollmentResult.
         */
        void changeFavoriteResult(boolean beforeFavorite, boolean checkResult, String errorMsg);

        /**
         * Called only when the share-code response passes its check. The entity is passed on
         * without a null check.
         */
        void notifyDistribution(DetailShareDistributionEntity entities);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * Requests the detail with the course id encoded through EncryptDecryptUtils. It shows no
         * loading view itself, so a caller that wants one shows it first, as getFxShareCode does
         * when isLoad is true.
         */
        public void getLiveCourseDetail(int courseId) {
            parse(CourseApiManager.getInstance().getApis().liveCourseDetail(EncryptDecryptUtils.encodeId(courseId)),
                    new NetWorkCallBack<HttpResult<LiveCourseDetailEntity>>() {
                        @Override
                        public void onError(Throwable t) {
                            // NetworkError turns the throwable into a message. If that message is
                            // empty, the toast falls back to the generic request-failed string,
                            // but the error view still receives the empty text.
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
                        public void onNext(HttpResult<LiveCourseDetailEntity> result, boolean checkResult) {
                            // There are three outcomes. A passed check with a body updates the
                            // view, a passed check with a null body shows the empty state, and a
                            // failed check shows the error view with no message.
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
         * Fetches distribution share data, then always loads the detail. The raw courseId is sent
         * here, whereas the detail request uses the encoded id.
         */
        public void getFxShareCode(final int courseId, boolean isLoad) {
            // isLoad only controls the full-page loading view. The chained detail request runs
            // either way.
            if (isLoad) mView.showLoadingView();
            parse(MarketingApiManager.getInstance().getApis().getFxShareCode(courseId),
                    new NetWorkCallBack<HttpResult<DetailShareDistributionEntity>>() {
                        @Override
                        public void onError(Throwable t) {
                            // A failed share-code request shows nothing to the user and does not
                            // stop the detail load.
                            getLiveCourseDetail(courseId);
                        }

                        @Override
                        public void onErrorMessage(int code, String errorMsg) {
                            getLiveCourseDetail(courseId);
                        }

                        @Override
                        public void onNext(HttpResult<DetailShareDistributionEntity> result, boolean checkResult) {
                            // Distribution data reaches the view only on a passed check, and
                            // always before the detail request starts.
                            if (checkResult) {
                                mView.notifyDistribution(result.getResult());
                            }
                            getLiveCourseDetail(courseId);
                        }
                    });
        }

        /**
         * Signs the user up for the course after showing a blocking loading dialog. It sends the
         * encoded id, a fixed location tag and the activity's mEventLocationPre.
         */
        public void enrollment(int courseId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_sign_up_course));
            // The cast requires mContext to be a BaseBindingActivity. Any other context throws
            // ClassCastException before the request is built.
            parse(CourseApiManager.getInstance().getApis().enrollment(EncryptDecryptUtils.encodeId(courseId),
                    "course_live_course_detail@study",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult>() {
                        @Override
                        public void onError(Throwable t) {
                            String error = NetworkError.error(mContext, t);
                            mView.enrollmentResult(false, error);
                        }

                        @Override
                        public void onErrorMessage(int code, String errorMsg) {
                            mView.enrollmentResult(false, errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean checkResult) {
                            // The view gets the check result first. Only a passed check then posts
                            // SignUpCourseSuccessEvent with the value 4 to RxBus subscribers.
                            mView.enrollmentResult(checkResult, null);
                            if (checkResult) RxBus.getInstance().post(new SignUpCourseSuccessEvent(4));
                        }
                    });
        }

        /**
         * favorite is the state before the change. True sends unFavoriteCourses and false sends
         * favoriteCourses, each after its matching loading dialog text.
         */
        public void changeFavorite(int courseId, boolean favorite) {
            if (favorite)
                mView.showLoadingDialog(mContext.getString(R.string.loading_cancel_collecting));
            else
                mView.showLoadingDialog(mContext.getString(R.string.loading_collecting));
            if (favorite)
                parse(CourseApiManager.getInstance().getApis().unFavoriteCourses(courseId, "course",
                        "course_live_course_detail@favorites",
                        ((BaseBindingActivity) mContext).mEventLocationPre),
                        new NetWorkCallBack<HttpResult<EmptyBean>>() {
                            @Override
                            public void onError(Throwable t) {
                                // Every failure on this path reports checkResult false with the
                                // message. A response reports its own check result with a null
                                // message.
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
                        "course_live_course_detail@favorites",
                        ((BaseBindingActivity) mContext).mEventLocationPre),
                        new NetWorkCallBack<HttpResult<EmptyBean>>() {
                            @Override
                            public void onError(Throwable t) {
                                // Mirrors the unfavourite branch but passes true as the first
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
