/*
 * Binds a LinearLayout-rooted layout to four required children, an IconTextView, an ImageView and
 * two TextViews, kept in final fields. Callers get a binding either from an existing root via bind
 * or from inflate, which builds the tree and then calls bind; a missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * 专栏购买引导提示信息框
 */
public final class DialogPackageBuyGuideTipsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private DialogPackageBuyGuideTipsBinding(@NonNull LinearLayout root, @NonNull IconTextView itvClose, @NonNull ImageView ivTipsType, @NonNull TextView tvBuyOrUpdate, @NonNull TextView tvTips) {
        this.root = root;
        this.itvClose = itvClose;
        this.ivTipsType = ivTipsType;
        this.tvBuyOrUpdate = tvBuyOrUpdate;
        this.tvTips = tvTips;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPackageBuyGuideTipsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order itv_close, iv_tips_type, tv_buy_or_update, tv_tips; if both
        // iv_tips_type and tv_tips were absent, only iv_tips_type would be named, since the break
        // comes at the second step.
        missingId:
        {
            id = R.id.itv_close;
            IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
            if (itvClose == null) {
                break missingId;
            }

            id = R.id.iv_tips_type;
            ImageView ivTipsType = ViewBindings.findChildViewById(rootView, id);
            if (ivTipsType == null) {
                break missingId;
            }

            id = R.id.tv_buy_or_update;
            TextView tvBuyOrUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyOrUpdate == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            return new DialogPackageBuyGuideTipsBinding((LinearLayout) rootView, itvClose, ivTipsType, tvBuyOrUpdate, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing NullPointerException with the resource name tells the caller which id the
        // layout lacks, instead of failing later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPackageBuyGuideTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPackageBuyGuideTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_package_buy_guide_tips, parent, false);
        if (attachToParent) {
            // parent is dereferenced only here, so a null parent is accepted as long as
            // attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Set once by the constructor after bind has found it, so it is never null on a returned
     * binding.
     */
    @NonNull
    public final IconTextView itvClose;

    @NonNull
    public final ImageView ivTipsType;

    @NonNull
    public final TextView tvBuyOrUpdate;

    @NonNull
    public final TextView tvTips;
}
