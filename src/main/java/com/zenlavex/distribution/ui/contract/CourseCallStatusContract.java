/*
 * Loads the call status of one course and hands it to the view. The view calls
 * Presenter.getCallStatus with a course id, and the presenter sends the request through parse.
 * Each of the three callbacks first closes the loading dialog, but only when showLoading was true.
 * It then either passes the result to setData or reports the failure through the error view and a
 * toast.
 */
package com.zenlavex.distribution.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.CallCourseStatusEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class CourseCallStatusContract {

  public interface UiView extends BaseView {

    void setData(CallCourseStatusEntity courseStatusEntity);
  }

  public static class Presenter extends BasePresenter<UiView> {

    public Presenter(UiView mView) {
      super(mView);
    }

    /**
     * showLoading controls both ends. The dialog is opened here and closed in each callback under
     * the same flag, so a silent refresh (false) neither opens nor closes it.
     */
    public void getCallStatus(int courseId, boolean showLoading) {
      if (showLoading) {
        mView.showLoadingDialog();
      }
      parse(
          MarketingApiManager.getInstance().getApis().getCallStatus(courseId),
          new NetWorkCallBack<HttpResult<CallCourseStatusEntity>>() {
            @Override
            public void onError(Throwable e) {
              String msg = NetworkError.error(mContext, e);
              if (showLoading) {
                mView.closeLoadingDialog();
              }
              // The error view gets the raw message, which may be empty. The toast falls back to
              // the generic request-failed string when it is.
              mView.showErrorView(msg);
              mView.showToast(
                  TextUtils.isEmpty(msg)
                      ? mContext.getString(R.string.toast_request_data_fail)
                      : msg);
            }

            @Override
            public void onErrorMessage(int code, String msg) {
              if (showLoading) {
                mView.closeLoadingDialog();
              }
              mView.showErrorView(msg);
              mView.showToast(
                  TextUtils.isEmpty(msg)
                      ? mContext.getString(R.string.toast_request_data_fail)
                      : msg);
            }

            @Override
            public void onNext(HttpResult<CallCourseStatusEntity> storeCodeEntityHttpResult,
                boolean fromCache) {
              if (showLoading) {
                mView.closeLoadingDialog();
              }
              // A response with a null result is treated as a failure and shown as an icon toast,
              // so setData never receives null.
              if (storeCodeEntityHttpResult.getResult() != null) {
                mView.setData(storeCodeEntityHttpResult.getResult());
              } else {
                mView.showIconToastError(
                    mContext.getString(R.string.toast_request_data_fail));
              }
            }
          });
    }
  }
}
