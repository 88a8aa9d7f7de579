/*
 * Drives the message center: it loads messages page by page, reports the total and the unread
 * count, and marks one message or all messages as read. The presenter asks for the unread count as
 * soon as it is built, and only for a logged-in user. Each request reports its outcome through a
 * single view callback. getMessages updates the total only when it loads the first page, and
 * markHaveRead tells the view whether the mark covered every message.
 */
package com.zenlavex.user.ui.user.contract;

import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.user.MyMessageEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.List;

/**
 * 消息中心契约类
 */
public class MessageCenterFragContract {

    public interface UiView extends BaseView {

        /**
         * notify Data
         *
         * @param isSuccess whether the load succeeded
         * @param dataList  data list
         * @param message   message
         */
        void notifyData(boolean isSuccess, List<MyMessageEntity> dataList, String message);

        /**
         * 更新全部数据的数量
         *
         * @param total the total size
         */
        void updateTotalSize(int total);

        /**
         * 标记已读的回调
         *
         * @param isMarkAll true - 标记全部已读
         *                  false - 标记其中一个已读
         */
        void markReadResult(boolean isSuccess, boolean isMarkAll, String message);

        /**
         * 更新未读数量
         *
         * @param unreadCount 未读数量
         */
        void updateMessageUnreadCount(int unreadCount);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView mView) {
            super(mView);
            // The count is requested inside the constructor, before any lifecycle callback, so
            // mView and mContext must already be set by super.
            getMessageUnreadCount();
        }

        /**
         * 获取消息未读数量
         */
        public void getMessageUnreadCount() {
            // For guests this request is never made, so updateMessageUnreadCount is not called.
            if (PmCacheHelper.getInstance().isUserLogin()) {
                parse(UserApiManager.getInstance().getApis().messageUnreadCount(), new NetWorkCallBack<HttpResult>() {

                    @Override
                    public void onNext(HttpResult result, boolean isSuccess) {
                        // The response is a raw HttpResult, so Gson hands the count over as a
                        // plain number (a Double). Anything else is ignored, and the count stays
                        // as it was.
                        if (result.getResult() instanceof Number) {
                            mView.updateMessageUnreadCount(((Number) result.getResult()).intValue());
                        }
                    }
                });
            }
        }

        /**
         * 获取消息列表
         *
         * @param page page
         */
        public void getMessages(final int page) {
            // Each page holds 20 items. The page number is passed on as given, so any value of 1
            // or less counts as the first page below.
            parse(UserApiManager.getInstance().getApis().messages(page, 20)
                    , new NetWorkCallBack<HttpResult<CommonPageListEntity<MyMessageEntity>>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            String error = NetworkError.error(mContext, throwable);
                            mView.notifyData(false, null, error);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.notifyData(false, null, message);
                        }

                        @Override
                        public void onNext(HttpResult<CommonPageListEntity<MyMessageEntity>> result, boolean isSuccess) {
                            if (isSuccess) {
                                // The total is refreshed only for page 1 or lower, so loading page
                                // 3 keeps the total from the first load.
                                if (page <= 1 && result.getResult() != null) {
                                    mView.updateTotalSize(result.getResult().getTotal());
                                }
                                // A successful response without a result still reports success,
                                // with a null list.
                                mView.notifyData(true, result.getResult() != null ? result.getResult().getRecords() : null, null);
                            } else {
                                // An unsuccessful response has no message to pass on, so the view
                                // gets null text.
                                mView.notifyData(false, null, null);
                            }
                        }
                    });
        }

        /**
         * 标记已读
         *
         * @param messageId 标记全部已读传 0，其它传对应的 ID
         */
        public void markHaveRead(final int messageId) {
            // Any id of 0 or less becomes the string "all": markHaveRead(0) and markHaveRead(-1)
            // both mark everything, while markHaveRead(42) sends "42".
            parse(UserApiManager.getInstance().getApis().markHaveRead(messageId > 0 ? String.valueOf(messageId) : "all"), new NetWorkCallBack<HttpResult>() {

                @Override
                public void onError(Throwable throwable) {
                    String message = NetworkError.error(mContext, throwable);
                    // isMarkAll comes from the same messageId <= 0 test as the request, so the
                    // view can tell which action the result belongs to.
                    mView.markReadResult(false, messageId <= 0, message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.markReadResult(false, messageId <= 0, message);
                }

                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    // The flag is whatever the response reports, and no message is sent on this
                    // path, even when the response is unsuccessful.
                    mView.markReadResult(isSuccess, messageId <= 0, null);
                }
            });
        }
    }
}
