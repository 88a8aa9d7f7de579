/*
 * Drives the favorite-courses screen: paged loading at 20 records per page, and removing a single
 * favorite. getFavoriteCourses reports every failure as notifyData(null, false) so the view can
 * roll back its page counter, and only page 1 also gets the full error view. On success the
 * records list either shows the empty view (only on page 1) or goes to notifyData. cancelCollect
 * calls the unfavorite API with a tracking location read from the hosting activity, and on success
 * tells the view which row to drop.
 */
package com.zenlavex.user.ui.user.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.user.MyFavoritesEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class UserFavoritesContract {

    public interface UiView extends BaseView {
        void notifyData(List<MyFavoritesEntity.RecordsBean> favoritesList, boolean dataSuccess);
        void cancelFavoriteResult(boolean success, int itemPosition);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * pageIndex is 1-based; only page 1 switches the whole screen to the error or empty view,
         * while later pages keep the rows already shown.
         */
        public void getFavoriteCourses(int pageIndex) {
            // The page size is fixed at 20 here.
            parse(UserApiManager.getInstance().getApis().getFavoriteCourses(pageIndex, 20), new NetWorkCallBack<HttpResult<MyFavoritesEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // The failure is reported before any error UI, so the fragment can undo its
                    // page increment first.
                    mView.notifyData(null, false);
                    String errTips = NetworkError.error(mContext, e);
                    if (pageIndex == 1) {
                        mView.showErrorView(TextUtils.isEmpty(errTips) ? mContext.getString(com.zenlavex.lib_base.R.string.status_error_load_fail) : errTips, null, true);
                    }
                    // Thrown errors use the error toast, while server messages in onErrorMessage
                    // below use the warning toast.
                    mView.showIconToastError(TextUtils.isEmpty(errTips) ? mContext.getString(R.string.toast_request_data_fail) : errTips);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.notifyData(null, false);
                    if (pageIndex == 1) {
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(com.zenlavex.lib_base.R.string.status_error_load_fail) : message, null, true);
                    }
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }

                @Override
                public void onNext(HttpResult<MyFavoritesEntity> response, boolean isSuccess) {
                    // 返回数据
                    if (response.getResult() != null) {
                        // 返回数据不为空
                        List<MyFavoritesEntity.RecordsBean> dataList = response.getResult().getRecords();
                        // Example: page 1 with no records shows the empty view; page 3 with no
                        // records passes the empty or null list to notifyData as a success.
                        if (ArrayUtils.isEmpty(dataList) && pageIndex == 1) {
                            mView.showEmptyView();
                        } else {
                            mView.notifyData(dataList, true);
                        }
                    } else {
                        // A missing result body is still reported as a successful load, with a
                        // null list.
                        mView.notifyData(null, true);
                    }
                }
            });
        }

        /**
         * dataName comes from the caller ("course_album" or "course"), and itemPosition is only
         * carried through to cancelFavoriteResult.
         */
        public void cancelCollect(String dataName, final int courseId, final int itemPosition) {
            // mContext must be a BaseBindingActivity, because its mEventLocationPre is sent with
            // the request; any other context type makes this cast throw.
            parse(CourseApiManager.getInstance().getApis().unFavoriteCourses(courseId, dataName, "user_my_favorites@items_unfavorite", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<EmptyBean>>() {
                @Override
                public void onError(Throwable e) {
                    String errTips = NetworkError.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errTips) ? mContext.getString(R.string.toast_cancel_collect_fail) : errTips);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_cancel_collect_fail) : message);
                }

                @Override
                public void onNext(HttpResult<EmptyBean> response, boolean isSuccess) {
                    if (isSuccess) {
                        // The view removes the row at the position captured when the delete was
                        // tapped.
                        mView.cancelFavoriteResult(true, itemPosition);
                        mView.showIconToastOk(mContext.getString(R.string.toast_cancel_collect_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_cancel_collect_fail));
                    }
                }
            });
        }

    }
}
