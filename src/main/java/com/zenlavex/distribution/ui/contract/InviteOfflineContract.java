/*
 * Loads invitation records page by page and keeps requesting until the last page arrives. PN holds
 * the next page number, mLoadEnd marks that no pages remain, and mLoading is true while a request
 * is in flight. Each successful page goes to getDataSuccess, after which getData calls itself for
 * the next page. Callers can read and reset these fields through the getters and setters; for
 * example, setting PN to 1 and mLoadEnd to false starts over.
 */
package com.zenlavex.distribution.ui.contract;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.InviteRecordEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

public class InviteOfflineContract{

    public interface InviteOfflineView extends BaseView{

        void getDataSuccess(InviteRecordEntity inviteRecordBean);
    }

    public static class InviteOfflinePresenter extends BasePresenter<InviteOfflineView>{

        private int PN = 1;

        private boolean mLoading;

        private boolean mLoadEnd;

        public InviteOfflinePresenter(InviteOfflineView mView) {
            super(mView);
        }

        public void getData() {

            // Once mLoadEnd is set, further calls return without a request. mLoading is not
            // checked here, only exposed through ismLoading.
            if (!mLoadEnd) {
                mLoading = true;
                parse(
                    MarketingApiManager.getInstance().getApis()
                        .getRecord("0", "3", String.valueOf(PN)),
                    new NetWorkCallBack<HttpResult<InviteRecordEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            // On failure the chain stops with PN and mLoadEnd unchanged, so a
                            // later getData asks for the same page again.
                            mLoading = false;
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mLoading = false;
                        }

                        @Override
                        public void onNext(HttpResult<InviteRecordEntity> httpResult,
                            boolean fromCache) {
                            mLoading = false;
                            if (httpResult.getResult() != null) {
                                InviteRecordEntity data = httpResult.getResult();
                                if (ArrayUtils.isEmpty(data.getRecord())) {
                                    mLoadEnd = true;
                                } else {
                                    // A page with no records, or with fewer than 5, is treated as
                                    // the last. With pages of 5, 5 and 3 records, the view gets
                                    // three deliveries, PN ends at 4, and the fourth call returns
                                    // at once.
                                    if (data.getRecord().size() < 5) {
                                        mLoadEnd = true;
                                    }
                                }
                                mView.getDataSuccess(data);
                                //继续加载
                                PN++;
                                getData();
                            } else {
                                // A null result stops the chain without marking the end, so PN
                                // still points at this page.
                                mView.showToast(
                                    mContext.getString(R.string.toast_request_data_empty));
                            }
                        }
                    });
            }
        }

        public int getPN() {
            return PN;
        }

        public boolean ismLoadEnd() {
            return mLoadEnd;
        }

        public boolean ismLoading() {
            return mLoading;
        }

        public void setPN(int PN) {
            this.PN = PN;
        }

        public void setmLoadEnd(boolean mLoadEnd) {
            this.mLoadEnd = mLoadEnd;
        }

        public void setmLoading(boolean mLoading) {
            this.mLoading = mLoading;
        }
    }
}
