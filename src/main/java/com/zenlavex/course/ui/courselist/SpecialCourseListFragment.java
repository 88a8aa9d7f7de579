/*
 * Shows a head banner and three filter entries (category, orientation, sort) above a slide-in
 * filter panel, and passes the committed filter choice to a nested list fragment. Filter types
 * arrive through updateCourseTypes and their relations through updateCourseTypesRelation. That
 * second call builds the default choice, the label adapter and the child's filters, so the types
 * must be stored first. Two maps are shared: selectedFilters holds the committed choice, and
 * tempSelectedFilters collects edits made in the panel until confirm copies them over or cancel
 * restores them. The panel's hide is delayed through a posted runnable and a pending flag, so a
 * reopen during the slide-out is not lost.
 */
package com.zenlavex.course.ui.courselist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.common.BannerCommonEntity;
import com.zenlavex.common.entity.course.CourseTypesBean;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesRelationEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.course.databinding.FragSpecialCourseListBinding;
import com.zenlavex.course.ui.adapter.CourseLabelTypeRcyAdapter;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialCourseListFragment extends BaseBindingFragment<SpecialCourseListFragContract.Presenter, FragSpecialCourseListBinding> implements SpecialCourseListFragContract.UiView {

    private List<SpecialCourseTypesEntity> courseTypes;
    private List<SpecialCourseTypesRelationEntity> courseTypeRelations;
    /**
     * Keyed by each type's getType() string, such as "contentCatagory", "contentOrientation" or
     * "sort" as read by updateFilterEntry, with one chosen bean per key; this is what the entries
     * show and what the child list receives.
     */
    private final Map<String, CourseTypesBean> selectedFilters = new HashMap<>();
    /**
     * Working copy that only the adapter's select listener writes to; it is reset from
     * selectedFilters on cancel and whenever the adapter is rebuilt.
     */
    private final Map<String, CourseTypesBean> tempSelectedFilters = new HashMap<>();
    private SpecialCourseListChildFragment childFragment;
    private CourseLabelTypeRcyAdapter labelAdapter;
    /**
     * True from the start of the slide-out until hideRunnable runs; during that window the panel
     * is still VISIBLE even though it is about to go GONE.
     */
    private boolean hidePending;
    /**
     * Posted 200 ms after the slide-out starts so the animation can play before the panel is
     * removed from layout.
     */
    private final Runnable hideRunnable = () -> {
        hidePending = false;
        getBinding().filterList.llyContent.setVisibility(View.GONE);
    };

    /**
     * Category code from the activity intent; it stays -1 when the extra is absent, which makes
     * setupFilters default the category to its first option.
     */
    private int categoryCode;

    @Override
    public FragSpecialCourseListBinding initViewBinding() {
        return FragSpecialCourseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // If types or relations are not loaded yet, the types are requested with true instead of
        // opening an empty panel.
        if (com.zenlavex.course.R.id.lly_select_category == id
                || com.zenlavex.course.R.id.lly_select_orientation == id
                || com.zenlavex.course.R.id.lly_select_sort == id) {
            getBinding().appbar.setExpanded(false);
            if (ArrayUtils.isEmpty(courseTypes) || ArrayUtils.isEmpty(courseTypeRelations)) {
                getPresenter().specialCourseTypes(true);
            } else {
                showFilterList();
            }

        } else if (com.zenlavex.course.R.id.tv_cancel == id) {
            hideFilterList();
            tempSelectedFilters.clear();
            tempSelectedFilters.putAll(selectedFilters);
            if (null != labelAdapter)
                labelAdapter.recoverLastSelected(selectedFilters);
            LogUtils.logD("选中条件--恢复原选中集合："+ JsonParseUtil.parseToJson(selectedFilters));

        } else if (com.zenlavex.course.R.id.tv_confirm == id) {
            selectedFilters.clear();
            selectedFilters.putAll(tempSelectedFilters);
            LogUtils.logD("选中条件--确定选中集合：" + JsonParseUtil.parseToJson(selectedFilters));
            updateFilterEntry();
            hideFilterList();
            updateChildFilters();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null if the child is not in the child fragment manager; updateChildFilters then does
        // nothing.
        childFragment = (SpecialCourseListChildFragment) getChildFragmentManager().findFragmentById(com.zenlavex.course.R.id.frag_page_content);
        if (null != getActivity() && getActivity().getIntent() != null) {
            // The extra's name matches the category type key that setupFilters checks against.
            categoryCode = getActivity().getIntent().getIntExtra("contentCatagory", -1);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().filterEntry.llySelectCategory.setOnClickListener(this);
        getBinding().filterEntry.llySelectOrientation.setOnClickListener(this);
        getBinding().filterEntry.llySelectSort.setOnClickListener(this);

        getBinding().filterList.tvCancel.setOnClickListener(this);
        getBinding().filterList.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected SpecialCourseListFragContract.Presenter createPresenter() {
        return new SpecialCourseListFragContract.Presenter(this);
    }

    /**
     * 广告图
     */
    public void updateBanner(final BannerCommonEntity entity) {
        // A null entity hides the banner; otherwise the image loads with a placeholder, and a tap
        // navigates only when the page URL is non-empty.
        if (null != entity) {
            ImageLoaderUtils.loadImage(entity.getImgUrl(), getBinding().rivHeadBanner, R.drawable.loading_bg_big);
            getBinding().rivHeadBanner.setOnClickListener(v -> {
                // 页面跳转
                if (!TextUtils.isEmpty(entity.getPageURL())) {
                    ScenesJumpHelper.checkJumpByType(getContext(), "fromAdBanner", entity.getPageURL());
                }
            });
            getBinding().rivHeadBanner.setVisibility(View.VISIBLE);
        } else {
            getBinding().rivHeadBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCourseTypes(List<SpecialCourseTypesEntity> types) {
        // Only stores the list; nothing is built until the relations arrive.
        courseTypes = types;
    }

    @Override
    public void updateCourseTypesRelation(List<SpecialCourseTypesRelationEntity> relations, boolean needUpdateData) {
        this.courseTypeRelations = relations;
        setupFilters();
        if (needUpdateData) {
            showFilterList();
        }
    }

    /**
     * For each type with at least one option, a default is put into selectedFilters. For the
     * "contentCatagory" type, when categoryCode is set, it is the option whose code matches, or
     * nothing if none matches; otherwise it is the first option. Example: categoryCode 3 with
     * option codes 1, 3, 5 selects the second option. Keys already present are overwritten and
     * others are kept.
     */
    private void setupFilters() {
        if (!ArrayUtils.isEmpty(courseTypes)) {
            getBinding().filterList.rcyCourseLabels.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            for (int i = 0; i < courseTypes.size(); i++) {
                if(!ArrayUtils.isEmpty(courseTypes.get(i).getCourseTypes())){
                    if (categoryCode > -1 && "contentCatagory".equals(courseTypes.get(i).getType())) {
                        for (int j = 0; j < courseTypes.get(i).getCourseTypes().size(); j++) {
                            if (categoryCode == courseTypes.get(i).getCourseTypes().get(j).getCode()) {
                                selectedFilters.put(courseTypes.get(i).getType(), courseTypes.get(i).getCourseTypes().get(j));
                                break;
                            }
                        }
                    } else {
                        selectedFilters.put(courseTypes.get(i).getType(), courseTypes.get(i).getCourseTypes().get(0));
                    }
                }
            }
            LogUtils.logD("选中条件--默认选中集合："+JsonParseUtil.parseToJson(selectedFilters));
        }


        updateFilterEntry();
        setupLabelAdapter();
        updateChildFilters();
    }

    private void updateChildFilters() {
        if (null != childFragment) {
            childFragment.updateFilters(selectedFilters);
        }
    }

    /**
     * Rebuilt on each call, with the working map reset to the committed choice so the panel starts
     * from it. Picks go only into the working map and take effect on confirm. With no types, the
     * previous adapter, possibly null, is kept, which is why cancel checks for null.
     */
    private void setupLabelAdapter() {

        if (!ArrayUtils.isEmpty(courseTypes)) {
            tempSelectedFilters.clear();
            tempSelectedFilters.putAll(selectedFilters);
            labelAdapter = new CourseLabelTypeRcyAdapter(getBinding().filterList.rcyCourseLabels, courseTypes, courseTypeRelations, selectedFilters);
            labelAdapter.setOnSelectListener((key, pos, bean) -> {
                tempSelectedFilters.put(key, bean);
                LogUtils.logD("选中条件--临时集合："+JsonParseUtil.parseToJson(tempSelectedFilters));
            });
        }
    }

    private void showFilterList() {
        // Skips the slide-in when the panel is already visible and no hide is pending, so the
        // animation does not replay.
        getBinding().filterList.llyContent.removeCallbacks(hideRunnable);
        // When a hide is pending, removing the callback above cancels the switch to GONE, and the
        // slide-in is replayed over the slide-out.
        if (hidePending || getBinding().filterList.llyContent.getVisibility() != View.VISIBLE) {
            hidePending = false;
            getBinding().filterList.llyContent.setVisibility(View.VISIBLE);
            getBinding().filterList.llyContent.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
        }
    }

    private void hideFilterList() {
        // Animates only when the panel is not GONE already; a show within the next 200 ms removes
        // the posted runnable and keeps the panel.
        if (View.GONE != getBinding().filterList.llyContent.getVisibility()) {
            getBinding().filterList.llyContent.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right));
            hidePending = true;
            getBinding().filterList.llyContent.postDelayed(hideRunnable, 200);
        }
    }

    /**
     * Only keys present in the map change their entry text; a missing key leaves the previous
     * title shown.
     */
    private void updateFilterEntry() {
        if (selectedFilters.get("contentCatagory") != null) {
            getBinding().filterEntry.tvSelectCategory.setText(selectedFilters.get("contentCatagory").getTitle());
        }
        if (selectedFilters.get("contentOrientation") != null) {
            getBinding().filterEntry.tvSelectOrientation.setText(selectedFilters.get("contentOrientation").getTitle());
        }
        if (selectedFilters.get("sort") != null) {
            getBinding().filterEntry.tvSelectSort.setText(selectedFilters.get("sort").getTitle());
        }
    }
}
