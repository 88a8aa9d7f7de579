/*
 * Defines the contract for the free-course list: the fragment implements UiView, and the Presenter
 * fetches one page of 20 courses per call for a given sort code. The Presenter wraps each returned
 * record as a type-1 list item and reports the server total on the first page. It hands the list
 * back through notifyCourseList, or null with an error message when the request fails.
 */
package com.zenlavex.course.ui.courselist;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.special.FreeCourseListEntity;
import com.zenlavex.common.entity.course.special.FreeCourseMultiItemEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeCourseListFragContract {

    public interface UiView extends BaseView {
        void notifyCourseList(boolean isSuccess, List<FreeCourseMultiItemEntity> entityList, String errMsg);

        void updateTotalSize(int totalSize);
    }


    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * page starts at 1; only a page of 1 or lower updates the total and may receive the
         * membership entry.
         */
        public void getCourseList(int page, String sortType) {
            parse(CourseApiManager.getInstance().getApis().freeCourses(sortType, page, 20), new NetWorkCallBack<HttpResult<FreeCourseListEntity>>() {
                @Override
                public void onError(Throwable error) {
                    // Network failures are converted to a readable message, while server-side
                    // errors in onErrorMessage pass their own message unchanged.
                    String errMsg = NetworkError.error(mContext, error);
                    mView.notifyCourseList(false, null, errMsg);
                }

                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    mView.notifyCourseList(false, null, msg);
                }

                @Override
                public void onNext(HttpResult<FreeCourseListEntity> httpResult, boolean isSuccess) {
                    if (isSuccess) {
                        if (httpResult.getResult() != null) {
                            // 数据转换
                            List<FreeCourseMultiItemEntity> listData = new ArrayList<>();
                            if (!ArrayUtils.isEmpty(httpResult.getResult().getRecords())) {
                                for (int i = 0; i < httpResult.getResult().getRecords().size(); i++) {
                                    // Item type 1 marks a course row; the fragment's click handler
                                    // opens the course page for it.
                                    listData.add(new FreeCourseMultiItemEntity(1, httpResult.getResult().getRecords().get(i)));
                                }
                            }

                            if (page <= 1) {
                                // 更新总条数
                                mView.updateTotalSize(httpResult.getResult().getTotal());

                                // 未购买会员时添加会员入口
                                if (PmCacheHelper.getInstance().getUserInfo() == null || !PmCacheHelper.getInstance().getUserInfo().isMember()) {
                                    // Inserts a type-0 membership entry at index min(5, size):
                                    // with 20 courses it becomes the sixth row, and with 3 courses
                                    // it is appended at index 3. On page 1 it is added even when
                                    // no records came back, so the list is then not empty.
                                    listData.add(Math.min(5, listData.size()), new FreeCourseMultiItemEntity(0));
                                }
                            }

                            mView.notifyCourseList(true, listData, null);
                        } else {
                            // A successful response without a result reaches the view as success
                            // with a null list, which the fragment treats like an empty page.
                            mView.notifyCourseList(true, null, null);
                        }
                    } else {
                        mView.notifyCourseList(false, null, null);
                    }
                }
            });
        }
    }
}
