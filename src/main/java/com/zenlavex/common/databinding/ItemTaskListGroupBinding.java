/*
 * Binds the group-header row of the task list: inflate loads R.layout.item_task_list_group and
 * hands the root to bind, which looks up the expand icon and three text views by id. The root must
 * be a LinearLayout, and the first id not found aborts binding with a NullPointerException naming
 * it.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ItemTaskListGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconTextView itvExpand;

    @NonNull
    public final TextView tvRequiredTime;

    @NonNull
    public final TextView tvTimeOutTag;

    @NonNull
    public final TextView tvUnitName;

    private ItemTaskListGroupBinding(@NonNull LinearLayout rootView,
            @NonNull IconTextView itvExpand, @NonNull TextView tvRequiredTime,
            @NonNull TextView tvTimeOutTag, @NonNull TextView tvUnitName) {
        this.rootView = rootView;
        this.itvExpand = itvExpand;
        this.tvRequiredTime = tvRequiredTime;
        this.tvTimeOutTag = tvTimeOutTag;
        this.tvUnitName = tvUnitName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent supplies layout params only; attaching happens through addView when attachToParent is
     * true, which then requires a non-null parent.
     */
    @NonNull
    public static ItemTaskListGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task_list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the four children in declaration order; a null result breaks out of the labeled
     * block with id still set to that child's id.
     */
    @NonNull
    public static ItemTaskListGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itv_expand;
            IconTextView itvExpand = ViewBindings.findChildViewById(rootView, id);
            if (itvExpand == null) {
                break missingId;
            }

            id = R.id.tv_required_time;
            TextView tvRequiredTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRequiredTime == null) {
                break missingId;
            }

            id = R.id.tv_time_out_tag;
            TextView tvTimeOutTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeOutTag == null) {
                break missingId;
            }

            id = R.id.tv_unit_name;
            TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitName == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the cast requires the root to
            // be a LinearLayout.
            return new ItemTaskListGroupBinding((LinearLayout) rootView, itvExpand, tvRequiredTime,
                    tvTimeOutTag, tvUnitName);
        }
        // For example, a layout lacking tv_time_out_tag stops at the third lookup and reports that
        // resource name, leaving tv_unit_name unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
