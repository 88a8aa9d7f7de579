/*
 * Shows the skill course list as a single, non-paged list inside the shared refreshable list
 * fragment. getData asks the presenter for the whole list. The presenter calls back notifyBanner
 * to put a banner header on the adapter and notifyCourseList to fill the list, after which the
 * list is marked as finished so no load-more is offered.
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
import com.zenlavex.common.entity.course.skill.SkillCourseMultiItemEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;
import com.zenlavex.course.ui.adapter.SkillCourseRcyAdapter;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.List;

public class SkillCourseListFragment extends BaseBindingListFragment<SkillCourseListFragContract.Presenter, CommonRefreshListBinding, SkillCourseMultiItemEntity, SkillCourseRcyAdapter> implements SkillCourseListFragContract.UiView {
    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected SkillCourseListFragContract.Presenter createPresenter() {
        return new SkillCourseListFragContract.Presenter(this);
    }

    @Override
    protected SkillCourseRcyAdapter createAdapter() {
        return new SkillCourseRcyAdapter(this, mRvList);
    }

    @Nullable
    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    @Override
    protected void getData() {
        getPresenter().getCourseList();
    }

    @Override
    public void notifyCourseList(List<SkillCourseMultiItemEntity> data, boolean hasMore) {
        // An empty list shows the empty view. Otherwise the data is applied and the list is closed
        // at once, because the single response already holds every item, whatever hasMore says.
        if (ArrayUtils.isEmpty(data)) {
            showEmptyView();
        } else {
            updateData(data, hasMore);
            markListDataEnd();
        }
    }

    @Override
    public void notifyBanner(List<BannerCommonEntity> data, boolean hasMore) {
        // Only the first banner is used; an empty or null list adds no header.
        if(!ArrayUtils.isEmpty(data)){
            // 广告banner
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_banner, null);
            // The header's minimum width is the window width minus 77 dp: a 1080 px window where
            // 77 dp converts to 231 px gives 849 px.
            headerView.setMinimumWidth(UiUtils.getWindowWidth(getContext()) - UiUtils.dip2px(getContext(),77));
            getAdapter().setHeaderView(headerView);
                RoundedImageView rivBanner = headerView.findViewById(R.id.riv_head_banner);
                // The image view is looked up in the inflated layout and skipped if it is absent.
                // A click opens the banner's page URL through ScenesJumpHelper with the source tag
                // fromAdBanner, and does nothing when the URL is empty.
                if (rivBanner != null) {
                    ImageLoaderUtils.loadImage(data.get(0).getImgUrl(), rivBanner, com.zenlavex.common.R.drawable.loading_bg_big);
                    rivBanner.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(data.get(0).getPageURL())) {
                            ScenesJumpHelper.checkJumpByType(getContext(), "fromAdBanner",data.get(0).getPageURL());
                        }
                    });
                }
        }
    }
}
