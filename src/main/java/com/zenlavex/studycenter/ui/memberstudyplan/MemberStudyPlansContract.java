/*
 * Defines the contract between the study plan list screen and its presenter. The presenter calls
 * the member API, then reports either success with the entity or failure with a message through
 * notifyMemberStudyPlans.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.member.MemberStudyPlanListEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

/**
 * 订阅全部学习计划契约类
 *
 */
public class MemberStudyPlansContract {

    public interface UiView extends BaseView {

        /**
         * 学习计划列表请求结果
         *
         * @param success      结果
         * @param entity       数据
         * @param errorMessage 错误信息提示
         */
        void notifyMemberStudyPlans(boolean success, MemberStudyPlanListEntity entity, String errorMessage);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
            // The first load starts as soon as the presenter is built, so the view must already
            // accept showLoadingView at construction time.
            memberStudyPlans();
        }

        /**
         * 学习计划列表
         */
        public void memberStudyPlans() {
            mView.showLoadingView();
            parse(MemberApiManager.getInstance().getApis().memberStudyPlans(),
                    new NetWorkCallBack<HttpResult<MemberStudyPlanListEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            // Transport failures are turned into text by NetworkError, while
                            // server error codes pass their message through unchanged.
                            mView.notifyMemberStudyPlans(false, null, NetworkError.error(mContext, e));
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.notifyMemberStudyPlans(false, null, msg);
                        }

                        @Override
                        public void onNext(HttpResult<MemberStudyPlanListEntity> result, boolean isSuccess) {
                            if (isSuccess) {
                                // A success flag with no result body, or a non-success flag, is
                                // reported as a failure with a null message, which the view
                                // replaces with the generic failure text.
                                if (result != null && result.getResult() != null) {
                                    mView.notifyMemberStudyPlans(true, result.getResult(), null);
                                } else {
                                    mView.notifyMemberStudyPlans(false, null, null);
                                }
                            } else {
                                mView.notifyMemberStudyPlans(false, null, null);
                            }
                        }
                    });
        }
    }
}
