/*
 * Pairs the guide page's view interface with a presenter that calls the study-center API.
 * getClassInfo shows a loading dialog, hands the response body and success flag to
 * classInfoResult, and then posts an entry record for the same course. onComplete closes the
 * dialog. Both error callbacks show a toast, falling back to a generic failure text when no
 * message is available.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.studycenter.studyclass.ClassInfoEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class AddHeadTeacherWeChatContract {
    public interface UiView extends BaseView {

        /**
         * The boolean is the success flag from the network callback.
         */
        void classInfoResult(ClassInfoEntity classInfoEntity, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<AddHeadTeacherWeChatContract.UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        public void getClassInfo(int courseId) {
            mView.showLoadingDialog();
            parse(StudyCenterApiManager.getInstance().getApis().getClassInfo(courseId), new NetWorkCallBack<HttpResult<ClassInfoEntity>>() {

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    final String errMsg = NetworkError.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errMsg) ? mContext.getString(R.string.toast_request_data_fail) : errMsg);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<ClassInfoEntity> response, boolean isSuccess) {
                    // The entry record is posted after every response delivered here, whether or
                    // not it succeeded.
                    mView.classInfoResult(response.getResult(), isSuccess);
                    updateEntryRecord(courseId);
                }
            });
        }

        public void updateEntryRecord(int courseId) {
            // The empty onNext ignores the response, and nothing on the page waits for it.
            parse(StudyCenterApiManager.getInstance().getApis().isEntryClass(courseId), new NetWorkCallBack<HttpResult<EmptyBean>>() {
                @Override
                public void onNext(HttpResult<EmptyBean> response, boolean isSuccess) {

                }
            });
        }
    }
}
