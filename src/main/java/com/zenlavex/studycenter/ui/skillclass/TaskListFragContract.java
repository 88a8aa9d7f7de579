/*
 * Presenter and view contract for a course task list that also prepares video task details for the
 * download cache. getTaskList loads the task list and, alongside it, the course authority, whose
 * performanceEndTime goes to updatePerformanceEndTime. cacheVideoTaskDetail fetches one video task
 * detail, serializes it to JSON and passes it to PolyvDownloadCacheHelper.checkUpdateCacheCourse.
 * It uses the caller's cacheCourseId when that is positive, and otherwise first runs an authority
 * check that supplies the performanceEndTime.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.studycenter.studyclass.MyTaskBean;
import com.zenlavex.common.entity.studycenter.studyclass.VideoTaskDetailBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.JsonParseUtil;

public class TaskListFragContract {

    public interface UiView extends BaseView {
        /**
         * In getTaskList the second argument receives the request's success flag.
         */
        void notifyMyTaskList(MyTaskBean myTaskList, boolean isCache);

        void updatePerformanceEndTime(long performanceEndTime);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView mView) {
            super(mView);
        }

        /**
         * 缓存视频任务
         *
         * @param taskId          任务id
         * @param cacheCourseId   大于0时直接传给 checkUpdateCacheCourse，否则先检测课程权限
         * @param downloadSection 数据
         */
        public void cacheVideoTaskDetail(String taskId, long cacheCourseId, final DownloadSectionInfo downloadSection) {
            parse(StudyCenterApiManager.getInstance().getApis().getVideoTaskDetail(String.valueOf(PmCacheHelper.getInstance().getUserInfo().getUid()),
                    taskId), new NetWorkCallBack<HttpResult<VideoTaskDetailBean>>() {
                @Override
                public void onNext(HttpResult<VideoTaskDetailBean> response, boolean success) {
                    if (response.getResult() != null) {
                        // A positive cacheCourseId, e.g. 12, is passed straight through as
                        // checkUpdateCacheCourse's first argument. 0 or -1 takes the else branch,
                        // which waits for an authority check on the section's own courseId. A null
                        // result skips caching with no feedback.
                        if (cacheCourseId > 0) {
                            PolyvDownloadCacheHelper.getInstance().checkUpdateCacheCourse(cacheCourseId,
                                    JsonParseUtil.parseToJson(response.getResult()), downloadSection);
                        } else {
                            checkAuthority(downloadSection.getCourseId(), JsonParseUtil.parseToJson(response.getResult()), downloadSection);
                        }
                    }
                }
            });
        }

        /**
         * 检测课程权限
         */
        public void checkAuthority(int courseId) {
            // Passes -1 as the second argument, where the caching variant passes 0. A failed or
            // empty reply leaves the view unchanged.
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(courseId), -1), new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {

                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> response, boolean success) {
                    if (!success || response.getResult() == null) return;
                    mView.updatePerformanceEndTime(response.getResult().getPerformanceEndTime());
                }
            });
        }

        /**
         * 获取任务列表
         */
        public void getTaskList(int courseId) {
            parse(StudyCenterApiManager.getInstance().getApis().taskList(courseId), new NetWorkCallBack<HttpResult<MyTaskBean>>() {
                @Override
                public void onNext(HttpResult<MyTaskBean> response, boolean success) {
                    // The result may be null; it goes to the view together with the success flag,
                    // and the view handles both.
                    mView.notifyMyTaskList(response.getResult(), success);
                }

                @Override
                public void onError(Throwable throwable) {
                    String error = NetworkError.error(mContext, throwable);
                    mView.showErrorView(error);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showErrorView(message);
                }
            });

            // Starts right after the list request without waiting for it, so the two replies can
            // reach the view in either order.
            checkAuthority(courseId);
        }

        /**
         * 检测缓存课程权限
         */
        public void checkAuthority(int courseId, final String json, final DownloadSectionInfo downloadSection) {
            // Only a successful, non-null reply continues caching. Its performanceEndTime fills
            // the first argument, the slot that cacheCourseId fills in cacheVideoTaskDetail.
            parse(CourseApiManager.getInstance().getApis().checkAuthority(EncryptDecryptUtils.encodeId(courseId), 0), new NetWorkCallBack<HttpResult<CourseAuthorityResultEntity>>() {

                @Override
                public void onNext(HttpResult<CourseAuthorityResultEntity> response, boolean success) {
                    if (!success || response.getResult() == null) return;
                    PolyvDownloadCacheHelper.getInstance().checkUpdateCacheCourse(response.getResult().getPerformanceEndTime(), json,
                            downloadSection);
                }
            });
        }

    }

}
