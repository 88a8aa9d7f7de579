/*
 * Pairs the detail screen's view callback with a presenter that fetches one class package by id
 * through CourseApiManager's API and parse. Every callback path of the request ends in the single
 * updatePackageDetail call.
 */
package com.zenlavex.course.ui.skill;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class ClassPackageDetailContract {
    public interface UiView extends BaseView {
        /**
         * The flag says whether the request succeeded; a null entity with true marks a successful
         * but empty reply.
         */
        void updatePackageDetail(ClassPackageEntity classPackage, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView mView) {
            super(mView);
        }

        public void getClassPackageDetail(int id) {
            parse(CourseApiManager.getInstance().getApis().getClassPackageDetail(id), new NetWorkCallBack<HttpResult<ClassPackageEntity>>() {
                @Override
                public void onError(Throwable e) {
                    mView.updatePackageDetail(null,false);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.updatePackageDetail(null,false);
                }

                @Override
                public void onNext(HttpResult<ClassPackageEntity> data, boolean isSuccess) {
                    // Any failure reports (null, false) and the view shows its error state; a
                    // successful reply with no result reports (null, true), which the view shows
                    // as empty.
                    if (isSuccess) {
                        if (data.getResult() != null) {
                            mView.updatePackageDetail(data.getResult(), true);
                        } else {
                            mView.updatePackageDetail(null, true);
                        }
                    } else {
                        mView.updatePackageDetail(null,false);
                    }
                }
            });
        }
    }
}
