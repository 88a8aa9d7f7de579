/*
 * Defines the presenter for an order details screen, which loads the global configuration and
 * checks whether a class may be watched before opening the skill course page. The constructor
 * calls getGlobalInfo. That method uses the cached configuration when present and otherwise
 * requests it, storing a non-null result in both the cache and mGlobalEntity. isCanWatch shows a
 * loading dialog and asks the study center API about the class. On success it routes to the course
 * page with the returned class model id; other outcomes become warning or error toasts, and
 * onComplete closes the dialog.
 */
package com.zenlavex.order.ui.contract;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.studycenter.studyclass.CanWatchBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class OrderDetailsContract {

    public interface UiView extends BaseView {

    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Stays null until the cache read or a response with a non-null body assigns it.
         */
        public GlobalConfigEntity mGlobalEntity;

        public Presenter(UiView view) {
            super(view);
            getGlobalInfo();
        }

        public void getGlobalInfo() {
            // A cache hit returns at once, so a request is made only when the cache yields null.
            mGlobalEntity = PmCacheHelper.getInstance().getGlobalConfig();
            if (null != mGlobalEntity) {
                return;
            }
            parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                @Override
                public void onNext(HttpResult<GlobalConfigEntity> result, boolean isSuccess) {
                    if (null != result && null != result.getResult()) {
                        // Writing the result back to the cache lets later getGlobalInfo calls
                        // return at the cache check without a request.
                        PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                        mGlobalEntity = result.getResult();
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {

                }
            });
        }

        public void isCanWatch(int classId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_access_permissions));
            parse(StudyCenterApiManager.getInstance().getApis().isCanWatch(classId), new NetWorkCallBack<HttpResult<CanWatchBean>>() {
                @Override
                public void onNext(HttpResult<CanWatchBean> result, boolean isSuccess) {
                    // Success needs both an ok result and a non-null body. Otherwise the code
                    // picks a message by code: 300 shows the server error text, and any code other
                    // than 403 or 300 shows the retry text.
                    if (result.isOk(mContext) && null != result.getResult()) {
                        ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", result.getResult().getClassModelId());
                    } else {
                        if (result.getCode() == 403) {
                            //失败

                        } else if (result.getCode() == 300) {
                            mView.showIconToastWarning(mContext.getString(R.string.server_error));
                        } else {
                            mView.showIconToastWarning(mContext.getString(R.string.toast_failed_to_obtain_permission_please_retry));
                        }
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showIconToastError(msg);
                }

                @Override
                public void onError(Throwable t) {
                    String msg = NetworkError.error(mContext, t);
                    mView.showIconToastError(msg);
                }

                @Override
                public void onComplete() {
                    // The parent's completion handling runs first, then the loading dialog opened
                    // at the start of isCanWatch is closed.
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }
    }


}
