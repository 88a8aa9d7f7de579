/*
 * Drives a form in which the user completes sign-up details for an offline course. getDataFromNet
 * fetches the form data for mCourseId and mOrderNo, and saveUserData submits the edited fields
 * along with the presenter's mSelectSex and mWorkYear, which the view changes before submitting.
 * The screen fills the public fields before calling either method. onCreate does not load
 * anything, so the view must call getDataFromNet itself. After a save that returns data, the
 * result's fxState chooses the next screen and this activity finishes. OfflineChangeStatusEvent is
 * posted for every onNext response.
 */
package com.zenlavex.distribution.ui.contract;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.OfflineSignUpFromInfoEntity;
import com.zenlavex.common.entity.marketing.SaveOfflineInfoResultEntity;
import com.zenlavex.common.event.course.OfflineChangeStatusEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class OfflineImprovingDataContract {

    public interface UiView extends BaseView {

        void setData(OfflineSignUpFromInfoEntity data);

    }

    public static class Presenter extends BasePresenter<UiView> {

        /**
         * 页面传递
         */
        public String mTicketId;
        /**
         * Used by both requests, and forwarded as courseId when the save returns fxState 1.
         */
        public int mCourseId;
        /**
         * Sent as a string in the save request.
         */
        public int mId;
        /**
         * Sent with mCourseId in both the load and save requests.
         */
        public String mOrderNo;

        /**
         * Only forwarded in the completion-screen bundle for fxState 0 or 2.
         */
        public String mCoverUrl;

        /**
         * 选取的性别
         */
        public String mSelectSex = "1";

        /**
         * 默认工作年限
         */
        public int mWorkYear = Calendar.getInstance().get(Calendar.YEAR);

        // 记录最后按下Y轴坐标
        public float lastDownY;

        public Presenter(UiView view) {
            super(view);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
        }

        /**
         * Server errors surface as toasts of their message. A response with null data shows the
         * empty-data toast instead of calling setData.
         */
        public void getDataFromNet() {
            parse(MarketingApiManager.getInstance().getApis().completeCourseActiveInfo(mCourseId, mOrderNo),
                    new NetWorkCallBack<HttpResult<OfflineSignUpFromInfoEntity>>() {
                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showToast(message);
                        }

                        @Override
                        public void onNext(HttpResult<OfflineSignUpFromInfoEntity> result, boolean isSuccess) {
                            if (result.getResult() != null) {
                                mView.setData(result.getResult());
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_request_data_empty));
                            }
                        }
                    });
        }

        /**
         * mWorkYear is the year work started, not a count, so the label index is the current year
         * minus it, capped at 16. With current year Y: Y-3 gives "3年", Y-20 is capped to "15年以上",
         * and the default Y gives "应届生".
         */
        public String getDefaultWorkYear() {
            List<String> list = Arrays.asList("应届生", "1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "11年", "12年", "13年", "14年", "15年", "15年以上");

            int minYear = Calendar.getInstance().get(Calendar.YEAR);
            // A start year later than the current year maps to the first label instead of a
            // negative index.
            if (mWorkYear > minYear) {
                return list.get(0);
            } else {
                int i = minYear - mWorkYear;
                // Caps at the last index of the 17-entry list.
                i = Math.min(i, 16);
                return list.get(i);
            }
        }

        /**
         * The tracking location is recorded on the page and also sent in the request alongside the
         * activity's mEventLocationPre. Because of the cast, mContext must be a
         * BaseBindingActivity.
         */
        public void saveUserData(String name, String phone, String email, String company, String jobTitle) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "share_distribution_offline_complete_info@save_info");
            mView.showLoadingDialog("提交中...");

            // mWorkYear is sent as the raw start year, not the label from getDefaultWorkYear.
            parse(
                    MarketingApiManager.getInstance().getApis()
                            .saveCourseActiveInfo(
                                    mTicketId,
                                    mCourseId,
                                    String.valueOf(mId),
                                    mOrderNo,
                                    name,
                                    mSelectSex,
                                    phone,
                                    email,
                                    company,
                                    jobTitle,
                                    String.valueOf(mWorkYear),
                                    "share_distribution_offline_complete_info@save_info",
                                    ((BaseBindingActivity) mContext).mEventLocationPre
                            ),
                    new NetWorkCallBack<HttpResult<SaveOfflineInfoResultEntity>>() {
                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showToast(message);
                        }

                        @Override
                        public void onNext(HttpResult<SaveOfflineInfoResultEntity> result, boolean isSuccess) {
                            // Screen switching and finishing happen only when the save returns
                            // data; a null result only posts the event below.
                            if (result.getResult() != null) {
                                mView.showIconToastOk("提交成功");

                                // fxState 0 and 2 open the completion screen only when the result
                                // has a course config with a success page. fxState 1 opens the
                                // group status screen. Any other value opens nothing, but the form
                                // still finishes.
                                if (0 == result.getResult().getFxState()) {
                                    if (result.getResult().getCourseConfig() != null && result.getResult().getCourseConfig().getSuccessPage() != null) {

                                        // The state, cover URL and success page travel together in
                                        // one bundle under the key "Bundle".
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("fxState", 0);
                                        bundle.putString("coverUrl", mCoverUrl);

                                        bundle.putSerializable(
                                                "successPageBean",
                                                result.getResult().getCourseConfig().getSuccessPage()
                                        );
                                        ARouterHelper.getInstance()
                                                .startActivity("/Distribution/OfflineGroupComplete", "Bundle", bundle);
                                    }
                                } else if (1 == result.getResult().getFxState()) {
                                    // The subject id comes from the save result, not from this
                                    // presenter's fields.
                                    ARouterHelper.getInstance().startActivity("/Distribution/OfflineGroupStatus", "courseId", mCourseId, "subjectId", result.getResult().getSubjectId());
                                }
                                else if (2 == result.getResult().getFxState()) {

                                    if (result.getResult().getCourseConfig() != null && result.getResult().getCourseConfig().getSuccessPage() != null) {
                                        // Same bundle as the fxState 0 branch except that the
                                        // state value is 2.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("fxState", 2);
                                        bundle.putString("coverUrl", mCoverUrl);
                                        bundle.putSerializable(
                                                "successPageBean",
                                                result.getResult().getCourseConfig().getSuccessPage()
                                        );
                                        ARouterHelper.getInstance().startActivity("/Distribution/OfflineGroupComplete", "Bundle", bundle);
                                    }
                                }

                                // 完善信息页面自动finish
                                finishThisAct();
                            }

                            // Posted outside the null check, so listeners are notified even when
                            // the save returned no data.
                            RxBus.getInstance().post(new OfflineChangeStatusEvent());
                        }
                    });
        }

    }

}
