/*
 * Shows a paged list of course albums with an optional banner header. getData picks the page
 * number from the base class's load-more flag and asks the presenter for that page. The presenter
 * reports the total count, the banner and the records back; notifyCourseList then appends the
 * records, shows the empty or error state, or marks the list finished. pageIndex and totalSize are
 * the state these callbacks share.
 */
package com.zenlavex.course.ui.courselist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.album.CourseAlbumEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.course.ui.adapter.AlbumRcyAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.List;

public class AlbumListFragment extends BaseBindingListFragment<AlbumListFragContract.Presenter, CommonRefreshListBinding, CourseAlbumEntity, AlbumRcyAdapter> implements AlbumListFragContract.UiView {
    /**
     * The 1-based page number of the last request; it is rolled back by one when a load-more
     * request fails.
     */
    private int pageIndex = 1;
    /**
     * The total album count from the first page; 0 means unknown and disables the end-of-list
     * check.
     */
    private int totalSize;

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected void getData() {
        // A refresh restarts at page 1; a load-more asks for the next page.
        if (!mIsLoadMorePage) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        getPresenter().getCourseList(pageIndex);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void notifyBanner(List<BannerCommonEntity> data, boolean replaceOld) {
        if (!ArrayUtils.isEmpty(data)) {
            // The banner header is inflated without a parent and set as the adapter's header; only
            // the first banner is shown and clickable.
            View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_banner, null);
            // The minimum width is the window width less 77dp.
            header.setMinimumWidth(UiUtils.getWindowWidth(getContext()) - UiUtils.dip2px(getContext(), 77f));
            getAdapter().setHeaderView(header);
            RoundedImageView rivHeadBanner = header.findViewById(R.id.riv_head_banner);
            if (rivHeadBanner != null) {
                ImageLoaderUtils.loadImage(data.get(0).getImgUrl(), rivHeadBanner, com.zenlavex.common.R.drawable.loading_bg_big);
                rivHeadBanner.setOnClickListener(v -> {
                    // Clicking a banner without a page URL does nothing.
                    if (!TextUtils.isEmpty(data.get(0).getPageURL())) {
                        ScenesJumpHelper.checkJumpByType(getContext(), "fromAdBanner", data.get(0).getPageURL());
                    }
                });
            }
        }
    }

    @Override
    public void notifyCourseList(boolean isSuccess, List<CourseAlbumEntity> data, String msg) {
        if (isSuccess) {
            if (!ArrayUtils.isEmpty(data)) {
                updateData(data, true);
                // Once the adapter holds the whole total, the end is marked after 500ms. For
                // example, with a total of 45, pages of 20, 20 and 5 reach 45 on the third load.
                if (totalSize > 0 && getAdapter().getData().size() >= totalSize) {
                    mRvList.postDelayed(() -> {
                        markListDataEnd();
                    }, 500);
                }
            } else if (pageIndex <= 1) {
                showEmptyView();
            } else {
                markListDataEnd();
            }
        } else {
            // A failed first page shows the error view. A failed later page decrements pageIndex,
            // so the next load-more requests the same page again. It also toasts the message, or a
            // generic failure text when the message is empty, and calls updateData with null and
            // false.
            if (pageIndex <= 1) {
                showErrorView(msg);
            } else {
                pageIndex--;
                showIconToastWarning(TextUtils.isEmpty(msg) ? getString(com.zenlavex.common.R.string.toast_request_data_fail) : msg);
                updateData(null, false);
            }
        }
    }

    @Override
    public void updateTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    protected AlbumListFragContract.Presenter createPresenter() {
        return new AlbumListFragContract.Presenter(this);
    }

    @Override
    protected AlbumRcyAdapter createAdapter() {
        return new AlbumRcyAdapter(this, mRvList);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
