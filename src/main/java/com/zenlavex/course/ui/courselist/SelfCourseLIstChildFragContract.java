/*
 * Defines the contract for one personal-growth course list: the Presenter loads all courses of a
 * category in a single request, with no paging. On success it always reports the banners first,
 * then either the course list or the empty view. On failure it shows the error view and a warning
 * toast with the message, or a generic text when the message is empty.
 */
package com.zenlavex.course.ui.courselist;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseListEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人成长 课程列表 合约
 */

public class SelfCourseLIstChildFragContract {

    public interface UiView extends BaseView {
        void notifyCourseList(List<SkillCourseEntity> entityList, boolean isSuccess);

        void notifyBanner(List<BannerCommonEntity> bannerList, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * 获取课程列表
         */
        public void getCourseList(int category) {
            // category is sent as is; the child fragment starts at 0, and the filter popup
            // supplies 0 to 2.
            parse(CourseApiManager.getInstance().getApis().skillCourses(category), new NetWorkCallBack<HttpResult<SkillCourseListEntity>>() {
                @Override
                public void onError(Throwable error) {
                    String errMsg = NetworkError.error(mContext, error);
                    mView.showErrorView(errMsg);
                    mView.showIconToastWarning(TextUtils.isEmpty(errMsg) ? mContext.getString(R.string.toast_request_data_fail) : errMsg);
                }

                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    // Both error callbacks show the same error view and toast; they differ only in
                    // where the message comes from.
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<SkillCourseListEntity> httpResult, boolean isSuccess) {
                    if (isSuccess) {
                        if (httpResult.getResult() != null) {
                            // notifyBanner is always called, with an empty list when there are no
                            // banners, so the view can drop a header it showed before.
                            List<BannerCommonEntity> banners = httpResult.getResult().getBanners();
                            mView.notifyBanner(banners != null ? banners : new ArrayList<BannerCommonEntity>(), true);
                            // Courses come from getSkillProductSelfs; a null or empty list shows
                            // the empty view even though the banners were already passed on.
                            if (!ArrayUtils.isEmpty(httpResult.getResult().getSkillProductSelfs())) {
                                mView.notifyCourseList(httpResult.getResult().getSkillProductSelfs(), true);
                            } else {
                                mView.showEmptyView();
                            }
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        // A non-success response shows the error view with no message and no
                        // toast.
                        mView.showErrorView();
                    }
                }
            });
        }
    }
}
