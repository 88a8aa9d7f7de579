/*
 * Loads the course package list through its presenter and shows it in the base list fragment with
 * page refresh turned off. The presenter's result arrives in notifyPackageList, which passes it to
 * the base list and then picks the empty, end-of-data or error state. A user status change, or a
 * payment result with one particular status, resets the paging flag and reloads the list from
 * scratch. Tapping a course row, or any child view inside it, records a tracking location and
 * opens the package detail page with that row's package.
 */
package com.zenlavex.course.ui.skill;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.course.skill.ClassPackagesMultiItemEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.course.ui.adapter.ClassPackagesListAdapter;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemChildClickListener;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.lib_base.util.ArrayUtils;

import java.util.List;

/**
 * Description:课程包列表
 */

public class ClassPackageListFragment
        extends BaseBindingListFragment<ClassPackagesListFragContract.Presenter, CommonRefreshListBinding, ClassPackagesMultiItemEntity, ClassPackagesListAdapter>
        implements ClassPackagesListFragContract.UiView {
    @Override
    protected boolean isEnablePageRefresh() {
        // Returning false turns off the base class's page refresh. The presenter takes no paging
        // arguments, so one request returns the whole list.
        return false;
    }

    @Override
    protected ClassPackagesListFragContract.Presenter createPresenter() {
        return new ClassPackagesListFragContract.Presenter(this);
    }

    @Override
    protected ClassPackagesListAdapter createAdapter() {
        // The adapter is bound to mRvList, the base class's RecyclerView.
        return new ClassPackagesListAdapter(mRvList);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected void getData() {
        // This is the single load entry point. The event handlers below clear mIsLoadMorePage
        // before calling it, so each reload is treated as a first load.
        getPresenter().getClassPackagesList();
    }

    @Override
    public void notifyPackageList(List<ClassPackagesMultiItemEntity> dataList, boolean isSuccess) {
        // updateData runs for both outcomes before the state view is chosen. A success with a null
        // or empty list shows the empty view. A success with rows marks the data as ended, because
        // everything arrived in one response. A failure shows the error view and a load-failed
        // toast.
        updateData(dataList, isSuccess);

        if (isSuccess) {
            if (ArrayUtils.isEmpty(dataList)) {
                showEmptyView();
            } else {
                markListDataEnd();
            }
        } else {
            showErrorView();
            showToast(getString(R.string.status_error_load_fail));
        }
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Over-scroll drag is enabled even though page refresh is off, so the list can still be
        // dragged past its edges.
        mSmartRefreshLayout.setEnableOverScrollDrag(true);

        subscribeEvents();

        setupItemClickListeners();
    }

    private void subscribeEvents() {
        // 用户状态改变事件
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> {
                    // Any user status change reloads at once, with the paging flag reset first.
                    mIsLoadMorePage = false;
                    getData();
                }).isDisposed();

        // 支付结果事件
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(payResult -> {
                    // Only a payment result whose status equals 65281 triggers a reload; every
                    // other status is ignored. When the list view exists, the reload is posted to
                    // it with a 300 ms delay. Without the view, it reloads immediately.
                    if (65281 == payResult.getStatus()) {
                        if (mRvList != null) {
                            mRvList.postDelayed(() -> {
                                mIsLoadMorePage = false;
                                getData();
                            }, 300);
                        } else {
                            mIsLoadMorePage = false;
                            getData();
                        }
                    }
                }).isDisposed();
    }

    private void setupItemClickListeners() {
        setOnItemClickListener(new OnItemClickListener<ClassPackagesListAdapter, ClassPackagesMultiItemEntity>() {
            @Override
            protected void onItemClick(ClassPackagesListAdapter adapter, View view, int position, ClassPackagesMultiItemEntity item) {
                // Only TYPE_COURSE rows navigate; TYPE_LARGE group header rows ignore taps. The
                // tap location is recorded for tracking first. Then the detail route is opened
                // with the package id and the whole package bean.
                if (ClassPackagesMultiItemEntity.ItemType.TYPE_COURSE == item.getItemType()) {
                    EventTrackingHelper.newInstance(getContext())
                            .updatePageLastEventLocation(ClassPackageListFragment.this,
                                    "course_class_package_list@items");
                    ARouterHelper.getInstance().startActivity("/Course/ClassPackageDetail",
                            "packageId", item.getPackageItemsBean().getId(),
                            "ClassPackage", item.getPackageItemsBean());
                }
            }
        });

        setOnItemChildClickListener(new OnItemChildClickListener<ClassPackagesListAdapter, ClassPackagesMultiItemEntity>() {
            @Override
            protected void onItemChildClick(ClassPackagesListAdapter adapter, View view, int position, int viewId, ClassPackagesMultiItemEntity item) {
                // Child-view clicks inside a course row do the same as a row click, with the same
                // type check, tracking location and route extras.
                if (ClassPackagesMultiItemEntity.ItemType.TYPE_COURSE == item.getItemType()) {
                    EventTrackingHelper.newInstance(getContext())
                            .updatePageLastEventLocation(ClassPackageListFragment.this,
                                    "course_class_package_list@items");
                    ARouterHelper.getInstance().startActivity("/Course/ClassPackageDetail",
                            "packageId", item.getPackageItemsBean().getId(),
                            "ClassPackage", item.getPackageItemsBean());
                }
            }
        });
    }
}
