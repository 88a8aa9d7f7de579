/*
 * Defines the album list screen's view callbacks and a presenter that fetches album pages of 20
 * from the course API. For the first page, the presenter reports the total record count and any
 * banners before the records; later pages deliver only records. Every failure path ends in
 * notifyCourseList(false, null, message), and the message is null when the server only reports no
 * success.
 */
package com.zenlavex.course.ui.courselist;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.album.CourseAlbumEntity;
import com.zenlavex.common.entity.course.album.CourseAlbumListEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

public class AlbumListFragContract {
    public interface UiView extends BaseView {
        void notifyBanner(List<BannerCommonEntity> data, boolean replaceOld);
        void notifyCourseList(boolean isSuccess, List<CourseAlbumEntity> data, String msg);
        void updateTotalSize(int totalSize);
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        public void getCourseList(int pageIndex) {
            // The page size of 20 is fixed here; the view's end-of-list check compares its item
            // count against the total reported with the first page.
            parse(CourseApiManager.getInstance().getApis().courseAlbums(pageIndex, 20), new NetWorkCallBack<HttpResult<CourseAlbumListEntity>>() {
                @Override
                public void onError(Throwable e) {
                    // NetworkError turns the throwable into a user-facing message, using the
                    // presenter's context.
                    String tips = NetworkError.error(mContext, e);
                    mView.notifyCourseList(false, null, tips);
                }

                @Override
                public void onErrorMessage(int errorCode, String message) {
                    mView.notifyCourseList(false, null, message);
                }

                @Override
                public void onNext(HttpResult<CourseAlbumListEntity> result, boolean isSuccess) {
                    if (isSuccess) {
                        // The total and the banners are taken only from the first page (pageIndex
                        // 0 or 1). updateTotalSize is called before the list notification, so the
                        // view's end check sees the new total.
                        if (pageIndex <= 1 && result.getResult() != null && result.getResult().getPages() != null) {
                            mView.updateTotalSize(result.getResult().getPages().getTotal());
                            if (!ArrayUtils.isEmpty(result.getResult().getBanners())) {
                                mView.notifyBanner(result.getResult().getBanners(), true);
                            }
                        }
                        // A missing result or pages object is reported as success with a null
                        // list, which the view handles as an empty page.
                        mView.notifyCourseList(true, result.getResult() != null && result.getResult().getPages() != null
                                ? result.getResult().getPages().getRecords() : null, null);
                    } else {
                        mView.notifyCourseList(false, null, null);
                    }
                }
            });
        }
    }
}
