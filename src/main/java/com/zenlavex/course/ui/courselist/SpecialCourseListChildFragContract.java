/*
 * Fetches one page of special courses for the child list, filtered by category, course type and
 * sort. Every outcome goes through UiView.notifyCourseList, so the view decides from its page
 * number how to show it. On the first page it also forwards the total record count and the
 * banners.
 */
package com.zenlavex.course.ui.courselist;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseListEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.List;

public class SpecialCourseListChildFragContract {
    public interface UiView extends BaseView {
        void notifyCourseList(boolean isSuccess, List<SpecialCourseEntity> data, String msg);
        void notifyBanner(List<BannerCommonEntity> data,boolean hasMore);
        void updateTotalSize(int size);
    }


    public static class Presenter extends BasePresenter<SpecialCourseListChildFragContract.UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        public void getCourseList(int page, int categoryType, int courseType, int sort) {
            // Requests 20 records per page. mContext must be a BaseBindingActivity, because its
            // mEventLocationPre is sent along with a fixed event key; any other context type
            // throws ClassCastException here.
            parse(CourseApiManager.getInstance().getApis().specialCourses(page, 20, categoryType, courseType, sort, "course_special_course_list@select_type", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<HttpResult<SpecialCourseListEntity>>() {

                @Override
                public void onError(Throwable throwable) {
                    String errorMsg = NetworkError.error(mContext, throwable);
                    mView.notifyCourseList(false, null, errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.notifyCourseList(false, null, msg);
                }

                @Override
                public void onNext(HttpResult<SpecialCourseListEntity> data, boolean isSuccess) {
                    if (isSuccess) {
                        // The total and the banners are sent only for page 1 or lower, and only
                        // when pages is present; the banner list may still be null or empty, which
                        // the view handles.
                        if (page <= 1 && data.getResult() != null && data.getResult().getPages() != null) {
                            mView.updateTotalSize(data.getResult().getPages().getTotal());
                            mView.notifyBanner(data.getResult().getBanners(), true);
                        }
                        // A missing result or pages object is reported as success with null
                        // records, which the view treats as no data.
                        mView.notifyCourseList(true, data.getResult() != null && data.getResult().getPages() != null ? data.getResult().getPages().getRecords() : null, null);
                    } else {
                        // An unsuccessful response carries no message here, so msg is null.
                        mView.notifyCourseList(false, null, null);
                    }
                }
            });
        }

    }

}
