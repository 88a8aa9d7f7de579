/*
 * Loads the courses a coupon applies to and reports them to a list view. Each getCourses call
 * makes one request, and its outcome becomes one of three things: a data list, the empty-state
 * text, or an error view with a warning toast.
 */
package com.zenlavex.user.ui.user.contract;

import android.text.TextUtils;

import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

/**
 * 优惠券适用课程列表契约类
 */
public class CouponApplyCourseListFragContract {

    public interface UiView extends BaseView {

        /**
         * 更新数据
         *
         * @param dataList  数据列表
         * @param isSuccess 是否成功
         */
        void notifyData(List<CourseBean> dataList, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView mView) {
            super(mView);
        }

        /**
         * 加载适用课程
         *
         * @param couponCode couponCode
         */
        public void getCourses(String couponCode) {
            parse(UserApiManager.getInstance().getApis().promoCouponCourses(couponCode),
                    new NetWorkCallBack<HttpResult<List<CourseBean>>>() {
            @Override
            public void onError(Throwable throwable) {
                String error = NetworkError.error(mContext, throwable);
                // The list hears of the failure first. The error view and the toast then show the
                // same text, or the generic load-failure string when NetworkError returns none.
                mView.notifyData(null, false);
                mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error, null, true);
                mView.showIconToastWarning(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail) : error);
            }

            @Override
            public void onErrorMessage(int code, String message) {
                mView.notifyData(null, false);
                // Here the error view's first argument is the server message, or the numeric code
                // when the message is empty, so code 500 with no message shows "500"; the generic
                // load-failure string goes second.
                mView.showErrorView(TextUtils.isEmpty(message) ? String.valueOf(code) : message, mContext.getString(R.string.status_error_load_fail), true);
                mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail) : message);
            }

            @Override
            public void onNext(HttpResult<List<CourseBean>> result, boolean isSuccess) {
                if (isSuccess) {
                    // A successful response with no body or an empty list shows the empty-state
                    // text, and notifyData is not called.
                    if (result == null || ArrayUtils.isEmpty(result.getResult())) {
                        mView.showEmptyView(mContext.getString(com.zenlavex.common.R.string.status_empty_applicable_courses));
                    } else {
                        mView.notifyData(result.getResult(), true);
                    }
                } else {
                    // A response marked unsuccessful shows the default error view, and notifyData
                    // is not called either.
                    mView.showErrorView();
                    mView.showIconToastWarning(mContext.getString(R.string.status_error_load_fail));
                }
            }
        });
    }
}
}
