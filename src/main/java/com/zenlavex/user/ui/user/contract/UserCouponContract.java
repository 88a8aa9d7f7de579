/*
 * Redeems a promo code for a coupon from a popup. codeTurnCoupon sends the code and tracking
 * location. On success it dismisses the popup and, when the result carries a promo config, posts
 * CodeTurnCouponSuccessEvent so listeners can refresh. Depending on the code and message, a
 * failure is shown either inline in the popup's textView or as a toast, and the popup stays open.
 */
package com.zenlavex.user.ui.user.contract;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.PromoCouponEntity;
import com.zenlavex.common.event.user.CodeTurnCouponSuccessEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.widget.CustomToast;

public class UserCouponContract {

    public interface UiView extends BaseView {
    }

    public static class Presenter extends BasePresenter<UiView> {


        public Presenter(UiView iView) {
            super(iView);
        }


        /**
         * basePopupView is the redemption popup, dismissed only on success. textView is the inline
         * error line, made visible for a failure that has a code or message to show.
         */
        public void codeTurnCoupon(BasePopupView basePopupView, String discount, TextView textView) {
            parse(UserApiManager.getInstance().getApis().promoCodeTurnPromoCoupon(discount, -1,
                    "user_my_coupons@redeem_coupons", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<PromoCouponEntity>>() {
                @Override
                public void onNext(HttpResult<PromoCouponEntity> result, boolean isSuccess) {
                    // A non-success response still arrives in onNext, carrying the server code and
                    // message that the branches below inspect.
                    if (isSuccess) {
                        basePopupView.dismiss();
                        // The icon toast and success event are sent only when both the result and
                        // its promo config are non-null.
                        if (result.getResult() != null && result.getResult().getPromoConfig() != null) {
                            mView.showIconToastOk(mContext.getString(R.string.toast_exchange_success));
                            RxBus.getInstance().post(new CodeTurnCouponSuccessEvent());
                        }
                        // This plain toast is shown on every success, including after the icon
                        // toast above.
                        mView.showToast(mContext.getString(R.string.toast_exchange_success));
                    } else {
                        // server code for a discount code that does not exist
                        if (ApiCode.CODE_PROMOCODE_ERROR == result.getCode()) {
                            // For an unknown code the popup stays open with the inline message, so
                            // the user can correct the code.
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(mContext.getString(R.string.no_such_discount_code));
                        } else {
                            // An empty server message falls back to a fixed failure text in an
                            // icon toast. Otherwise the server's own message is shown through
                            // CustomToast.
                            if (TextUtils.isEmpty(result.getMESSAGE())) {
                                mView.showIconToastError(mContext.getString(R.string.toast_exchange_fail_please_try));
                            } else {
                                CustomToast.showShort(result.getMESSAGE());
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // NetworkError.error converts the throwable to text; an empty result falls
                    // back to the fixed failure text.
                    String errorMessage = NetworkError.error(mContext, throwable);
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_exchange_fail_please_try) : errorMessage);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    // A non-empty server message is shown inline under the input instead of as a
                    // toast, and the popup is not dismissed.
                    if (!TextUtils.isEmpty(message)) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(message);
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_exchange_fail_please_try));
                    }
                }
            });
        }

    }
}
