/*
 * Contract for the interest selection screen. getCourseLabelsConfig fetches the course labels,
 * stores them as JSON in PmCacheHelper and passes the list to the view. saveUserTags joins the
 * chosen tag ids with ArrayUtils.list2String and sends them with an event location. On success it
 * posts SaveInterestTagsSuccessEvent on RxBus and reports true through saveInterestTagsResult.
 * Every failure path shows an error toast carrying the server or network message, or a generic
 * failure string when that message is empty.
 */
package com.zenlavex.recommend.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.app.CourseLabelsEntity;
import com.zenlavex.common.event.user.SaveInterestTagsSuccessEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;

import java.util.List;

public class InterestSelectionContract {

    public interface UiView extends BaseView {
        /**
         * Called only after the same list has been written to the cache.
         */
        void updateRcyAdapter(List<CourseLabelsEntity> list);

        /**
         * Receives true after a save response and false from either failure callback. It is never
         * called when the list to save is empty.
         */
        void saveInterestTagsResult(boolean succeed);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
        }

        /**
         * Refreshes the cached config and hands the labels to the view.
         */
        public void getCourseLabelsConfig() {
            parse(AppApiManager.getInstance().getApis().courseLabels(),
                    new NetWorkCallBack<HttpResult<List<CourseLabelsEntity>>>() {
                        @Override
                        public void onNext(HttpResult<List<CourseLabelsEntity>> data, boolean isSuccess) {
                            if (isSuccess) {
                                // A successful call with a null body or null result shows the
                                // empty-data toast and leaves both the cache and the adapter
                                // unchanged.
                                if (null == data || null == data.getResult()) {
                                    mView.showIconToastError(mContext.getString(R.string.toast_request_data_empty));
                                    return;
                                }
                                // The cache is written before the view update, so the stored
                                // labels match what the screen then shows.
                                PmCacheHelper.getInstance().updateConfigCourseLabels(JsonParseUtil.parseToJson(data.getResult()));
                                mView.updateRcyAdapter(data.getResult());
                            } else {
                                // When isSuccess is false, the server's MESSAGE is shown, or the
                                // fail string if it is absent or empty.
                                mView.showIconToastError(null == data || TextUtils.isEmpty(data.getMESSAGE()) ?
                                        mContext.getString(R.string.toast_request_data_fail) : data.getMESSAGE());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super.onError runs first and then the toast is shown.
                            super.onError(e);
                            String errorMsg = NetworkError.error(mContext, e);
                            mView.showIconToastError(
                                    TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int code, String errorMsg) {
                            super.onErrorMessage(code, errorMsg);
                            mView.showIconToastError(
                                    TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }
                    });
        }

        /**
         * A null or empty list returns before the loading dialog is shown, without sending a
         * request and without calling saveInterestTagsResult.
         */
        public void saveUserTags(List<Integer> list) {
            if (ArrayUtils.isEmpty(list)) {
                return;
            }
            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));
            // The ids are turned into the single string parameter the request takes.
            String tagIds = ArrayUtils.list2String(list);
            // Like the gift request, this casts mContext to BaseBindingActivity to read
            // mEventLocationPre.
            parse(UserApiManager.getInstance().getApis().courseLabels(tagIds, "user_interest_selection@user_tagging",
                    ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult data, boolean isSuccess) {
                    // onNext does not check isSuccess: any response delivered here is treated as
                    // saved, with the toast, the bus event and true.
                    mView.showIconToastOk(mContext.getString(R.string.toast_save_success));
                    // Posting the bus event lets any screen subscribed to
                    // SaveInterestTagsSuccessEvent learn of the new tags without a reference to
                    // this presenter.
                    RxBus.getInstance().post(new SaveInterestTagsSuccessEvent());
                    mView.saveInterestTagsResult(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    String errorMsg = NetworkError.error(mContext, e);
                    mView.showIconToastError(
                            TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                    mView.saveInterestTagsResult(false);
                }

                @Override
                public void onErrorMessage(int code, String errorMsg) {
                    // Unlike onError, this does not call the superclass method before showing the
                    // toast.
                    mView.showIconToastError(
                            TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                    mView.saveInterestTagsResult(false);
                }
            });
        }
    }
}
