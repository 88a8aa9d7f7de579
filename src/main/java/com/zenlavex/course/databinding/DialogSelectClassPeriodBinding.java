/*
 * Binds a LinearLayout-rooted layout to twelve required child views, among them a
 * ConstraintLayout, a TagFlowLayout, two RecyclerViews, an IconTextView and seven TextViews, and
 * keeps them in final fields. inflate builds the tree from the layout resource and calls bind.
 * bind looks up each id below the root in a fixed order, stops at the first one that is missing
 * and throws NullPointerException naming it. Because every lookup must succeed before the private
 * constructor runs, a returned binding never holds a null view.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 选择课程班期弹窗
 */
public final class DialogSelectClassPeriodBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Only stores the views already found by bind and does no checks of its own, which is why it
     * is private and bind checks each argument first.
     */
    private DialogSelectClassPeriodBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clyCourseInfo, @NonNull TagFlowLayout flyPriceTags, @NonNull IconTextView itvClose, @NonNull RecyclerView rcyClassPeriod, @NonNull RecyclerView rcyGroups, @NonNull TextView tvConfirm, @NonNull TextView tvCountdown, @NonNull TextView tvCourseTitle, @NonNull TextView tvCreateGroup, @NonNull TextView tvCurrentPrice, @NonNull TextView tvJoinGroup, @NonNull TextView tvOriginalPrice) {
        this.root = root;
        this.clyCourseInfo = clyCourseInfo;
        this.flyPriceTags = flyPriceTags;
        this.itvClose = itvClose;
        this.rcyClassPeriod = rcyClassPeriod;
        this.rcyGroups = rcyGroups;
        this.tvConfirm = tvConfirm;
        this.tvCountdown = tvCountdown;
        this.tvCourseTitle = tvCourseTitle;
        this.tvCreateGroup = tvCreateGroup;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvJoinGroup = tvJoinGroup;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSelectClassPeriodBinding bind(@NonNull View rootView) {
        int id;
        // The twelve lookups share one failure path: id is overwritten before each search, so on a
        // break it holds exactly the id that came back null, and later ids are never searched.
        missingId:
        {
            id = R.id.cly_course_info;
            ConstraintLayout clyCourseInfo = ViewBindings.findChildViewById(rootView, id);
            if (clyCourseInfo == null) {
                break missingId;
            }

            id = R.id.fly_price_tags;
            TagFlowLayout flyPriceTags = ViewBindings.findChildViewById(rootView, id);
            if (flyPriceTags == null) {
                break missingId;
            }

            id = R.id.itv_close;
            IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
            if (itvClose == null) {
                break missingId;
            }

            // The two RecyclerViews are found by distinct ids, rcy_class_period and rcy_groups;
            // this code sets no adapter or layout manager on them.
            id = R.id.rcy_class_period;
            RecyclerView rcyClassPeriod = ViewBindings.findChildViewById(rootView, id);
            if (rcyClassPeriod == null) {
                break missingId;
            }

            id = R.id.rcy_groups;
            RecyclerView rcyGroups = ViewBindings.findChildViewById(rootView, id);
            if (rcyGroups == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_create_group;
            TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateGroup == null) {
                break missingId;
            }

            id = R.id.tv_current_price;
            TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tv_join_group;
            TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinGroup == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the alphabetical
            // order of the lookups; swapping two TextViews here would still compile and bind the
            // wrong views.
            return new DialogSelectClassPeriodBinding((LinearLayout) rootView, clyCourseInfo, flyPriceTags, itvClose, rcyClassPeriod, rcyGroups, tvConfirm, tvCountdown, tvCourseTitle, tvCreateGroup, tvCurrentPrice, tvJoinGroup, tvOriginalPrice);
        }
        // For example, if tv_countdown is absent the break happens at the seventh lookup, and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSelectClassPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectClassPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, not parent; bind casts
        // it to LinearLayout, which would fail on a parent of another type.
        View root = inflater.inflate(R.layout.dialog_select_class_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * All view fields are public and final, assigned once in the constructor; callers read them
     * directly.
     */
    @NonNull
    public final ConstraintLayout clyCourseInfo;

    @NonNull
    public final TagFlowLayout flyPriceTags;

    @NonNull
    public final IconTextView itvClose;

    @NonNull
    public final RecyclerView rcyClassPeriod;

    @NonNull
    public final RecyclerView rcyGroups;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvCreateGroup;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvJoinGroup;

    @NonNull
    public final TextView tvOriginalPrice;
}
