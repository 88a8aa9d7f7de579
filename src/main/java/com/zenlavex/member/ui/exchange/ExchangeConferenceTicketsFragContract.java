/*
 * Loads one page of conference-ticket exchange items for the member exchange screen and reports it
 * to the view. The fragment implements UiView and calls memberExchangeConferenceTicketList with
 * its current page. The presenter requests the equity list with the conference-ticket Type, and
 * every outcome ends in one notifyConferenceTicketList call: success with a typed list, or failure
 * with a message. For the first page it also passes the server's total to updateTotalSize before
 * the list.
 */
package com.zenlavex.member.ui.exchange;

import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.member.ExchangeConferenceTicketEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.JsonParseUtil;

import java.util.List;

/**
 * 会员基础服务兑换-大会门票contract
 */
public class ExchangeConferenceTicketsFragContract {
    public interface UiView extends BaseView {

        /**
         * 兑换列表数据
         *
         * @param isSuccess true成功
         * @param data      数据
         * @param message   成功时为空，失败时显示message
         */
        void notifyConferenceTicketList(boolean isSuccess, List<ExchangeConferenceTicketEntity> data, String message);

        /**
         * 更新可兑换的总数量
         */
        void updateTotalSize(int total);
    }

    public static class Presenter extends BasePresenter<ExchangeConferenceTicketsFragContract.UiView> {

        public Presenter(ExchangeConferenceTicketsFragContract.UiView uiView) {
            super(uiView);
        }

        /**
         * 查询兑换列表
         *
         * @param pageIndex 页数
         */
        public void memberExchangeConferenceTicketList(int pageIndex) {
            parse(MemberApiManager.getInstance().getApis()
                    .memberExchangeEquitys(ExchangeEquityActivity.Type.CONFERENCE_TICKET, pageIndex, 20),
                    new NetWorkCallBack<HttpResult<CommonPageListEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // Turns the throwable into a display message; the view then chooses between a
                    // full error page and a toast from its own page index.
                    String error = NetworkError.error(mContext, e);
                    mView.notifyConferenceTicketList(false, null, error);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.notifyConferenceTicketList(false, null, message);
                }

                @Override
                public void onNext(HttpResult<CommonPageListEntity> response, boolean isSuccess) {
                    if (isSuccess) {
                        // Only the first page (index 1 or lower) carries the total to the view, so
                        // later pages never change it.
                        if (pageIndex <= 1 && response.getResult() != null) {
                            mView.updateTotalSize(response.getResult().getTotal());
                        }
                        // Records are serialised back to JSON and parsed into
                        // ExchangeConferenceTicketEntity objects; a missing result is reported as
                        // success with null data, which the fragment treats like an empty page.
                        mView.notifyConferenceTicketList(true, response.getResult() != null
                                ? JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(response.getResult().getRecords()), ExchangeConferenceTicketEntity.class)
                                : null, null);
                    } else {
                        // A non-success response reports failure with a null message, so the view
                        // has no server text to show.
                        mView.notifyConferenceTicketList(false, null, null);
                    }
                }

            });
        }
    }
}
