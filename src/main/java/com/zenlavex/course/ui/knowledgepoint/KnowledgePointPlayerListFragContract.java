/*
 * Pairs the knowledge-point list view callback with its presenter. The presenter fetches the list
 * for a course id and a knowledge-point id through the course API. Each shown callback reports
 * back through notifyKnowledgeList, passing null data with showContent false on any failure so the
 * view can choose an error state. Click and play logging requests are also sent, and their
 * responses are ignored.
 */
package com.zenlavex.course.ui.knowledgepoint;

import android.text.TextUtils;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.course.KnowPointInfoListEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.http.response.ListResult;

public class KnowledgePointPlayerListFragContract {

    public interface UiView extends BaseView {
        /**
         * showContent is true when the request succeeded, even when data is null; it is false only
         * for failed requests.
         */
        void  notifyKnowledgeList(ListResult<KnowPointInfoListEntity> data, boolean showContent);
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        public void getKnowledgePointList(int courseId, String id){
            parse(CourseApiManager.getInstance().getApis().getKnowledgePointList(courseId,id),
                    new NetWorkCallBack<HttpResult<ListResult<KnowPointInfoListEntity>>>() {

                @Override
                public void onNext(HttpResult<ListResult<KnowPointInfoListEntity>> result, boolean success) {
                    if(success){
                        // A successful response with no body still counts as content, so the view
                        // gets null data with showContent true, which is an empty list rather than
                        // an error.
                        if(result != null && result.getResult() != null){
                            mView.notifyKnowledgeList(result.getResult(), true);
                        }else {
                            mView.notifyKnowledgeList(null, true);
                        }
                    }else {
                        mView.notifyKnowledgeList(null, false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.notifyKnowledgeList(null, false);
                    // NetworkError.error turns the throwable into a message; when that comes back
                    // empty, the generic request-failed string is toasted instead.
                    String error = NetworkError.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_request_data_fail) : error);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.notifyKnowledgeList(null, false);
                    // Server-reported errors use a warning toast, while thrown errors use the
                    // error icon toast; both fall back to the same default text.
                    mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                }
            });
        }

        /*
          知识点点击日志
         */
        public  void knowPointClickLog(int id){
            // Fire-and-forget: onNext is empty, so the outcome of the click log is never seen by
            // the view.
            parse(CourseApiManager.getInstance().getApis().knowPointClickLog(id),
                    new NetWorkCallBack<HttpResult<EmptyBean>>() {

                @Override
                public void onNext(HttpResult<EmptyBean> result, boolean success) {

                }
            });
        }

        /*
          知识点视频播放日志
         */
        public void knowPointPlayLog(int id){
            // Same pattern as the click log: the play log result is discarded.
            parse(CourseApiManager.getInstance().getApis().knowPointPlayLog(id),
                    new NetWorkCallBack<HttpResult<EmptyBean>>() {

                @Override
                public void onNext(HttpResult<EmptyBean> result, boolean success) {

                }
            });
        }


    }

}
