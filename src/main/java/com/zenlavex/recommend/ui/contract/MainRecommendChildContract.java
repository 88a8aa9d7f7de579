/*
 * Contract for a recommend tab. getFirstRecommendData loads the tab's top sections, caches
 * non-empty results and chains into getCourseList. getCourseList appends a paged recommendation
 * feed and hands the combined section list to notifyData. If the first request fails or returns no
 * sections, the cached first-recommend copy is used instead, so the feed can still load. The
 * remaining presenter methods run on their own: they fetch the study plan and special courses for
 * the view, close the plan entrance, or refresh the cached global config, and each ignores null
 * results.
 */
package com.zenlavex.recommend.ui.contract;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.recommend.ExclusiveRecommendEntity;
import com.zenlavex.common.entity.recommend.FirstRecommendEntity;
import com.zenlavex.common.entity.recommend.RecommendListEntity;
import com.zenlavex.common.entity.recommend.RecommendSpecialCourseListEntity;
import com.zenlavex.common.entity.recommend.SectionsBean;
import com.zenlavex.common.entity.recommend.StudyPlanEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MainRecommendChildContract {

    public interface UiView extends BaseView {

        /**
         * The flag is true whenever getCourseList built or kept sections. It is false with null
         * data when a later page fails, and false on a failed first page that has no sections.
         */
        void notifyData(List<SectionsBean> data, boolean isAllData);

        void updateSelectedCourseTags(List<Integer> list);

        void updateSpecialCourses(RecommendSpecialCourseListEntity data, boolean isSingleRefresh);

        void updateStudyPlan(StudyPlanEntity data, boolean isSingleRefresh);

        /**
         * Called only for page 1, with the result's dataType, its pageCount as maxPage and
         * hasContent always true.
         */
        void updateRecommendDataType(int dataType, int maxPage, boolean hasContent);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
        }

        /**
         * Nothing on the view changes; a successful response is only logged.
         */
        public void closePlanEntrance() {

            parse(StudyCenterApiManager.getInstance().getApis().closePlanEntrance(), new NetWorkCallBack<HttpResult<EmptyBean>>() {
                @Override
                public void onNext(HttpResult<EmptyBean> data, boolean isSuccess) {
                    if (isSuccess) {
                        LogUtils.logD("关闭学习计划入口");
                    }
                }
            });
        }

        /**
         * recommendChannelId is not sent with this request; it is only passed on to getCourseList,
         * which always starts at page 1.
         */
        public void getFirstRecommendData(Integer recommendChannelId) {
            parse(RecommendApiManager.getInstance().getApis().getFirstRecommendData(), new NetWorkCallBack<HttpResult<FirstRecommendEntity>>() {

                @Override
                public void onNext(HttpResult<FirstRecommendEntity> data, boolean succeed) {
                    // A null result stops here with a warning and does not fall back to the cache,
                    // unlike the error callbacks.
                    if (data == null || null == data.getResult()) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_request_data_empty));
                        return;
                    }
                    // 更新已选的课程标签
                    mView.updateSelectedCourseTags(data.getResult().getSelectedCourseTags());
                    // An empty section list is not cached, so an earlier good copy survives. If
                    // that copy has sections it drives the feed; otherwise the empty view is
                    // shown.
                    if (ArrayUtils.isEmpty(data.getResult().getSections())) {
                        FirstRecommendEntity firstRecommendEntity = PmCacheHelper.getInstance().getTabFirstRecommend();
                        if (null != firstRecommendEntity && !ArrayUtils.isEmpty(firstRecommendEntity.getSections())) {
                            // The selected-tags flag comes from the cached entity here, not from
                            // the fresh response.
                            getCourseList(firstRecommendEntity.getSections(), recommendChannelId, 1,
                                    !ArrayUtils.isEmpty(firstRecommendEntity.getSelectedCourseTags()));
                            return;
                        }
                        mView.showEmptyView();
                        return;
                    }
                    // Only a result with sections replaces the cached first-recommend data.
                    PmCacheHelper.getInstance().updateTabFirstRecommend(data.getResult());
                    getCourseList(data.getResult().getSections(), recommendChannelId,
                            1, !ArrayUtils.isEmpty(data.getResult().getSelectedCourseTags()));
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the cached sections drive the feed if present, otherwise the
                    // error view shows; the warning toast appears in both cases.
                    String errorMsg = NetworkError.error(mContext, e);
                    FirstRecommendEntity firstRecommendEntity = PmCacheHelper.getInstance().getTabFirstRecommend();
                    if (null != firstRecommendEntity && !ArrayUtils.isEmpty(firstRecommendEntity.getSections())) {
                        getCourseList(firstRecommendEntity.getSections(), recommendChannelId, 1,
                                !ArrayUtils.isEmpty(firstRecommendEntity.getSelectedCourseTags()));
                    } else {
                        mView.showErrorView(errorMsg);
                    }
                    mView.showIconToastWarning(
                            TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                }

                @Override
                public void onErrorMessage(int code, String errorMsg) {
                    // Same fallback as onError, but using the server's message.
                    FirstRecommendEntity firstRecommendEntity = PmCacheHelper.getInstance().getTabFirstRecommend();
                    if (null != firstRecommendEntity && !ArrayUtils.isEmpty(firstRecommendEntity.getSections())) {
                        getCourseList(firstRecommendEntity.getSections(), recommendChannelId, 1,
                                !ArrayUtils.isEmpty(firstRecommendEntity.getSelectedCourseTags()));
                    } else {
                        mView.showErrorView(errorMsg);
                    }
                    mView.showIconToastWarning(
                            TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                }
            });
        }

        public void getCourseList(List<SectionsBean> firstSections, Integer recommendChannelId, int pageNo, boolean hasSelectedTags) {

            // A null or empty input becomes a fresh list. Otherwise new sections are appended into
            // the list object passed in, so the caller's list grows too.
            List<SectionsBean> sections = ArrayUtils.isEmpty(firstSections) ? new ArrayList<>() : firstSections;

            // Each page asks for 21 items.
            parse(RecommendApiManager.getInstance().getApis().getRecommendListData(recommendChannelId, pageNo,
                    21),
                    new NetWorkCallBack<HttpResult<RecommendListEntity>>() {

                        @Override
                        public void onNext(HttpResult<RecommendListEntity> data, boolean succeed) {
                            // 加载数据
                            if (data == null || data.getResult() == null || ArrayUtils.isEmpty(data.getResult().getItems())) {
                                mView.notifyData(sections, true);
                                return;
                            }
                            List<ExclusiveRecommendEntity> exclusiveList = data.getResult().getItems();
                            // Page 1 adds a header section of type 15 and one marker entry. With
                            // selected tags a playType -2 entry is appended at the end; without
                            // them a playType -1 entry is inserted at index 0.
                            if (pageNo <= 1) {
                                mView.updateRecommendDataType(data.getResult().getDataType(), data.getResult().getPageCount(), true);
                                SectionsBean newSection = new SectionsBean<>();
                                newSection.setTitle("为你推荐");
                                newSection.setType(15);
                                sections.add(newSection);
                                if (hasSelectedTags) {
                                    ExclusiveRecommendEntity typeSelection = new ExclusiveRecommendEntity();
                                    typeSelection.setPlayType(-2);
                                    exclusiveList.add(typeSelection);
                                } else {
                                    ExclusiveRecommendEntity typeRecommend = new ExclusiveRecommendEntity();
                                    typeRecommend.setPlayType(-1);
                                    exclusiveList.add(0, typeRecommend);
                                }
                            }
                            // Every page adds one type-16 section holding that page's items. For
                            // example, page 1 with 3 first sections and selected tags yields 5
                            // sections, and the feed's last entry has playType -2.
                            SectionsBean newSection = new SectionsBean<>();
                            newSection.setType(16);
                            newSection.setItems(exclusiveList);
                            sections.add(newSection);
                            mView.notifyData(sections, true);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed later page sends null with false. A failed first page still
                            // shows whatever first sections exist.
                            if (pageNo > 1) {
                                mView.notifyData(null, false);
                                return;
                            }
                            mView.notifyData(sections, !ArrayUtils.isEmpty(sections));
                        }

                        @Override
                        public void onErrorMessage(int code, String errorMsg) {
                            if (pageNo > 1) {
                                mView.notifyData(null, false);
                                return;
                            }
                            mView.notifyData(sections, !ArrayUtils.isEmpty(sections));
                        }
                    });
        }

        /**
         * Only the first item of the result reaches the view, marked as a single refresh. A null
         * or empty result is ignored without any message.
         */
        public void getStudyPlan() {

            parse(RecommendApiManager.getInstance().getApis().getStudyPlan(), new NetWorkCallBack<HttpResult<SectionsBean<StudyPlanEntity>>>() {

                @Override
                public void onNext(HttpResult<SectionsBean<StudyPlanEntity>> data, boolean succeed) {
                    if (data == null || data.getResult() == null || ArrayUtils.isEmpty(data.getResult().getItems())) {
                        return;
                    }
                    mView.updateStudyPlan(data.getResult().getItems().get(0), true);
                }
            });
        }

        public void getRecommendSpecialCourses(int specialColumnId) {

            // A null result is dropped silently; otherwise the whole result is passed on as a
            // single refresh.
            parse(RecommendApiManager.getInstance().getApis().getRecommendSpecialCourses(specialColumnId, 5),
                    new NetWorkCallBack<HttpResult<RecommendSpecialCourseListEntity>>() {

                        @Override
                        public void onNext(HttpResult<RecommendSpecialCourseListEntity> data, boolean succeed) {
                            if (data == null || data.getResult() == null) {
                                return;
                            }
                            mView.updateSpecialCourses(data.getResult(), true);
                        }
                    });
        }

        /**
         * Only updates the cache, and only when a result is present; the view is not told.
         */
        public void getGlobalConfig() {
            parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {

                @Override
                public void onNext(HttpResult<GlobalConfigEntity> data, boolean isSuccess) {
                    if (null != data && null != data.getResult()) {
                        PmCacheHelper.getInstance().updateGlobalConfig(data.getResult());
                    }
                }
            });
        }

    }
}
