/*
 * Defines the view callbacks and the presenter for a course's paged study-rank list. The presenter
 * asks the study-center API for one page of 20 rows for the cached user id and routes the answer
 * by page number: page 1 fills the top-three header and the rows below it, and any later page only
 * extends the list. Every successful response that has a result body first passes the user's own
 * rank to updateMyRankData. Failures on page 1 go through notifyTopThree with a message, and
 * failures on later pages go through notifyRankListData plus a toast.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.entity.studycenter.studyclass.StudyRankBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.widget.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class ClassRankListFragContract {

    /**
     * Implemented by the rank screen; success false means the load failed, while a null list with
     * success true means the server returned no rows.
     */
    public interface UiView extends BaseView {
        void notifyRankListData(List<StudyRankBean.StudyRankListBean> list, boolean success);

        void notifyTopThree(List<StudyRankBean.StudyRankListBean> list, boolean success, String msg);

        void updateMyRankData(StudyRankBean.UserStudyRankBean beans);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView mView) {
            super(mView);
        }

        /**
         * page is 1-based: page 1 is handled as a fresh load and any other value as a load-more,
         * and the page size sent to the API is fixed at 20.
         */
        public void getStudyRank(final int page, int courseId) {
            parse(StudyCenterApiManager.getInstance().getApis()
                            .studyRank(courseId, String.valueOf(PmCacheHelper.getInstance().getUserUid()),
                                    page, 20),
                    new NetWorkCallBack<HttpResult<StudyRankBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            // NetworkError turns the throwable into display text; when that text
                            // is empty, the generic request-failure string is used instead.
                            String msg = NetworkError.error(mContext, e);
                            if (page == 1) {
                                mView.notifyTopThree(null, false,
                                        TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                            } else {
                                mView.notifyRankListData(null, false);
                                CustomToast.showShort(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // A server error message is routed exactly like a thrown error, with
                            // the server's text shown unless it is empty.
                            if (page == 1) {
                                mView.notifyTopThree(null, false,
                                        TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                            } else {
                                mView.notifyRankListData(null, false);
                                CustomToast.showShort(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<StudyRankBean> t, boolean success) {
                            if (success) {
                                if (t.getResult() != null) {
                                    mView.updateMyRankData(t.getResult().getUserStudyRank());

                                    List<StudyRankBean.StudyRankListBean> allData = t.getResult().getStudyRank();
                                    if (page == 1) {
                                        // An empty first page means the course has no ranking: the
                                        // empty view is shown and the header is cleared, and the
                                        // list is not notified.
                                        if (ArrayUtils.isEmpty(allData)) {
                                            mView.showEmptyView();
                                            mView.notifyTopThree(null, true, null);
                                            return;
                                        }

                                        // With more than 3 rows, the first three go to the header
                                        // and the rest to the list, so 20 rows give a header of 3
                                        // and a list of 17. With 1 to 3 rows only the header is
                                        // filled, and notifyRankListData is not called.
                                        if (allData.size() > 3) {
                                            List<StudyRankBean.StudyRankListBean> header = new ArrayList<>();
                                            header.add(allData.get(0));
                                            header.add(allData.get(1));
                                            header.add(allData.get(2));
                                            mView.notifyTopThree(header, true, null);

                                            // Removal runs from index 2 down to 0 so that earlier
                                            // indices do not shift before they are removed; the
                                            // list passed on below then starts at rank 4.
                                            allData.remove(2);
                                            allData.remove(1);
                                            allData.remove(0);

                                            mView.notifyRankListData(allData, true);
                                        } else {
                                            mView.notifyTopThree(allData, true, null);
                                        }
                                    } else {
                                        // Later pages go to the list whole, because the top three
                                        // only ever come from page 1.
                                        mView.notifyRankListData(allData, true);
                                    }
                                } else {
                                    // A successful response without a result body is handled like
                                    // an empty page.
                                    if (page == 1) {
                                        mView.showEmptyView();
                                        mView.notifyTopThree(null, true, null);
                                    } else {
                                        mView.notifyRankListData(null, true);
                                    }
                                }
                            } else {
                                // A response flagged unsuccessful carries no message here, so the
                                // view receives null and falls back to its own text.
                                if (page == 1) {
                                    mView.notifyTopThree(null, false, null);
                                } else {
                                    mView.notifyRankListData(null, false);
                                }
                            }
                        }
                    });
        }
    }

}
