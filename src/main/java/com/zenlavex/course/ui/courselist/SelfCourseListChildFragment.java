/*
 * Shows one category of personal-growth courses as a single, non-paged list with an optional
 * banner header, acting as the view of SelfCourseLIstChildFragContract. The parent fragment
 * changes the category through updateData(int), which reloads the list. Each response delivers the
 * banner first and then the courses.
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
import com.zenlavex.common.entity.course.skill.SkillCourseEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.course.ui.adapter.SelfCourseRcyAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.List;

/**
 * @description: 个人成长 课程列表
 */
public class SelfCourseListChildFragment extends BaseBindingListFragment<SelfCourseLIstChildFragContract.Presenter, CommonRefreshListBinding, SkillCourseEntity, SelfCourseRcyAdapter> implements SelfCourseLIstChildFragContract.UiView {

    /**
     * Category sent with each request; it stays 0 until the parent sets another one.
     */
    private int category = 0;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected SelfCourseRcyAdapter createAdapter() {
        return new SelfCourseRcyAdapter(this, mRvList);
    }

    @Override
    protected void getData() {
        getPresenter().getCourseList(category);
    }

    @Override
    protected SelfCourseLIstChildFragContract.Presenter createPresenter() {
        return new SelfCourseLIstChildFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    public void notifyCourseList(List<SkillCourseEntity> entityList, boolean isSuccess) {
        if (ArrayUtils.isEmpty(entityList)) {
            showEmptyView();
        } else {
            // The whole category arrives in one response, so the end of data is marked right after
            // the rows are set.
            updateData(entityList, isSuccess);
            markListDataEnd();
        }
    }

    @Override
    public void notifyBanner(List<BannerCommonEntity> bannerList, boolean isSuccess) {
        if (!ArrayUtils.isEmpty(bannerList)) {
            // A new header view is inflated on every banner response; only the first banner is
            // shown and opened on click.
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_banner, null);
            // Minimum width is the window width minus 77 dp; e.g. a 1080 px window at density 3
            // gives 1080 − 231 = 849 px. The filter popup in SelfCourseListFragment uses the same
            // width.
            headerView.setMinimumWidth(UiUtils.getWindowWidth(getContext()) - UiUtils.dip2px(getContext(), 77));
            getAdapter().setHeaderView(headerView);

            RoundedImageView imgBanner = headerView.findViewById(R.id.riv_head_banner);
            if (imgBanner != null) {
                ImageLoaderUtils.loadImage(bannerList.get(0).getImgUrl(), imgBanner, com.zenlavex.common.R.drawable.loading_bg_big);
                imgBanner.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(bannerList.get(0).getPageURL())) {
                        // Nothing happens on click when the banner has no page URL.
                        ScenesJumpHelper.checkJumpByType(getContext(), "fromAdBanner", bannerList.get(0).getPageURL());
                    }
                });
            }
        } else {
            // An empty banner list removes any header left from an earlier category.
            getAdapter().removeAllHeaderView();
        }
    }

    public void updateData(int category) {
        this.category = category;
        getData();
    }
}
