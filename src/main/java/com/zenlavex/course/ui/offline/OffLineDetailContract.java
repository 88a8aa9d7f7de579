/*
 * Drives an offline course detail screen. getFxShareCode records the course id, optionally shows
 * loading and requests the share and distribution data; when that request completes it loads the
 * course detail, which goes to the view. Both results are kept in fields that clickBottomButton
 * later reads, together with the public status and playType values that callers set, to choose a
 * route or event. setCountDown runs one countdown at a time on a supplied label and disables the
 * supplied layout once the end time passes.
 */
package com.zenlavex.course.ui.offline;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.offline.OfflineDetailEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.TimeUtils;

public class OffLineDetailContract {


    /**
     * Callbacks the presenter pushes results into; updateDetailData is only called here with
     * isRefresh set to true.
     */
    public interface UiView extends BaseView {

        void updateDetailData(OfflineDetailEntity data, boolean isRefresh);

        void notifyDistribution(DetailShareDistributionEntity entity);
    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * 6 和 7 时报名会上报不同的统计事件
         */
        public int playType = -1;
        /**
         * 详情页底部购买按钮状态
         * 1：报名
         * 2：完善资料
         * 3：查看资料
         * 4：拼团状态
         */
        public int status = -1;

        public Presenter(UiView view) {
            super(view);
        }

        //课程ID
        public int mCourseId;
        /**
         * Stays null until a detail request returns a result; cases 2 and 3 of clickBottomButton
         * read it without a null check, so those statuses presume the detail has loaded.
         */
        public OfflineDetailEntity mOfflineDetailEntity;
        /**
         * Only replaced by a successful share request, so a failed request leaves the previous
         * value, possibly null, in place.
         */
        public DetailShareDistributionEntity mDistributionEntity;
        //剩余报名数
        public int surplusSignUpNum;
        /**
         * Only one timer is kept; setCountDown cancels the previous one before creating another.
         */
        private CountDownTimer mCountDownTimer;


        private void getOfflineDetail(int courseId) {

            // The detail request takes the encoded id, while the share request in getFxShareCode
            // sends the raw integer.
            String offlineDetailId = EncryptDecryptUtils.encodeId(courseId);

            parse(
                    CourseApiManager.getInstance().getApis().offlineDetail(offlineDetailId),
                    new NetWorkCallBack<HttpResult<OfflineDetailEntity>>() {
                        @Override
                        public void onNext(HttpResult<OfflineDetailEntity> courseDetailEntityHttpResult, boolean isSuccess) {

                            // A successful response with no result shows the empty view, while a
                            // failed one shows the error view without a message.
                            if (isSuccess) {
                                if (courseDetailEntityHttpResult.getResult() == null) {
                                    mView.showEmptyView();
                                } else {
                                    // Kept for the bottom button's sign-up statuses and the group rows.
                                    mOfflineDetailEntity = courseDetailEntityHttpResult.getResult();
                                    mView.updateDetailData(courseDetailEntityHttpResult.getResult(), true);
                                }
                            } else {
                                mView.showErrorView();

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast falls back to the generic request failure text when the
                            // resolved message is empty.
                            String error = NetworkError.error(mContext, e);
                            mView.showErrorView(error);
                            mView.showIconToastWarning(TextUtils.isEmpty(error) ?
                                    mContext.getString(R.string.toast_request_data_fail) : error);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String message) {
                            mView.showErrorView(message);
                            mView.showIconToastWarning(TextUtils.isEmpty(message) ?  mContext.getString(R.string.toast_request_data_fail) : message);
                        }
                    });
        }

        /**
         * Dispatches on status, which this class never assigns; values outside 0 to 4 do nothing.
         */
        public void clickBottomButton() {
            switch (status) {
                // Status 0 opens the improving data page with only the course id, without an order
                // number.
                case 0:
                    ARouterHelper.getInstance()
                            .startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId);
                    break;
                case 1:
                    //立即报名
                    if (playType == Constant.PLAY_TYPE.OFFLINE_COURSE) {
                        UMengHelper.onEvent(mContext, "course_detail_off_course_buy");
                    } else if (playType == Constant.PLAY_TYPE.OFFLINE_ACTIVITY) {
                        UMengHelper.onEvent(mContext, "course_detail_off_activity_buy");
                    }
                    ScenesJumpHelper.buyCourse(mCourseId, -1);
                    break;
                case 2:
                    //完善资料
                    if (mOfflineDetailEntity.getSigunUpDetail() != null && !TextUtils.isEmpty(mOfflineDetailEntity.getSigunUpDetail().getOrderNo())) {
                        ARouterHelper.getInstance()
                                .startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOfflineDetailEntity.getSigunUpDetail().getOrderNo());
                    } else {
                        ARouterHelper.getInstance()
                                .startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId);
                    }
                    break;
                case 3:
                    //查看资料
                    if (mOfflineDetailEntity.getSigunUpDetail() != null && !TextUtils.isEmpty(mOfflineDetailEntity.getSigunUpDetail().getOrderNo())) {
                        ARouterHelper.getInstance()
                                .startActivity("/Distribution/OfflineImprovingData", "courseId", mCourseId, "orderNo", mOfflineDetailEntity.getSigunUpDetail().getOrderNo());
                    }
                    break;
                case 4:
                    //拼团状态
                    if (mDistributionEntity != null && mDistributionEntity.getInfo() != null) {
                        ARouterHelper.getInstance().startActivity("/Distribution/OfflineGroupStatus", "courseId", mCourseId, "subjectId", mDistributionEntity.getInfo().getSubjectId());
                    } else {
                        mView.showToast("未获取到最新拼团信息，请返回重试");
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Entry point for loading the screen; calling it again reloads both requests and
         * overwrites mCourseId.
         */
        public void getFxShareCode(int courseId, boolean showLoading) {
            // Stored first because every route in clickBottomButton passes this id.
            mCourseId = courseId;
            if (showLoading) {
                mView.showLoadingView();
            }
            parse(MarketingApiManager.getInstance().getApis().getFxShareCode(courseId), new NetWorkCallBack<HttpResult<DetailShareDistributionEntity>>() {
                @Override
                public void onNext(HttpResult<DetailShareDistributionEntity> shareDistributionEntityHttpResult, boolean isSuccess) {
                    if (isSuccess) {
                        mDistributionEntity = shareDistributionEntityHttpResult.getResult();
                        mView.notifyDistribution(shareDistributionEntityHttpResult.getResult());
                    }
                }

                @Override
                public void onComplete() {
                    // The detail load is chained here rather than started in parallel, so it
                    // follows the share request and is only reached through this method.
                    getOfflineDetail(courseId);
                }
            });
        }

        /**
         * Call again with a new end time to restart; the label and layout are captured by the
         * timer until it finishes or is replaced.
         */
        public void setCountDown(long courseEndTime, TextView courseEndText, LinearLayout clickLayout) {
            // Cancelling first prevents two timers from writing to the same label.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            if (courseEndTime > System.currentTimeMillis()) {//未结束
                // For an end time 90500 ms away, the label first shows TimeUtils.change(90),
                // because integer division drops the 500 ms, and then updates about every 1000 ms.
                long courseLastTime = courseEndTime - System.currentTimeMillis();
                courseEndText.setText(TimeUtils.change((int) (courseLastTime / 1000)) + "结束");

                mCountDownTimer = new CountDownTimer(courseLastTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        courseEndText.setText(TimeUtils.change((int) (millisUntilFinished / 1000)) + "结束");
                    }

                    @Override
                    public void onFinish() {
                        // On finish the screen ends in the same state as the already-ended branch
                        // below, with the label set to ended and clicks disabled.
                        courseEndText.setText("已结束");
                        clickLayout.setEnabled(false);
                    }
                };
                mCountDownTimer.start();
            } else {
                courseEndText.setText("已结束");
                clickLayout.setEnabled(false);
            }
        }
    }
}
