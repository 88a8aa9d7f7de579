/*
 * Fetches one page of the user's enrolled courses and reports it to the list view. Each call asks
 * for 20 records filtered by play type, sort type and course type. The callbacks turn every
 * outcome into a notifyCourseList call, plus updateTotalSize on the first page. The view keeps its
 * own page number and uses it to tell a first load from a load-more.
 */
package com.zenlavex.studycenter.ui.center;

import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.studycenter.UserCourseEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.List;

public class StudyCenterCoursesFragContract {

    public interface UiView extends BaseView {
        /**
         * 设置课程列表数据
         *
         * @param isSuccess true=请求成功，false=请求失败
         * @param errMsg    请求失败时展示的异常信息
         */
        void notifyCourseList(boolean isSuccess, List<UserCourseEntity> list, String errMsg);

        /**
         * 记录最新返回的课程总的项数
         *
         * @param total 课程总项数
         */
        void updateTotalSize(int total);
    }

    public static class Presenter extends BasePresenter<StudyCenterCoursesFragContract.UiView> {

        public Presenter(StudyCenterCoursesFragContract.UiView view) {
            super(view);
        }

        /**
         * className carries the caller's courseType. The API takes playType before sortType, the
         * reverse of this method's parameter order.
         */
        public void getUserCourses(int pageNum, int sortType, int playType, int className) {
            parse(StudyCenterApiManager.getInstance().getApis().getHaveEnrollmentCourses(pageNum, 20, playType, sortType, className),
                    new NetWorkCallBack<HttpResult<CommonPageListEntity<UserCourseEntity>>>() {
                        @Override
                        public void onError(Throwable e) {
                            // Both failure paths report isSuccess false with a null list. The view
                            // then decides from its own page number whether to show an error
                            // screen or a toast.
                            String errMsg = NetworkError.error(mContext, e);
                            mView.notifyCourseList(false, null, errMsg);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.notifyCourseList(false, null, msg);
                        }

                        @Override
                        public void onNext(HttpResult<CommonPageListEntity<UserCourseEntity>> result, boolean isSuccess) {
                            if (isSuccess) {
                                if (result.getResult() != null) {
                                    // The total is recorded only for the first page, so a later
                                    // page reporting a different total does not change the view's
                                    // end-of-list check.
                                    if (pageNum <= 1) {
                                        mView.updateTotalSize(result.getResult().getTotal());
                                    }
                                    mView.notifyCourseList(true, result.getResult().getRecords(), null);
                                } else {
                                    mView.notifyCourseList(true, null, null);
                                }
                            } else {
                                // A response not flagged successful still reports isSuccess true
                                // with a null list. The view handles it like no data: the empty
                                // view on page 1, end of list after that.
                                mView.notifyCourseList(true, null, null);
                            }
                        }
                    });
        }

    }

}
