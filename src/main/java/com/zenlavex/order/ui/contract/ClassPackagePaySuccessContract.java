/*
 * Loads a class package's details for the pay-success screen and reports them through
 * updatePackageInfo. The second argument is true only when the request succeeded. That lets the
 * view tell a failed load, passed as (null, false), from a successful reply with no package,
 * passed as (null, true).
 */
package com.zenlavex.order.ui.contract;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class ClassPackagePaySuccessContract {
    public interface UiView extends BaseView {
        void updatePackageInfo(ClassPackageEntity entity, boolean isAllKnow);
    }

    public static class Presenter extends BasePresenter<UiView>{

        public Presenter(UiView view) {
            super(view);
        }

        public void getClassPackageInfo(int packageId) {
            mView.showLoadingDialog();
            parse(CourseApiManager.getInstance().getApis().getClassPackageDetail(packageId), new NetWorkCallBack<HttpResult<ClassPackageEntity>>() {
                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.updatePackageInfo(null, false);
                }

                @Override
                public void onError(Throwable t) {
                    mView.updatePackageInfo(null, false);
                }

                @Override
                public void onNext(HttpResult<ClassPackageEntity> result, boolean isSuccess) {
                    // Error codes, thrown errors and unsuccessful replies all become (null,
                    // false). Only a successful reply sets the flag to true, even when its body is
                    // null.
                    if(isSuccess) {
                        if(result.getResult() != null) {
                            mView.updatePackageInfo(result.getResult(), true);
                        } else {
                            mView.updatePackageInfo(null, true);
                        }
                    } else {
                        mView.updatePackageInfo(null, false);
                    }
                }
            });
        }
    }
}
