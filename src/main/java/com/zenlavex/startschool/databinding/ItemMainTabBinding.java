/*
 * Binds the item_main_tab layout, whose root IconTextLayout is exposed twice, as the root and as
 * itvTabMain. bind does no child lookups, so it cannot fail on a missing id; it only checks for
 * null and casts the root.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.lib_base.widget.IconTextLayout;
import com.zenlavex.startschool.R;

public final class ItemMainTabBinding implements ViewBinding {
    @NonNull
    private final IconTextLayout root;
    @NonNull
    public final IconTextLayout itvTabMain;

    /**
     * Both arguments are the same object when called from bind.
     */
    private ItemMainTabBinding(@NonNull IconTextLayout root, @NonNull IconTextLayout itvTabMain) {
        this.root = root;
        this.itvTabMain = itvTabMain;
    }

    @Override
    @NonNull
    public IconTextLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMainTabBinding bind(@NonNull View rootView) {
        // Guards the NonNull parameter at runtime, since the annotation alone does not stop a null
        // from being passed.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The root view is itself the tab layout.
            IconTextLayout itvTabMain = (IconTextLayout)rootView;
            // A root that is not an IconTextLayout throws ClassCastException at the cast above.
            return new ItemMainTabBinding((IconTextLayout)rootView, itvTabMain);
        }
    }
}
