/*
 * Adds the contents of R.layout.layout_expandable_view directly to the caller's parent, then binds
 * that parent, so the parent becomes the binding's root. Four children are found by id there, and
 * the first one missing aborts with a NullPointerException naming it. Unlike the other bindings,
 * this one has no parameterless inflate, because a parent is required to hold the inflated views.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class LayoutExpandableViewBinding implements ViewBinding {
    /**
     * A plain View rather than a specific layout type, since it is whatever parent was passed to
     * inflate or bind; no cast is applied.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout llyBottom;

    @NonNull
    public final TextView tvArrow;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentTemp;

    private LayoutExpandableViewBinding(@NonNull View rootView, @NonNull LinearLayout llyBottom,
            @NonNull TextView tvArrow, @NonNull TextView tvContent, @NonNull TextView tvContentTemp) {
        this.rootView = rootView;
        this.llyBottom = llyBottom;
        this.tvArrow = tvArrow;
        this.tvContent = tvContent;
        this.tvContentTemp = tvContentTemp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check despite the annotation, so a null parent fails here with the message
        // "parent" rather than inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the inflated views become children of
        // parent and bind searches parent for them.
        inflater.inflate(R.layout.layout_expandable_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutExpandableViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lly_bottom;
            LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
            if (llyBottom == null) {
                break missingId;
            }

            id = R.id.tv_arrow;
            TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvArrow == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content_temp;
            TextView tvContentTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTemp == null) {
                break missingId;
            }

            return new LayoutExpandableViewBinding(rootView, llyBottom, tvArrow, tvContent,
                    tvContentTemp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
