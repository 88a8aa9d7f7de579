/*
 * Defines the live-plans screen's view callback and a presenter that fetches the plan list. Every
 * outcome of the request, whether a network error, a server error message or a response, ends in
 * one notifyLivePlans call. isShowDialog passes through unchanged, so the view can tell a silent
 * preload from a request the user started.
 */
package com.zenlavex.member.ui.memberlive;

import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.member.LiveTypePlansEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.List;

public class MemberLivesContract {

    public interface UiView extends BaseView {
        /**
         * 通知 直播计划
         *
         * @param isShowDialog 是否展示 Dialog
         */
        void notifyLivePlans(boolean success, boolean isShowDialog, List<LiveTypePlansEntity> plans, String errorMsg);

    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * Makes one request per call and does no caching. The result goes to the view through
         * notifyLivePlans.
         */
        public void getLivePlans(boolean isShowDialog) {
            parse(MemberApiManager.getInstance().getApis().livePlans(), new NetWorkCallBack<HttpResult<List<LiveTypePlansEntity>>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The failure is turned into readable text by NetworkError, and the plan list
                    // is null.
                    mView.notifyLivePlans(false, isShowDialog, null, NetworkError.error(mContext, e));
                }

                @Override
                public void onErrorMessage(int code, String e) {
                    super.onErrorMessage(code, e);
                    mView.notifyLivePlans(false, isShowDialog, null, e);
                }

                @Override
                public void onNext(HttpResult<List<LiveTypePlansEntity>> result, boolean success) {
                    // The success flag comes from the callback. A null response still reports that
                    // flag, with a null list.
                    mView.notifyLivePlans(success, isShowDialog, result != null ? result.getResult() : null, null);
                }
            });
        }

    }

}
