/*
 * Fetches the experience status for a subject when the screen is created and delivers it to the
 * view. onCreate first copies courseId, subjectId and freeDay from the launching Intent into
 * public fields. It then calls getData, which requests the status by mSubjectId and passes a
 * non-null result to onGetDataSuccess.
 */
package com.zenlavex.distribution.ui.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.api.manager.MarketingApiManager;
import com.zenlavex.common.entity.marketing.CourseExStatusEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;

public class CourseExperienceContract {

  public interface UiView extends BaseView {

    void onGetDataSuccess(CourseExStatusEntity previewEntity);
  }

  public static class Presenter extends BasePresenter<UiView> {

    public String mCourseId;
    public int mSubjectId;
    public int mFreeDay;

    public Presenter(UiView mView) {
      super(mView);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
      super.onCreate(owner);

      // The extras must be read before getData runs, because the request uses mSubjectId. If the
      // activity or Intent is missing, mSubjectId stays at its default of 0; a missing subjectId
      // extra gives -1.
      if (getActivity() != null && getActivity().getIntent() != null) {
        mCourseId = getActivity().getIntent().getStringExtra("courseId");
        mSubjectId = getActivity().getIntent().getIntExtra("subjectId", -1);
        //获取一下当前subject的体验时长是多少天
        mFreeDay = getActivity().getIntent().getIntExtra("freeDay", 0);
      }
      getData();
    }

    public void getData() {

      parse(
          MarketingApiManager.getInstance().getApis().getCourseExStatus(mSubjectId),
          new NetWorkCallBack<HttpResult<CourseExStatusEntity>>() {
            @Override
            public void onErrorMessage(int code, String msg) {
              // Only server error messages reach the view here. A null result in onNext is dropped
              // without telling the view.
              mView.showToast(msg);
            }

            @Override
            public void onNext(HttpResult<CourseExStatusEntity> httpResult,
                boolean fromCache) {
              if (httpResult.getResult() != null) {
                mView.onGetDataSuccess(httpResult.getResult());
              }
            }
          });
    }
  }
}
