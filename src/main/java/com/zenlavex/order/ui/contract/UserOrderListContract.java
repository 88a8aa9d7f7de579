/*
 * Presenter and view contract for the user's order list. The presenter fetches the global
 * configuration and pages of orders, and hands results to the view through notifyOrderData.
 * Construction triggers getGlobalInfo, which uses the cached configuration when present and
 * otherwise requests it, caching and storing any non-null result. getMyOrderList requests 20
 * orders at a time with createTime as the paging cursor. The isLoadMore flag decides whether an
 * empty first page shows the empty view. On a failure it reports null data with isCanLoadMore
 * false, then shows an error view and a toast, using a generic message when the text is empty.
 */
package com.zenlavex.order.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.OrderApiManager;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.order.MyOrdersEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

/**
 * @category 01-用户中心-我的订单ContraCt
 */
public class UserOrderListContract {

    /**
     * The second argument says whether more pages may be requested: each successful response
     * passes true and each failure passes false.
     */
    public interface UiView extends BaseView {
        //刷新订单列表数据
        void notifyOrderData(List<MyOrdersEntity.ListBean> beans, boolean isCanLoadMore);
    }

    public static class Presenter extends BasePresenter<UiView> {

        //成员变量
        public GlobalConfigEntity mGlobalEntity;

        public Presenter(UiView view) {
            super(view);

            //获取全局属性
            getGlobalInfo();
        }

        /**
         * 获取全局配置信息
         */
        public void getGlobalInfo() {
            mGlobalEntity = PmCacheHelper.getInstance().getGlobalConfig();
            if (null != mGlobalEntity) {
                //读取缓存
                return;
            }

            parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                @Override
                public void onNext(HttpResult<GlobalConfigEntity> result, boolean isSuccess) {
                    if (null != result && null != result.getResult()) {
                        PmCacheHelper.getInstance().updateGlobalConfig(result.getResult());
                        mGlobalEntity = result.getResult();
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Uses the generic request-failed text when the server message is null or
                    // empty.
                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }
            });
        }

        /**
         * 获取我的订单列表
         */
        public void getMyOrderList(String createTime, boolean isLoadMore) {
            // The page size is fixed at 20. The fragment passes a null createTime for the first
            // page and the last item's creation time for later pages.
            parse(OrderApiManager.getInstance().getApis().getMyOrderList(createTime, 20), new NetWorkCallBack<HttpResult<MyOrdersEntity>>() {
                @Override
                public void onNext(HttpResult<MyOrdersEntity> result, boolean isSuccess) {
                    if (null != result.getResult()) {
                        List<MyOrdersEntity.ListBean> datas = result.getResult().getList();
                        // An empty first page shows the empty view and returns without notifying.
                        // During load-more an empty list is still passed on; for example, a later
                        // page with zero items reaches notifyOrderData as an empty list with true.
                        if (ArrayUtils.isEmpty(datas) && !isLoadMore) {
                            //请求成功，当前应用无数据
                            mView.showEmptyView(mContext.getString(R.string.status_empty_order_data));
                            return;
                        }
                        //数据状态反馈
                        mView.notifyOrderData(datas, true);
                    } else {
                        // A null body is passed on as null data while more loading is still
                        // allowed.
                        mView.notifyOrderData(null, true);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Null data with false is sent before the error view, so the list is told no
                    // further pages are available.
                    mView.notifyOrderData(null, false);
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onError(Throwable t) {
                    mView.notifyOrderData(null, false);
                    String msg = NetworkError.error(mContext, t);
                    mView.showErrorView(msg);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }
            });
        }
    }
}
