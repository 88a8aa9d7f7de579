/*
 * Binds a LinearLayout root holding a nested LinearLayout and a RecyclerView from
 * R.layout.layout_expand. inflate creates the tree and bind checks both ids in order, failing with
 * a NullPointerException that names the first one absent.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class LayoutExpandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llExpand;

    /**
     * The binding only exposes this list and sets up neither an adapter nor a layout manager.
     */
    @NonNull
    public final RecyclerView rcyContent;

    private LayoutExpandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExpand,
            @NonNull RecyclerView rcyContent) {
        this.rootView = rootView;
        this.llExpand = llExpand;
        this.rcyContent = rcyContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached, so the parent only shapes layout params; with attachToParent true
     * the root is then added to parent, which must be non-null.
     */
    @NonNull
    public static LayoutExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExpandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ll_expand;
            LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
            if (llExpand == null) {
                break missingId;
            }

            // Checked only after ll_expand was found, so when both are missing the error names
            // ll_expand.
            id = R.id.rcy_content;
            RecyclerView rcyContent = ViewBindings.findChildViewById(rootView, id);
            if (rcyContent == null) {
                break missingId;
            }

            return new LayoutExpandBinding((LinearLayout) rootView, llExpand, rcyContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
