/*
 * Holds the view callback and presenter for the course package list. The presenter fetches the
 * package groups from the course API and flattens them into one list of rows. Each group that has
 * items becomes a TYPE_LARGE header row with the group's name and icon, followed by one
 * TYPE_COURSE row per item. Each network callback ends in a single notifyPackageList call. A built
 * list is sent with true, null with true when there are no packages, and null with false on any
 * failure.
 */
package com.zenlavex.course.ui.skill;

import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.skill.ClassPackagesListEntity;
import com.zenlavex.common.entity.course.skill.ClassPackagesMultiItemEntity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:课程包列表
 */

public class ClassPackagesListFragContract {
    /**
     * dataList is null both when the result is empty and when loading fails; isSuccess tells the
     * two apart.
     */
    public interface UiView extends BaseView {
        /**
         * 课程包列表
         */
        void notifyPackageList(List<ClassPackagesMultiItemEntity> dataList, boolean isSuccess);
    }

    public static class Presenter extends BasePresenter<UiView> {
        public Presenter(UiView view) {
            super(view);
        }

        public void getClassPackagesList() {
            parse(CourseApiManager.getInstance().getApis()
                    .getClassPackagesList(), new NetWorkCallBack<HttpResult<ClassPackagesListEntity>>() {
                @Override
                public void onNext(HttpResult<ClassPackagesListEntity> response, boolean isSuccess) {
                    if (isSuccess) {
                        // A missing result or an empty packages list is reported as a success with
                        // null, so the view shows its empty state instead of an error.
                        if (response.getResult() == null || ArrayUtils.isEmpty(response.getResult().getPackages())) {
                            // 正常数据为空的情况
                            mView.notifyPackageList(null, true);
                            return;
                        }

                        List<ClassPackagesMultiItemEntity> dataList = new ArrayList<>();
                        for (int i = 0; i < response.getResult().getPackages().size(); i++) {
                            // A group with no items is skipped entirely, header included, so no
                            // empty header appears. For groups A(2 items), B(0), C(1), the rows
                            // are A header, A1, A2, C header, C1, which is 5 rows.
                            if (ArrayUtils.isEmpty(response.getResult().getPackages().get(i).getPackageItems())) {
                                continue;
                            }

                            ClassPackagesMultiItemEntity item = new ClassPackagesMultiItemEntity();
                            item.setType(ClassPackagesMultiItemEntity.ItemType.TYPE_LARGE);
                            item.setTypeName(response.getResult().getPackages().get(i).getName());
                            item.setTypeIconUrl(response.getResult().getPackages().get(i).getIconUrl());
                            dataList.add(item);

                            for (int j = 0; j < response.getResult().getPackages().get(i).getPackageItems().size(); j++) {
                                ClassPackagesMultiItemEntity packageItem = new ClassPackagesMultiItemEntity();
                                packageItem.setType(ClassPackagesMultiItemEntity.ItemType.TYPE_COURSE);
                                packageItem.setPackageItemsBean(response.getResult().getPackages().get(i).getPackageItems().get(j));
                                dataList.add(packageItem);
                            }
                        }

                        // If every group had no items, dataList is empty but not null, and it is
                        // still reported as a success.
                        mView.notifyPackageList(dataList, true);
                    } else {
                        mView.notifyPackageList(null, false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.notifyPackageList(null, false);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.notifyPackageList(null, false);
                }
            });
        }
    }
}
