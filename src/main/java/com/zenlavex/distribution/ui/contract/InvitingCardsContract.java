/*
 * Defines the view contract and presenter for an inviting-cards screen. The presenter loads
 * share-card data and rule tips, pages sale records, and saves a card image into the public
 * Pictures folder. It also runs two redemption flows: a promo-code reduction and a free-day
 * lookup. getDataFromNet stores the free amounts, the rule text and mShowType. Both redemption
 * flows put mShowType into a ShareCardSuccessEvent, post it on RxBus and finish the screen, so a
 * load must come first for the event to carry the right showType.
 */
package com.zenlavex.distribution.ui.contract;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.marketing.SaleRecordEntity;
import com.zenlavex.common.entity.marketing.ShareCardListEntity;
import com.zenlavex.common.entity.user.PromoCouponEntity;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.httpfile.HttpFileHelper;
import com.zenlavex.lib_base.helper.httpfile.OnFileDownloadListener;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.EncryptUtils;

import java.io.File;
import java.util.List;

/**
 * Only a holder for the UiView contract and its Presenter; it has no state of its own.
 */
public class InvitingCardsContract {

    public interface UiView extends BaseView {
        void setShareCardData(ShareCardListEntity data);
        void shareSuccessReturn();
        void reGetData();
        void notifyRecords(boolean isSuccess, List<SaleRecordEntity.RecordBean> data, String msg);
        void showAcRuleDialog();
    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * Numbered rule text rebuilt from the response tips and kept across loads; a response with
         * no tips leaves the previous text in place.
         */
        public StringBuilder mRuleTip = new StringBuilder();

        /**
         * Copied from every non-null load result before the list check, so they update even when
         * the card list is empty.
         */
        public double mOwnerFree;
        public double mOtherFree;

        /**
         * The showType of the last load, carried on the success events.
         */
        public int mShowType;

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * When showExplain is true, no loading dialog is opened here and the rule dialog or a
         * failure toast follows the response.
         */
        public void getDataFromNet(boolean showExplain, int subjectId, int subjectType, int courseId, int showType) {
            if(!showExplain) {
                mView.showLoadingDialog();
            }
            // Saved before the request is sent, so the later redemption events carry this load's
            // showType even if the response fails.
            mShowType = showType;

            parse(MarketingApiManager.getInstance().getApis().getFxShareCode(subjectId, courseId, showType, subjectType),
                    new NetWorkCallBack<HttpResult<ShareCardListEntity>>() {
                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            // Falls back to the generic request-failure string when the server
                            // sends an empty message.
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // NetworkError.error turns the throwable into a display message; an
                            // empty one falls back to the same generic string.
                            String errorStr = NetworkError.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorStr) ? mContext.getString(R.string.toast_request_data_fail) : errorStr);
                        }

                        @Override
                        public void onNext(HttpResult<ShareCardListEntity> result, boolean isOk) {
                            // A null result ends the response with no card data, no rule dialog
                            // and no toast, and the free amounts keep their old values.
                            if(result.getResult() != null) {

                                mOwnerFree = result.getResult().getOwnerFree();
                                mOtherFree = result.getResult().getOtherFree();

                                // An empty or missing card list asks the screen to reload through
                                // reGetData instead of showing cards.
                                if(!ArrayUtils.isEmpty(result.getResult().getList())) {
                                    mView.setShareCardData(result.getResult());
                                } else {
                                    mView.reGetData();
                                }

                                if(!ArrayUtils.isEmpty(result.getResult().getTips())) {
                                    // Cleared before appending so repeated loads replace the list
                                    // rather than stacking two numbered lists.
                                    if (mRuleTip != null && mRuleTip.length() > 0) {
                                        mRuleTip.delete(0, mRuleTip.length());
                                    }
                                    // Numbering starts at 1: tips [a, b] produce "1.a\n2.b\n".
                                    for(int i = 0;i<result.getResult().getTips().size();i++) {
                                        mRuleTip.append((i+1) + "." + result.getResult().getTips().get(i) + "\n");
                                    }
                                }

                                // Runs after the tips are rebuilt, so the dialog shows this
                                // response's text, or the previous text when this response had
                                // none.
                                if(showExplain) {
                                    if(!TextUtils.isEmpty(mRuleTip)) {
                                        mView.showAcRuleDialog();
                                    } else {
                                        mView.showToast("获取活动规则失败，请稍后重试");
                                    }
                                }
                            }
                        }
                    });
        }

        public void getSaleRecord(int subjectId, int pageNum) {
            // The second argument is 0 for a positive subjectId and 1 for zero or below: subjectId
            // 12 sends (12, 0, pageNum), and 0 sends (0, 1, pageNum).
            parse(MarketingApiManager.getInstance().getApis().getSaleRecord(subjectId, subjectId > 0 ? 0 : 1, pageNum),
                    new NetWorkCallBack<HttpResult<SaleRecordEntity>>() {
                        @Override
                        public void onNext(HttpResult<SaleRecordEntity> result, boolean isOk) {
                            // A non-ok or null-result response still reports success with null
                            // data. Only the two error callbacks below report failure, with their
                            // message.
                            if(isOk) {
                                if(result.getResult() != null) {
                                    mView.notifyRecords(true, result.getResult().getRecord(), null);
                                } else {
                                    mView.notifyRecords(true, null, null);
                                }
                            } else {
                                mView.notifyRecords(true, null, null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String errorStr = NetworkError.error(mContext, e);
                            mView.notifyRecords(false, null, errorStr);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            mView.notifyRecords(false, null, errorMsg);
                        }
                    });
        }

        /**
         * Two steps: fetch a price and a promo code for the course, then redeem the code.
         * subjectType is only passed on to the success event.
         */
        public void getRandomReduction(int subjectId, int courseId, int subjectType) {
            // The loading dialog opens before the first call; the second call, in codeTurnCoupon,
            // is chained from this response.
            mView.showLoadingDialog("获取减免...");
            parse(MarketingApiManager.getInstance().getApis().getRandomReduction(courseId),
                    new NetWorkCallBack<JsonObject>() {
                        @Override
                        public void onNext(JsonObject result, boolean isOk) {
                            // RESULT must hold both price and promoCode, because Gson's get
                            // returns null for an absent key and the chained call on it would
                            // throw.
                            JsonObject data = result.get("RESULT").getAsJsonObject();
                            String price = data.get("price").getAsString();
                            String promoCode = data.get("promoCode").getAsString();
                            // An empty promo code stops the flow with a toast. Price is not
                            // checked here; codeTurnCoupon checks it.
                            if(!TextUtils.isEmpty(promoCode)) {
                                codeTurnCoupon(promoCode, price, courseId, subjectType);
                            } else {
                                mView.showToast("获取减免信息为空，请稍后重试");
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            mView.showToast(errorMsg);
                        }
                    });
        }

        private void codeTurnCoupon(String promoCode, String price, int courseId, int subjectType) {
            // Redeems the code with -1 and a fixed event tag. The location prefix is read from
            // mContext, which must be a BaseBindingActivity or the cast throws ClassCastException.
            parse(UserApiManager.getInstance().getApis().promoCodeTurnPromoCoupon(promoCode, -1, "share_distribution_invite_cards@redeem_coupons", ((BaseBindingActivity)mContext).mEventLocationPre),
                    new NetWorkCallBack<HttpResult<PromoCouponEntity>>() {
                        @Override
                        public void onNext(HttpResult<PromoCouponEntity> result, boolean isOk) {
                            // Posting the event and finishing depend only on price being
                            // non-empty, not on isOk. An empty price leaves the screen open with
                            // no message.
                            if(!TextUtils.isEmpty(price)) {
                                // Uses the constructor that takes the price, and the showType
                                // saved by the latest getDataFromNet call.
                                ShareCardSuccessEvent event = new ShareCardSuccessEvent(courseId, subjectType, price);
                                event.setShowType(mShowType);
                                RxBus.getInstance().post(event);
                                // Closes the inviting-cards screen after the event has been
                                // posted.
                                finishThisAct();
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            mView.showToast(errorMsg);
                        }
                    });
        }

        public void saveImg(String filePath) {
            // The download runs on SingleTaskPool, not on the calling thread.
            SingleTaskPool.execute(() -> {
                // The name is built from the MD5 string of the source path, so saving the same
                // path again produces the same file name.
                String fileName = "StartSchool_" + EncryptUtils.encryptMD5ToString(filePath) + ".jpg";
                // Saves into the shared Pictures directory. onSuccess accepts either a File or a
                // Uri.
                HttpFileHelper.downFileToPublicDir(mContext, filePath, fileName, Environment.DIRECTORY_PICTURES, new OnFileDownloadListener() {
                    @Override
                    public void onStart(Object tag) {

                    }

                    @Override
                    public void onSuccess(Object file) {
                        // Shows the absolute path for a File and the Uri's path for a Uri; any
                        // other object shows no toast.
                        if(file instanceof File) {
                            mView.showLongToast("图片已保存到："+((File) file).getAbsolutePath());
                        } else if(file instanceof Uri) {
                            mView.showLongToast("图片已保存到："+((Uri) file).getPath());
                        }
                    }

                    @Override
                    public void onProgress(long progress, long total) {

                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Any failure shows a fixed save-failed message, and the exception itself
                        // is not shown.
                        mView.showIconToastError(mContext.getString(R.string.toast_save_picture_fail));
                    }
                });
            });
        }

        public void getShareCourseFreeDay(int subjectId, int courseId, int subjectType) {
            // Fetches the free-day count for courseId. When it is non-empty, the count is posted
            // as the success event and the screen closes.
            mView.showLoadingDialog("获取免费天数中...");
            parse(MarketingApiManager.getInstance().getApis().getShareCourseFreeDay(courseId),
                    new NetWorkCallBack<JsonObject>() {
                        @Override
                        public void onNext(JsonObject result, boolean isOk) {
                            JsonObject data = result.get("RESULT").getAsJsonObject();
                            // RESULT.day is read as a string. An empty value leaves the screen
                            // open with no toast.
                            String freeDay = data.get("day").getAsString();
                            if(!TextUtils.isEmpty(freeDay)) {
                                // Uses the constructor without a price, unlike the reduction flow,
                                // and carries the day count instead.
                                ShareCardSuccessEvent event = new ShareCardSuccessEvent(courseId, subjectType);
                                event.setFreeDay(freeDay);
                                event.setShowType(mShowType);
                                RxBus.getInstance().post(event);
                                finishThisAct();
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMsg) {
                            mView.showToast(errorMsg);
                        }
                    });
        }
    }
}
