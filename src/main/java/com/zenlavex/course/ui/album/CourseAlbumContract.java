/*
 * Pairs the album screen's view contract with a presenter that asks the course API whether the
 * user may study an album. checkAuthority sends the encoded album id together with the value 3,
 * and passes the outcome to the view. A successful non-empty result becomes checkAuthorityResult,
 * a missing result shows the empty view, and errors show the error view plus a toast.
 */
package com.zenlavex.course.ui.album;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class CourseAlbumContract {
    // 【可操作内容】
    // 1、提供给View界面使用的方法
    public interface UiView extends BaseView {
        /**
         * hasAuthority is meaningful only when success is true; msg is null on that path.
         */
        void checkAuthorityResult(boolean success, boolean hasAuthority, String msg);
    }

    // 2、Presenter层需要实现的方法；（注：提供给View使用的方法）
    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView presentedView) {
            super(presentedView);
        }

        // 检查专栏课权限-接口名
        public void checkAuthority(boolean showLoading, final int id) {
            if (showLoading) {
                mView.showLoadingView();
            }
            // The album id is encoded before sending, so the raw int never goes into the request.
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(id),3),
                    new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            // A blank converted error message falls back to the generic
                            // request-failed toast, but the error view still gets the blank text.
                            String errorMsg = NetworkError.error(mContext, e);
                            mView.showErrorView(errorMsg);
                            mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showErrorView(message);
                            mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                        }

                        @Override
                        public void onNext(HttpResult<CourseAuthorityResultEntity> entity, boolean isSuccessful) {
                            if (isSuccessful) { // 成功
                                if (null != entity.getResult()) {
                                    // Authority needs both sign-up and an end time still in the
                                    // future. Example: signed up with an end time one hour ahead
                                    // gives true; signed up but already ended gives false, so the
                                    // detail page is shown.
                                    boolean checkAuthorityResult = entity.getResult().isSignUp() && (entity.getResult().getPerformanceEndTime() > System.currentTimeMillis());
                                    mView.checkAuthorityResult(true,checkAuthorityResult ,null);
                                } else {
                                    // A successful response with no result body shows the empty
                                    // view instead of choosing a page.
                                    mView.showEmptyView(); // 有可能是数据返回为空
                                }

                            } else { // 失败回调；
                                mView.showErrorView();
                            }
                        }
                    });
        }

    }
}
