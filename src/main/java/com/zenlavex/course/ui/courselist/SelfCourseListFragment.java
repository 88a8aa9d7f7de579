/*
 * Hosts the personal-growth course page: a child SelfCourseListChildFragment declared in the
 * layout shows the courses, while this fragment owns the filter bar and a banner image. Tapping
 * the filter bar opens a popup grid of three hard-coded category labels. Choosing one updates the
 * label text, stores the category, asks the child to reload with it and closes the popup. The
 * starting category comes from the activity intent and marks which label is selected.
 */
package com.zenlavex.course.ui.courselist;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.CourseTypesBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.FragSelfCourseListBinding;
import com.zenlavex.course.ui.adapter.SelfCourseLabelRcyAdapter;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 个人成长课程列表
 */

public class SelfCourseListFragment extends BaseBindingFragment<BasePresenter, FragSelfCourseListBinding> {

    /**
     * Read from the intent extra "contentCatagory", defaulting to 0, and passed to the label
     * adapter so it can mark the current choice.
     */
    private int category = 0;
    private SelfCourseListChildFragment childFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child is looked up by id in this fragment's child manager, so frag_page_content must
        // hold a SelfCourseListChildFragment or the cast fails.
        childFragment = (SelfCourseListChildFragment) getChildFragmentManager().findFragmentById(R.id.frag_page_content);
        if (getActivity() != null && getActivity().getIntent() != null) {
            category = getActivity().getIntent().getIntExtra("contentCatagory", 0);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().llySelectFilter.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // super.onClick runs for every click; only the filter bar id is handled here.
        if (R.id.lly_select_filter == id) {
            showFilterPopup();
        }
    }

    private void showFilterPopup() {
        controlPopupWindowShow(0, showCourseFilterPop(), getBinding().appbar);
        this.setBackgroundAlpha(1.00f);
    }

    public PopupWindow showCourseFilterPop() {
        LinearLayout llyRoot = new LinearLayout(getContext());
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootParams.gravity = Gravity.END;
        llyRoot.setLayoutParams(rootParams);
        // The popup is the window width minus 77 dp wide and 180 dp tall; e.g. a 1080 px window at
        // density 3 gives 849 × 540 px.
        PopupWindow mPopupWindow = new PopupWindow(llyRoot, UiUtils.getWindowWidth(getContext()) - UiUtils.dip2px(getContext(), 77), UiUtils.dip2px(getContext(), 180), true);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setAnimationStyle(com.zenlavex.common.R.style.popup_anim_style);  // 设置进入/退出动画风格

        // 初始化布局
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_course_label, null);
        RecyclerView rcyLabel = contentView.findViewById(R.id.rcy_course_labels);
        rcyLabel.setLayoutManager(new GridLayoutManager(contentView.getContext(), 3));
        List<CourseTypesBean> typeList = new ArrayList<>();
        // Builds three labels with codes 0, 1 and 2; the code becomes the category sent to the
        // child list.
        for (int i = 0; i < 3; i++) {
            CourseTypesBean courseTypesBean = new CourseTypesBean();
            courseTypesBean.setCode(i);
            courseTypesBean.setTitle(i == 0 ? "全部方向" : (i == 1 ? "产品经理" : "运营增长"));
            typeList.add(courseTypesBean);
        }
        // The selection callback captures mPopupWindow, so it closes the same window that showed
        // the labels.
        SelfCourseLabelRcyAdapter courseLabelRcyAdapter = new SelfCourseLabelRcyAdapter(rcyLabel, typeList, category, (position, itemData) -> {
            getBinding().tvSelectLabel.setText(itemData.getTitle());
            category = itemData.getCode();
            childFragment.updateData(category);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        });
        llyRoot.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mPopupWindow.setOutsideTouchable(true);
        //背景透明
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        // These later settings replace the earlier setFocusable(false), so the popup is focusable
        // when it is shown.
        mPopupWindow.setFocusable(true);

        return mPopupWindow;
    }

    /**
     * A null entity hides the banner image. Otherwise the image is loaded, and a click opens the
     * page URL when that URL is not empty.
     */
    public void updateBanner(BannerCommonEntity bannerCommonEntity) {
        if (bannerCommonEntity != null) {
            ImageLoaderUtils.loadImage(bannerCommonEntity.getImgUrl(), getBinding().rivHeadBanner, com.zenlavex.common.R.drawable.loading_bg_big);
            getBinding().rivHeadBanner.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bannerCommonEntity.getPageURL())) {
                    ScenesJumpHelper.checkJumpByType(getContext(), "fromAdBanner", bannerCommonEntity.getPageURL());
                }
            });
            getBinding().rivHeadBanner.setVisibility(View.VISIBLE);
        } else {
            getBinding().rivHeadBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public FragSelfCourseListBinding initViewBinding() {
        return FragSelfCourseListBinding.inflate(getLayoutInflater());
    }
}
