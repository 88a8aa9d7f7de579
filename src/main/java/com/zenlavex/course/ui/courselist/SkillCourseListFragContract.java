/*
 * Loads the skill course page in one request and turns the response into a banner header and one
 * flat, sectioned list for a multi-type adapter. Presenter.getCourseList calls skillCourses(0)
 * through parse, and the callback reports back through UiView: notifyBanner when banners exist,
 * notifyCourseList with the built list, or the empty and error states inherited from BaseView.
 */
package com.zenlavex.course.ui.courselist;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseListEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseMultiItemEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillCourseListFragContract {
    public interface UiView extends BaseView {
        void notifyCourseList(List<SkillCourseMultiItemEntity> data, boolean hasMore);
        void notifyBanner(List<BannerCommonEntity> data,boolean hasMore);


    }


    public static class Presenter extends BasePresenter<SkillCourseListFragContract.UiView> {

        public Presenter(UiView view) {
            super(view);
        }

        /**
         * There is no paging: the argument is always 0 and the whole result arrives in one
         * response, so the fragment treats it as the end of the list.
         */
        public void getCourseList() {
            parse(CourseApiManager.getInstance().getApis().skillCourses(0), new NetWorkCallBack<HttpResult<SkillCourseListEntity>>() {

                @Override
                public void onError(Throwable throwable) {
                    // NetworkError.error maps the throwable to a message. When that message is
                    // empty the toast falls back to the generic request-failed string, while the
                    // error view still gets the message as it is.
                    String errorMsg = NetworkError.error(mContext, throwable);
                    mView.showErrorView(errorMsg);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // Server-reported failures take the same path as transport errors, with the
                    // same fallback toast text when msg is empty; code is not used.
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }

                @Override
                public void onNext(HttpResult<SkillCourseListEntity> data, boolean isSuccess) {
                    // A false isSuccess shows the error view; true with a null result shows the
                    // empty view.
                    if (isSuccess) {
                        if (data.getResult() != null) {
                            // Banners are sent before the list, and only when non-empty, so a
                            // response without banners adds no header.
                            if(!ArrayUtils.isEmpty(data.getResult().getBanners())){
                                mView.notifyBanner(data.getResult().getBanners(), true);
                            }
                            // The order in listTemp is the display order: the
                            // getSkillProductCoachs section first, then the getSkillProductSelfs
                            // section. Each section present adds one title row plus one row per
                            // product, so 2 coach products and 3 self products give 2 + 1 + 3 + 1
                            // = 7 rows.
                            List<SkillCourseMultiItemEntity> listTemp = new ArrayList<>();
                            if(!ArrayUtils.isEmpty(data.getResult().getSkillProductCoachs())){
                                // 0: section title, 1: course item
                                SkillCourseMultiItemEntity multiItemEntity = new SkillCourseMultiItemEntity(0,"辅导课");
                                listTemp.add(multiItemEntity);
                                for (int i = 0; i < data.getResult().getSkillProductCoachs().size(); i++) {
                                    multiItemEntity = new SkillCourseMultiItemEntity(1, data.getResult().getSkillProductCoachs().get(i));
                                    listTemp.add(multiItemEntity);
                                }
                            }
                            if(!ArrayUtils.isEmpty(data.getResult().getSkillProductSelfs())){
                                SkillCourseMultiItemEntity multiItemEntity = new SkillCourseMultiItemEntity(0,"自学课");
                                listTemp.add(multiItemEntity);
                                for (int i = 0; i < data.getResult().getSkillProductSelfs().size(); i++) {
                                    multiItemEntity = new SkillCourseMultiItemEntity(1, data.getResult().getSkillProductSelfs().get(i));
                                    listTemp.add(multiItemEntity);
                                }
                            }
                            // When both product lists are empty or null, listTemp stays empty and
                            // the empty view is shown instead of an empty list.
                            if (!ArrayUtils.isEmpty(listTemp)) {
                                mView.notifyCourseList(listTemp, true);
                            } else {
                                mView.showEmptyView();
                            }
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }

            });
        }
    }

}
