/*
 * Contract pairing a view interface with a presenter that asks the server whether the user may
 * access a course. The presenter optionally shows a loading view, sends the encoded course id,
 * then routes the reply to one of four outcomes: a result callback with the entity, an empty view,
 * an error view, or an error view plus a warning toast. The request goes through the base
 * presenter's parse helper, and all UI output goes through mView.
 */
package com.zenlavex.course.ui.special;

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

public class SpecialCourseContract {

    public interface UiView extends BaseView {
        /**
         * The presenter here calls this only with success true, a non-null entity and a null
         * message; failures go to the base view's error methods instead.
         */
        void checkAuthorityResult(boolean success, CourseAuthorityResultEntity entity, String failedMsg);
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 检查用户对课程的权限
         * @param isShowLoading 是否显示加载视图
         * @param id 课程id
         */
        public void checkAuthority(boolean isShowLoading, int id){
            // When false, no loading view is shown, so the current screen stays until a result,
            // empty or error view replaces it.
            if(isShowLoading){
                mView.showLoadingView();
            }
            // The raw id is encoded before sending, and the second argument is a fixed 0 on every
            // call from here.
            parse(CourseApiManager.getInstance().getApis().checkAuthority(
                    EncryptDecryptUtils.encodeId(id), 0), new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {
                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> result, boolean success) {
                    if(success) {
                        // A successful reply with no payload is treated as empty content rather
                        // than as an error.
                        if(result.getResult() != null) {
                            mView.checkAuthorityResult(true, result.getResult(), null);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    final String error = NetworkError.error(mContext, e);
                    mView.showErrorView(error);
                    // TextUtils.isEmpty covers both null and empty text, so the toast falls back
                    // to the generic request-failed string in either case.
                    mView.showIconToastWarning(TextUtils.isEmpty(error)?mContext.getString(R.string.toast_request_data_fail):error);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Server-side failures carry their own message; the code is ignored and the
                    // same toast fallback applies.
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg)?mContext.getString(R.string.toast_request_data_fail):msg);
                }
            });
        }
    }
}
