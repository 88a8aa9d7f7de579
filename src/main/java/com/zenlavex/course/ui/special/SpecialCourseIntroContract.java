/*
 * Defines the view callbacks and the presenter for a special-course introduction screen. The
 * presenter wraps each request in parse with a NetWorkCallBack and turns its outcome into view
 * calls. Course detail, learning progress and paged evaluations fill the screen, and a
 * share-distribution lookup runs before the detail load. Rating and comment submissions show a
 * loading dialog and a toast. Course endpoints take the id through EncryptDecryptUtils.encodeId,
 * while the marketing share request takes the raw id. The evaluation tag set is fetched once,
 * cached in mTagEntity, and turned into per-star tag lists for a TagFlowLayout.
 */
package com.zenlavex.course.ui.special;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.common.entity.course.special.EvaluateTagEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseDetailEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SpecialCourseIntroContract {

    /**
     * The presenter drives these callbacks after each request. In the code below, updateDetailData
     * and updateLearningData are only ever called with true; failures go to the base error and
     * empty views instead.
     */
    public interface SpecialCourseIntroView extends BaseView {

        void updateDetailData(SpecialCourseDetailEntity data, boolean result);

        void updateLearningData(SpecialCourseLearningEntity data, boolean result);

        /**
         * people is null on any failure, and also on a success whose response has no body.
         * errorString is null unless the server or the network layer supplied a message.
         */
        void updateEvaluationData(boolean result, List<CourseEvaluationsEntity.RecordsBean> people, String errorString);

        /**
         * Called only when the first page loads (page 1, or 0 and below), so the total is set once
         * per fresh load and later pages leave it alone.
         */
        void updateTotalSize(int total);

        /**
         * Called only on success, with the score that was just submitted.
         */
        void evaluateCourseResult(boolean result, int score);

        void commentResult(boolean result);

        void notifyDistribution(DetailShareDistributionEntity fxShareCode);
    }


    public static class SpecialCourseIntroPresenter extends BasePresenter<SpecialCourseIntroView> {

        /**
         * Evaluation tag configuration, cached after the first response that carries a non-null
         * result. It stays null until that asynchronous request returns, and nothing here clears
         * it.
         */
        private EvaluateTagEntity mTagEntity;


        public SpecialCourseIntroPresenter(SpecialCourseIntroView mView) {
            super(mView);
            // Starts the tag fetch at construction. The return value is ignored because the
            // request is asynchronous and fills mTagEntity later.
            getEvaluateConfigTag();
        }


        /**
         * Maps the outcome onto the view. A success with a body calls updateDetailData, a success
         * without one shows the empty view, and a non-success response shows the plain error view.
         */
        public void getCourseDetail(int courseId) {
            parse(CourseApiManager.getInstance().getApis().specialCourseDetail(EncryptDecryptUtils.encodeId(courseId)), new NetWorkCallBack<HttpResult<SpecialCourseDetailEntity>>() {
                @Override
                public void onNext(HttpResult<SpecialCourseDetailEntity> result, boolean isSuccess) {
                    if (isSuccess) {
                        if (result.getResult() != null) {
                            mView.updateDetailData(result.getResult(), true);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    // A server-reported error shows the error view with its message and a warning
                    // toast. The toast falls back to the generic request-failed string when the
                    // message is empty.
                    mView.showErrorView(errorMessage);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_request_data_fail) : errorMessage);
                }

                @Override
                public void onError(Throwable t) {
                    // NetworkError.error turns the throwable into a readable message using the
                    // context, and the same empty-message fallback applies to the toast.
                    String msg = NetworkError.error(mContext, t);
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }
            });
        }


        /**
         * Uses the same outcome mapping as getCourseDetail but for learning progress. When
         * isLoading is false the request runs without showing the full loading view.
         */
        public void getCourseLearning(int courseId, boolean isLoading) {
            if (isLoading) {
                mView.showLoadingView();
            }
            parse(CourseApiManager.getInstance().getApis().specialCourseLearning(EncryptDecryptUtils.encodeId(courseId)), new NetWorkCallBack<HttpResult<SpecialCourseLearningEntity>>() {
                @Override
                public void onNext(HttpResult<SpecialCourseLearningEntity> result, boolean isSuccess) {
                    if (isSuccess) {
                        if (result.getResult() != null) {
                            mView.updateLearningData(result.getResult(), true);
                        } else {
                            mView.showEmptyView();
                        }
                    } else {
                        mView.showErrorView();
                    }
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    mView.showErrorView(errorMessage);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_request_data_fail) : errorMessage);
                }

                @Override
                public void onError(Throwable t) {
                    String msg = NetworkError.error(mContext, t);
                    mView.showErrorView(msg);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_request_data_fail) : msg);
                }
            });
        }


        public void specialCourseEvaluations(int courseId, int page) {
            // Fetches one page of evaluations at a fixed size of 20 records per page.
            parse(CourseApiManager.getInstance().getApis().specialCourseEvaluations(EncryptDecryptUtils.encodeId(courseId), page, 20), new NetWorkCallBack<HttpResult<CourseEvaluationsEntity>>() {
                @Override
                public void onNext(HttpResult<CourseEvaluationsEntity> result, boolean isSuccess) {
                    if (isSuccess) {
                        // Only the first page reports the overall total, so appending later pages
                        // cannot reset it. A success with no body skips the total and passes null
                        // records as a success.
                        if (page <= 1 && result.getResult() != null) {
                            mView.updateTotalSize(result.getResult().getTotal());
                        }
                        mView.updateEvaluationData(true,
                                result.getResult() != null ? result.getResult().getRecords() : null,
                                null);
                    } else {
                        // A non-success response reports failure with a null message, while the
                        // two error callbacks below forward their messages.
                        mView.updateEvaluationData(false,
                                null,
                                null);
                    }
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    mView.updateEvaluationData(false,
                            null,
                            errorMessage);
                }

                @Override
                public void onError(Throwable t) {
                    String msg = NetworkError.error(mContext, t);
                    mView.updateEvaluationData(false,
                            null,
                            msg);
                }
            });
        }

        /**
         * Fetches share-distribution data and then loads course detail. Each of the three
         * callbacks calls getCourseDetail, so the detail load follows the share lookup whatever
         * its outcome.
         */
        public void getFxShareCode(int courseId, boolean isLoading) {
            if (isLoading) {
                mView.showLoadingView();
            }
            parse(MarketingApiManager.getInstance().getApis().getFxShareCode(courseId), new NetWorkCallBack<HttpResult<DetailShareDistributionEntity>>() {
                @Override
                public void onNext(HttpResult<DetailShareDistributionEntity> result, boolean isSuccess) {
                    if (isSuccess) {
                        // No null check is made here, so notifyDistribution receives null when a
                        // success response has no body.
                        mView.notifyDistribution(result.getResult());
                    }
                    getCourseDetail(courseId);
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    // The failure produces no toast. The detail load still runs, so the share
                    // lookup never blocks the screen.
                    getCourseDetail(courseId);
                }

                @Override
                public void onError(Throwable t) {
                    getCourseDetail(courseId);
                }
            });
        }


        /**
         * Submits a star rating with text through the shared evaluation endpoint and passes null
         * for the comment argument. courseComment uses the same endpoint with only the comment
         * set.
         */
        public void courseEvaluation(int courseId, int courseScore, String evaluateContent) {
            // The dialog is closed in onComplete rather than in each branch.
            mView.showLoadingDialog(R.string.loading_submitting);
            parse(CourseApiManager.getInstance().getApis().specialCourseEvaluation(EncryptDecryptUtils.encodeId(courseId), courseScore, evaluateContent, null), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    if (isSuccess) {
                        mView.showIconToastOk("提交成功");
                        mView.evaluateCourseResult(true, courseScore);
                    } else {
                        // A result code of 50101 gets its own warning toast. Every other
                        // non-success code shows the generic evaluation-failed error toast.
                        if (result.getCode() == 50101) {
                            mView.showIconToastWarning("你还未学习过该课程");
                        } else {
                            mView.showIconToastError(mContext.getString(R.string.toast_evaluation_fail));
                        }
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    // The base handling runs first, then an error toast that falls back to the
                    // evaluation-failed string when the message is empty.
                    super.onErrorMessage(errorCode, errorMessage);
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_evaluation_fail) : errorMessage);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    String msg = NetworkError.error(mContext, t);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_evaluation_fail) : msg);
                }
            });
        }


        public void courseComment(int courseId, String commentContent) {
            mView.showLoadingDialog(R.string.loading_submitting);
            // Sends the comment through the same endpoint as courseEvaluation, with the score and
            // evaluation content set to null.
            parse(CourseApiManager.getInstance().getApis().specialCourseEvaluation(EncryptDecryptUtils.encodeId(courseId), null, null, commentContent), new NetWorkCallBack<HttpResult>() {
                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    if (isSuccess) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_commit_success));
                        mView.commentResult(true);
                    } else {
                        // A non-success response shows an error toast with a fixed retry string.
                        // Server and network failures below show a warning toast instead.
                        mView.showIconToastError(mContext.getString(R.string.toast_submit_fail_retry));
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onErrorMessage(int errorCode, String errorMessage) {
                    super.onErrorMessage(errorCode, errorMessage);
                    mView.showIconToastWarning(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_submit_fail_retry) : errorMessage);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    String msg = NetworkError.error(mContext, t);
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_submit_fail_retry) : msg);
                }
            });
        }


        /**
         * Builds the tag strings for a star rating, binds them to tagLayout, and returns the same
         * list, whose indexes match the adapter positions.
         */
        public List<String> getEvaluateTagByStarMark(EvaluateTagEntity tagEntity, int starMark, TagFlowLayout tagLayout) {
            // Returns null without touching the layout when no tag config is available, for
            // example before the fetch started by getEvaluateConfigTag has returned.
            if (tagEntity == null) {
                return null;
            }
            List<String> tagMessages = new ArrayList<>();
            // Only the values 1 to 5 select a list. Any other value leaves tagMessages empty, and
            // the adapter set below then clears the layout. For example, starMark 3 with
            // three-star tags "clear" and "slow" yields ["clear", "slow"] in that order.
            switch (starMark) {
                case 1:
                    if (!ArrayUtils.isEmpty(tagEntity.getOneStarTags())) {
                        for (int i = 0; i < tagEntity.getOneStarTags().size(); i++) {
                            tagMessages.add(tagEntity.getOneStarTags().get(i).getTag());
                        }
                    }
                    break;
                case 2:
                    if (!ArrayUtils.isEmpty(tagEntity.getTwoStarTags())) {
                        for (int i = 0; i < tagEntity.getTwoStarTags().size(); i++) {
                            tagMessages.add(tagEntity.getTwoStarTags().get(i).getTag());
                        }
                    }
                    break;
                case 3:
                    if (!ArrayUtils.isEmpty(tagEntity.getThreeStarTags())) {
                        for (int i = 0; i < tagEntity.getThreeStarTags().size(); i++) {
                            tagMessages.add(tagEntity.getThreeStarTags().get(i).getTag());
                        }
                    }
                    break;
                case 4:
                    if (!ArrayUtils.isEmpty(tagEntity.getFourStarTags())) {
                        for (int i = 0; i < tagEntity.getFourStarTags().size(); i++) {
                            tagMessages.add(tagEntity.getFourStarTags().get(i).getTag());
                        }
                    }
                    break;
                case 5:
                    if (!ArrayUtils.isEmpty(tagEntity.getFiveStarTags())) {
                        for (int i = 0; i < tagEntity.getFiveStarTags().size(); i++) {
                            tagMessages.add(tagEntity.getFiveStarTags().get(i).getTag());
                        }
                    }
                    break;
            }
            // Each call sets a new adapter, so the previous tags are replaced rather than merged.
            tagLayout.setAdapter(new TagAdapter<String>(tagMessages) {
                @Override
                public View getView(FlowLayout parent, int position, String courseTag) {
                    // Each tag view is inflated from the course module's item layout with
                    // attachToRoot false; the view is returned for the flow layout to place.
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(com.zenlavex.course.R.layout.item_course_evaluate_select_tag,
                            tagLayout, false);
                    textView.setText(courseTag);
                    return textView;
                }
            });
            return tagMessages;
        }


        /**
         * Returns the cached tag config. If the cache is empty and the network is available, it
         * starts a fetch that fills the cache asynchronously, so this call still returns null. A
         * failed or empty response leaves the cache null, and the next call tries again.
         */
        public EvaluateTagEntity getEvaluateConfigTag() {
            if (mTagEntity == null) {
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    parse(CourseApiManager.getInstance().getApis().getEvaluateTag(), new NetWorkCallBack<HttpResult<EvaluateTagEntity>>() {
                        @Override
                        public void onNext(HttpResult<EvaluateTagEntity> result, boolean isSuccess) {
                            // isSuccess is not checked: any response that carries a non-null
                            // result is cached.
                            if (result.getResult() != null) {
                                mTagEntity = result.getResult();
                            }
                        }
                    });
                }
            }
            return mTagEntity;
        }

    }
}
