/*
 * Pairs a view interface with a presenter that fetches the learning data of an album. The
 * presenter encodes the id, calls the course API and maps each outcome onto the view: a loading
 * view for a refresh, then the data on success, an empty view when the success carries no result,
 * or an error view with a warning toast when the request fails.
 */
package com.zenlavex.course.ui.album;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.album.AlbumLearningEntity;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;

public class CourseAlbumLearningContract {
    public interface UiView extends BaseView {
        /**
         * The refresh flag is set to true on every call the presenter shown here makes.
         */
        void updateLearningData(AlbumLearningEntity courseLearningEntity, boolean refresh);

    }

    public static class Presenter extends BasePresenter<CourseAlbumLearningContract.UiView> {

        public Presenter(CourseAlbumLearningContract.UiView view) {
            super(view);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
        }

        /**
         * Despite its name, this requests the learning data, not the album detail. The loading
         * view is shown only for a refresh.
         */
        public void getAlbumDetail(int albumId, boolean isRefresh) {
            if (isRefresh) {
                mView.showLoadingView();
            }
            // The numeric id is encoded by EncryptDecryptUtils.encodeId before it is sent.
            parse(CourseApiManager.getInstance().getApis().courseAlbumLearning(EncryptDecryptUtils.encodeId(albumId)),
                    new NetWorkCallBack<HttpResult<AlbumLearningEntity>>() {

                        @Override
                        public void onError(Throwable e) {
                            String errorMsg = NetworkError.error(mContext, e);
                            mView.showErrorView(errorMsg);
                            // Falls back to a generic failure text when no error message could be
                            // derived.
                            mView.showIconToastWarning(TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.toast_request_data_fail) : errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showErrorView(message);
                            mView.showIconToastWarning(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_request_data_fail) : message);
                        }

                        @Override
                        public void onNext(HttpResult<AlbumLearningEntity> result, boolean success) {
                            // A successful reply without a result shows the empty view. A reply
                            // that is not successful shows the error view without a message.
                            if (success) {
                                if (result.getResult() != null) {
                                    mView.updateLearningData(result.getResult(), true);
                                } else {
                                    mView.showEmptyView();
                                }
                            } else {
                                mView.showErrorView();
                            }
                        }
                    });

        }

    }
}
