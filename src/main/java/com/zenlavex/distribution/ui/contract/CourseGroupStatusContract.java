/*
 * Loads the share-group data for one group goods id and hands it to the view. getGroupStatus sends
 * the request through parse. Each callback closes the loading dialog only when showLoading was
 * true, then either passes the result to setData or shows a toast.
 */
package com.zenlavex.distribution.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.ShareGroupEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class CourseGroupStatusContract {

  public interface CourseGroupStatusView extends BaseView {

    void setData(ShareGroupEntity testShareGroupEntity);
  }

  public static class CourseGroupStatusPresenter extends BasePresenter<CourseGroupStatusView> {

    public CourseGroupStatusPresenter(CourseGroupStatusView mView) {
      super(mView);
    }

    /**
     * Pass showLoading as false for background refreshes. The same flag gates opening the dialog
     * here and closing it in each of the three callbacks, so the two pair up.
     */
    public void getGroupStatus(int groupGoodsId, boolean showLoading) {
      if (showLoading) {
        mView.showLoadingDialog();
      }
      parse(
          MarketingApiManager.getInstance().getApis().getShareGroup(groupGoodsId),
          new NetWorkCallBack<HttpResult<ShareGroupEntity>>() {
            @Override
            public void onError(Throwable e) {
              String msg = NetworkError.error(mContext, e);
              if (showLoading) {
                mView.closeLoadingDialog();
              }
              // Both failure paths only toast. When the message is empty, the generic
              // request-failed string is shown instead.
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
              mView.showToast(
                  TextUtils.isEmpty(msg)
                      ? mContext.getString(R.string.toast_request_data_fail)
                      : msg);
            }

            @Override
            public void onNext(HttpResult<ShareGroupEntity> shareGroupEntityHttpResult,
                boolean fromCache) {
              if (showLoading) {
                mView.closeLoadingDialog();
              }
              // A response with a null result is reported as an icon toast, so setData never
              // receives null.
              if (shareGroupEntityHttpResult.getResult() != null) {
                mView.setData(shareGroupEntityHttpResult.getResult());
              } else {
                mView.showIconToastError(mContext.getString(R.string.toast_request_data_fail));
              }
            }
          });
    }
  }
}
