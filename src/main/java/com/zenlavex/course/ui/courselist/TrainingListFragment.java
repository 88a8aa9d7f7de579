/*
 * Lists training camps with an optional banner header above them. getData asks the presenter to
 * load the list, and the presenter answers through notifyBanner and notifyCourseList. The first
 * banner's image opens its page URL when tapped.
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
import com.zenlavex.common.entity.course.training.TrainingEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.course.ui.adapter.TrainingRcyAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.List;

public class TrainingListFragment extends BaseBindingListFragment<TrainingListFragContract.Presenter, CommonRefreshListBinding, TrainingEntity, TrainingRcyAdapter> implements TrainingListFragContract.UiView {

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        // No item decoration drawable is supplied.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected TrainingListFragContract.Presenter createPresenter() {
        return new TrainingListFragContract.Presenter(this);
    }

    @Override
    protected TrainingRcyAdapter createAdapter() {
        return new TrainingRcyAdapter(this, mRvList);
    }

    @Override
    protected void getData() {
        getPresenter().getCourseList();
    }

    @Override
    public void notifyBanner(List<com.zenlavex.common.entity.common.BannerCommonEntity> banners, boolean refresh) {
        // Only the first banner is used, and each call sets a new header view. Its minimum width
        // is the window width minus 77 dp in pixels. Example: a 1080 px window at density 3 gives
        // 1080 − 231 = 849 px.
        if (!ArrayUtils.isEmpty(banners)) {
            View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_banner, null);
            bannerView.setMinimumWidth(UiUtils.getWindowWidth(getContext()) - UiUtils.dip2px(getContext(), 77));
            getAdapter().setHeaderView(bannerView);
            RoundedImageView bannerImage = bannerView.findViewById(R.id.riv_head_banner);
            // The header is set even if the layout lacks the image view; the image and the tap
            // handler are skipped in that case.
            if (null != bannerImage) {
                ImageLoaderUtils.loadImage(banners.get(0).getImgUrl(), bannerImage, com.zenlavex.common.R.drawable.loading_bg_big);
                bannerImage.setOnClickListener(v -> {
                    // 页面跳转
                    if (!TextUtils.isEmpty(banners.get(0).getPageURL()))
                        ScenesJumpHelper.checkJumpByType(getContext(), "fromAdBanner", banners.get(0).getPageURL());
                });
            }
        }
    }

    @Override
    public void notifyCourseList(List<TrainingEntity> courses, boolean refresh) {
        // An empty list shows the empty view. Otherwise the data is passed on with the refresh
        // flag and marked as ended, since the presenter loads everything in a single request.
        if (ArrayUtils.isEmpty(courses)) {
            showEmptyView();
        } else {
            updateData(courses, refresh);
            markListDataEnd();
        }
    }
}
