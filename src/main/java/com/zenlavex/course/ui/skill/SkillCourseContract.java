/*
 * Asks the server whether the user may access a skill class and reports the decision back to the
 * view. checkAuthority encodes the class id, sends it with an entry type, and branches on the
 * returned authority entity in a fixed order: enrolled with an unexpired performance end time,
 * then can-watch, then a non-empty web URL (which opens a web page and closes this screen), then a
 * fallback. Failed responses, thrown errors and server error messages go to the view's error view;
 * the last two also show a warning toast.
 */
package com.zenlavex.course.ui.skill;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * @desc: 技能课程权限校验
 */
public class SkillCourseContract {

    public interface UiView extends BaseView {

        /**
         * In the presenter below every call passes null for legoUrl. classId is the course base
         * info id, or -1 when the result has no base info.
         */
        void checkAuthorityResult(boolean isRequestSuccess, boolean isEnroll, String legoUrl,int classId);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView baseView) {
            super(baseView);
        }

        /**
         * isShowLoading only decides whether the loading view is shown first; the outcome arrives
         * later through the callback methods.
         */
        public void checkAuthority(boolean isShowLoading, int classId,int entryType) {
            if (isShowLoading){
                mView.showLoadingView();
            }
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(classId), entryType), new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {

                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> httpResult, boolean isSuccess) {
                    if (isSuccess) {
                        if (httpResult.getResult() != null) {
                            // Enrolment only counts while the performance end time is later than
                            // the current epoch milliseconds; an enrolled user whose end time has
                            // already passed falls through to the can-watch check.
                            if (httpResult.getResult().isSignUp()&&httpResult.getResult().getPerformanceEndTime()>System.currentTimeMillis()){
                                mView.checkAuthorityResult(true, true, null,httpResult.getResult().getCourseBaseInfo()!=null ? httpResult.getResult().getCourseBaseInfo().getId():-1);
                            }else if (httpResult.getResult().isCanWatch()){
                                mView.checkAuthorityResult(true, false, null,httpResult.getResult().getCourseBaseInfo()!=null ? httpResult.getResult().getCourseBaseInfo().getId():-1);
                            }else if (!TextUtils.isEmpty(httpResult.getResult().getLegoUrl())){
                                // No access but a web URL is present: open the common web page
                                // with that URL under the "webUrl" key and finish this screen, so
                                // the view gets no checkAuthorityResult call.
                                ARouterHelper.getInstance().startActivity("/Common/CommonWeb","webUrl",httpResult.getResult().getLegoUrl());
                                finishThisAct();
                            }else{
                                // Fallback reports the same as the can-watch branch: request
                                // succeeded, not enrolled.
                                mView.checkAuthorityResult(true, false, null,httpResult.getResult().getCourseBaseInfo()!=null ? httpResult.getResult().getCourseBaseInfo().getId():-1);
                            }
                        } else {
                            // A successful response with a null result is treated as no data.
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // The toast falls back to the generic request-failed string when the converted
                    // message is empty.
                    String error = NetworkError.error(mContext, t);
                    mView.showErrorView(error);
                    mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    mView.showErrorView(errorMessage);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_request_data_fail) : errorMessage);
                }

            });
        }
    }
}
