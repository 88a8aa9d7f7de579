/*
 * Defines the certificate screen's presenter and view contract. getCertificate checks the course
 * id, shows a loading dialog and requests the certificate. On a reply it may post a receive event,
 * then passes the certificate URL to the view. The loading dialog is closed in onComplete.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.CertificateBean;
import com.zenlavex.common.event.study.ReceiveDiplomaSuccessEvent;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class DiplomaContract {

    public static class Presenter extends BasePresenter<UiView> {
        /**
         * Public fields filled by DiplomaActivity from its intent before getCertificate is called.
         */
        public int mCourseId;
        public boolean mIsReceive;

        public Presenter(UiView view) {
            super(view);
        }

        public void getCertificate() {
            // Zero or negative ids, including the -1 default, skip the request and only show a
            // toast; no loading dialog is opened in that branch.
            if (mCourseId > 0) {
                mView.showLoadingDialog("获取证书中...");

                parse(StudyCenterApiManager.getInstance().getApis().getCertificate(mCourseId), new NetWorkCallBack<HttpResult<CertificateBean>>() {


                    @Override
                    public void onNext(HttpResult<CertificateBean> result, boolean isSuccess) {
                        // The receive event is posted whenever onNext runs with mIsReceive set,
                        // whether or not isSuccess is true or a bean is present.
                        if (mIsReceive) {
                            RxBus.getInstance().post(new ReceiveDiplomaSuccessEvent());
                        }

                        CertificateBean bean = result.getResult();
                        // With a null bean notifyImg is not called, so the view gets no image and
                        // its share button receives no listener from this path.
                        if (bean != null) {
                            mView.notifyImg(bean.getCertificateUrl());
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.closeLoadingDialog();
                    }
                });
            } else {
                mView.showToast("未知课程，请返回重试");
            }
        }
    }

    public interface UiView extends BaseView {
        void notifyImg(String imgUrl);
    }
}
