/*
 * Supports choosing a job title. The presenter loads the job list as soon as its lifecycle owner
 * is created and switches the view between loading, content and error states. updatePostName saves
 * the chosen title as the "job" profile field. On a non-null response it posts
 * UserInfoUpdateEvent, shows a toast and finishes the view, as the other profile edits do.
 */
package com.zenlavex.user.ui.user.contract;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.JobListEntity;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class UpdateUserPostContract {

    public interface UiView extends BaseView {
        void notifyData(List<String> data);

        void finishAct();
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView iView) {
            super(iView);
        }

        /**
         * Shows the full-page loading view rather than a dialog, because this fills the page's
         * main content.
         */
        public void getJobList() {
            mView.showLoadingView();

            parse(UserApiManager.getInstance().getApis().getJobList(), new NetWorkCallBack<HttpResult<JobListEntity>>() {
                @Override
                public void onNext(HttpResult<JobListEntity> result, boolean isSuccess) {
                    // Content is shown before the result is checked. If both result and
                    // getResult() are null, showErrorView then replaces it.
                    mView.showContent();
                    // A result whose job list is empty still returns here. The content view stays
                    // shown without a notifyData call, and no error is displayed.
                    if (result != null && result.getResult() != null) {
                        if (!ArrayUtils.isEmpty(result.getResult().getJobList())) {
                            mView.notifyData(result.getResult().getJobList());
                        }
                        return;
                    }
                    mView.showErrorView();
                    // The null check on result prevents calling getMESSAGE on null. A null result,
                    // or an empty message, falls back to the fixed failure text.
                    mView.showToast(result == null || TextUtils.isEmpty(result.getMESSAGE())?"获取职位选项失败":result.getMESSAGE());
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showErrorView();
                    mView.showToast(TextUtils.isEmpty(message)?"获取职位选项失败":message);
                }

                @Override
                public void onError(Throwable throwable) {
                    // A transport failure shows the error view but no toast.
                    mView.showErrorView();
                }
            });
        }

        /**
         * Loading in onCreate starts the job list request as soon as the presenter's lifecycle
         * owner is created, without the view calling getJobList.
         */
        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            getJobList();
        }

        /**
         * The event location is recorded first. The cast inside the request requires a
         * BaseBindingActivity host. A server error only toasts and keeps the screen open.
         */
        public void updatePostName(String jobName) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "user_account_management@info");
            mView.showLoadingDialog(mContext.getString(R.string.loading_saving));

            parse(UserApiManager.getInstance().getApis().updateUserInfoByType("job", jobName,
                    "user_account_management@info", ((BaseBindingActivity) mContext).mEventLocationPre), new NetWorkCallBack<JsonObject>() {
                @Override
                public void onNext(JsonObject result, boolean isSuccess) {
                    // A null body gives no feedback and does not finish the screen.
                    if (result != null) {
                        RxBus.getInstance().post(new UserInfoUpdateEvent());
                        mView.showToast("更新成功");
                        mView.finishAct();
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showToast(message);
                }

            });
        }
    }
}
