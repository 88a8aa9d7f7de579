/*
 * Loads one page of exchangeable skill-course items and hands the outcome to a view. The presenter
 * requests memberExchangeEquitys with 1 as the first argument, the given page and a page size of
 * 20. The parse callback then reports to the view. On success for the first page, the server total
 * is passed to updateTotalSize before the list is delivered, so the view has the total ready when
 * it checks for the end of the list. Error and unsuccessful paths report false with a null list.
 */
package com.zenlavex.member.ui.exchange;

import com.zenlavex.common.api.manager.MemberApiManager;
import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.member.ExchangeSkillCourseEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.JsonParseUtil;

import java.util.List;

public class ExchangeSkillCoursesFragContract {

    public interface UiView extends BaseView {

        void notifySkillCourseList(boolean isSuccess, List<ExchangeSkillCourseEntity> list, String msg);

        void updateTotalSize(int totalSize);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView uiView) {
            super(uiView);
        }

        /**
         * 方法注释 技能课程可兑换的列表
         */
        public void memberExchangeSkillCourseList(final int page) {
            // The only difference from the system-course request is the first argument: 1 here, 3
            // there. The page size of 20 must stay in step with the view's end-of-list arithmetic.
            parse(MemberApiManager.getInstance().getApis().memberExchangeEquitys(1, page, 20), new NetWorkCallBack<HttpResult<CommonPageListEntity>>() {
                @Override
                public void onErrorMessage(int httpCode, String error) {
                    mView.notifySkillCourseList(false, null, error);
                }

                @Override
                public void onNext(HttpResult<CommonPageListEntity> operationHttpResult, boolean isSuccess) {
                    if (isSuccess) {
                        // The total is read only when page is 1 or less, so later pages never
                        // replace it. A null result skips the update and leaves the view's total
                        // unchanged.
                        if (page <= 1 && operationHttpResult.getResult() != null) {
                            mView.updateTotalSize(operationHttpResult.getResult().getTotal());
                        }
                        // The records are serialized to JSON and parsed back to turn the generic
                        // records into ExchangeSkillCourseEntity objects. A null result yields a
                        // null list, which the view treats the same as an empty page.
                        mView.notifySkillCourseList(true, operationHttpResult.getResult() != null ?
                                JsonParseUtil.parseToPureList(JsonParseUtil.parseToJson(operationHttpResult.getResult().getRecords()), ExchangeSkillCourseEntity.class) : null, null);
                    } else {
                        // A response flagged unsuccessful carries no message, so the view falls
                        // back to its own default text.
                        mView.notifySkillCourseList(false, null, null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // NetworkError turns the throwable into display text using the presenter's
                    // context.
                    String error = NetworkError.error(mContext, e);
                    mView.notifySkillCourseList(false, null, error);
                }
            });
        }
    }
}
