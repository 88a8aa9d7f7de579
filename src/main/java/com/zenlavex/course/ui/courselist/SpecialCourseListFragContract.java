/*
 * Loads the special course classification data in two chained requests, first the course types and
 * then the relations between them, and hands each result to UiView. The presenter starts the chain
 * from its own constructor with toasts off, and the boolean passed along decides whether failures
 * appear as warning toasts. The relation request runs only after a successful, non-empty types
 * response.
 */
package com.zenlavex.course.ui.courselist;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesRelationEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class SpecialCourseListFragContract {
    public interface UiView extends BaseView {
        void updateCourseTypes(List<SpecialCourseTypesEntity> data);
        void updateCourseTypesRelation(List<SpecialCourseTypesRelationEntity> data, boolean isRequestTypes);
    }

    public static class Presenter extends BasePresenter<SpecialCourseListFragContract.UiView> {

        public Presenter(UiView view) {
            super(view);
            // The first load runs silently: with false, any failure is dropped without a toast.
            specialCourseTypes(false);
        }


        /**
         * 获取专栏课分类
         */
        public void specialCourseTypes(boolean isRequestTypesRelation) {
            // isRequestTypesRelation only decides whether failures raise a toast, and it is passed
            // on to the relation request, which runs whatever its value once the types request
            // succeeds.
            parse(CourseApiManager.getInstance().getApis().specialCourseTypes(), new NetWorkCallBack<HttpResult<List<SpecialCourseTypesEntity>>>() {

                @Override
                public void onError(Throwable throwable) {

                    String errorMsg = NetworkError.error(mContext, throwable);
                    // Transport errors stay silent when the flag is false; when it is true, the
                    // message is toasted, or the generic request-failed text if the message is
                    // empty.
                    if (isRequestTypesRelation)
                        mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if (isRequestTypesRelation)
                        mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<List<SpecialCourseTypesEntity>> data, boolean isSuccess) {
                    // An empty types list counts as a failure, so updateCourseTypes never receives
                    // an empty list and the relation request is skipped.
                    if (isSuccess && !ArrayUtils.isEmpty(data.getResult())) {
                        mView.updateCourseTypes(data.getResult());
                        specialCourseTypesRelation(isRequestTypesRelation);
                    } else {
                        if (isRequestTypesRelation)
                            mView.showIconToastWarning(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }

        /**
         * 获取专栏课分类关联
         */
        public void specialCourseTypesRelation(boolean isRequestTypes) {
            // isRequestTypes decides whether failures raise a toast and is forwarded to
            // updateCourseTypesRelation, so the view gets the same flag the chain was started
            // with.
            parse(CourseApiManager.getInstance().getApis().specialCourseTypesRelation(), new NetWorkCallBack<HttpResult<List<SpecialCourseTypesRelationEntity>>>() {

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = NetworkError.error(mContext, throwable);
                    if (isRequestTypes)
                        mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    if (isRequestTypes)
                        mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);

                }

                @Override
                public void onNext(HttpResult<List<SpecialCourseTypesRelationEntity>> data, boolean isSuccess) {
                    // An empty relation list also counts as a failure and never reaches the view.
                    if (isSuccess && !ArrayUtils.isEmpty(data.getResult())) {
                        mView.updateCourseTypesRelation(data.getResult(), isRequestTypes);
                    } else {
                        if (isRequestTypes)
                            mView.showIconToastWarning(mContext.getString(R.string.toast_request_data_fail));
                    }
                }
            });
        }
    }

}
