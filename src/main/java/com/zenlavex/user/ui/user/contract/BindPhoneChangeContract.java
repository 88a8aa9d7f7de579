/*
 * Binds or changes the user's phone number. Presenter sends the mobile and code. On success it
 * updates the cached identity, posts a UserInfoUpdateEvent, and finishes the activity with the new
 * number as its result. The loading, toast and finish helpers are inherited from
 * BaseAccountContract.
 */
package com.zenlavex.user.ui.user.contract;

import android.app.Activity;
import android.content.Intent;

import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.user.ui.account.contract.BaseAccountContract;

import java.util.Objects;

/**
 * 手机号绑定、更换契约类
 */
public class BindPhoneChangeContract {

    public interface UiView extends BaseAccountContract.UiView {
    }

    public static class Presenter extends BaseAccountContract.Presenter<UiView> {

        /**
         * @param mView mView
         */
        public Presenter(UiView mView) {
            super(mView);
        }

        /**
         * 绑定、更换手机号
         *
         * @param mobile mobile
         * @param code   code
         */
        public void bindPhone(final String mobile, String code) {
            mView.showLoadingDialog("绑定中...");
            parse(AccountApiManager.getInstance().getApis().bindPhone(mobile, code)
                    , new NetWorkCallBack<HttpResult<EmptyBean>>() {
                        @Override
                        public void onErrorMessage(int code, String message) {
                            // A server error only shows its message, and the screen stays open so
                            // the user can try again.
                            mView.showIconToastError(message);
                        }

                        @Override
                        public void onNext(HttpResult<EmptyBean> result, boolean isSuccess) {
                            mView.showIconToastOk("绑定成功");
                            // The cache is changed and the event is posted before the activity
                            // result is set and the screen finishes.
                            UserIdentityInfoEntity entity = PmCacheHelper.getInstance().getUserInfo();
                            entity.setMobile(mobile);
                            PmCacheHelper.getInstance().updateUserInfo(entity);
                            RxBus.getInstance().post(new UserInfoUpdateEvent());
                            Intent intent = new Intent();
                            // The calling screen reads the new number from the "phone" extra, and
                            // RESULT_OK marks the bind as successful.
                            intent.putExtra("phone", mobile);
                            Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, intent);
                            finishThisAct();
                        }
                    });
        }
    }
}
