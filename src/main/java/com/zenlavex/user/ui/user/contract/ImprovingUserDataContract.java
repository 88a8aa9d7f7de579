/*
 * Sends the user's completed profile fields in one request and tells the view when the server
 * accepts them.
 */
package com.zenlavex.user.ui.user.contract;

import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

/*完善用户个人信息*/
public class ImprovingUserDataContract {

    public interface UiView extends BaseView {
         void improveUserDataSuccess();
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView mView) {
            super(mView);
        }

        /**
         * Nothing is checked here; all seven values go to the API exactly as given.
         */
        public void saveUserInfo(String realName, String jobTitle, String industry, String education, String company ,String headImg ,String weChat) {
            mView.showLoadingDialog();
            parse(UserApiManager.getInstance().getApis().saveUserInfo(realName, jobTitle, industry, education, company, headImg, weChat)
                    , new NetWorkCallBack<HttpResult<EmptyBean>>() {
                        @Override
                        public void onErrorMessage(int code, String message) {
                            // A server error only shows its message. improveUserDataSuccess is
                            // reached only through onNext.
                            mView.showToast(message);
                        }

                        @Override
                        public void onNext(HttpResult<EmptyBean> result, boolean isSuccess) {
                            mView.improveUserDataSuccess();
                        }
                    });

        }
    }
}
