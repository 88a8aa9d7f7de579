/*
 * Binds a ConstraintLayout-rooted layout to its two required children, an ImageView and a
 * TextView, held in final fields. inflate hands the new root to bind, which looks up iv_identity
 * and then tv_success_tips and throws NullPointerException naming the first id it cannot find.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

/**
 * 报名成功提示框
 */
public final class DialogEnrollmentSuccessTipsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    private DialogEnrollmentSuccessTipsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivIdentity, @NonNull TextView tvSuccessTips) {
        this.root = root;
        this.ivIdentity = ivIdentity;
        this.tvSuccessTips = tvSuccessTips;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogEnrollmentSuccessTipsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single failure path: a null lookup breaks out with id still
        // set to that lookup, and success returns from inside the block.
        missingId:
        {
            id = R.id.iv_identity;
            ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
            if (ivIdentity == null) {
                break missingId;
            }

            id = R.id.tv_success_tips;
            TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessTips == null) {
                break missingId;
            }

            // The two children are found under rootView, but rootView itself must be a
            // ConstraintLayout or the cast throws.
            return new DialogEnrollmentSuccessTipsBinding((ConstraintLayout) rootView, ivIdentity, tvSuccessTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogEnrollmentSuccessTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnrollmentSuccessTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent; adding
        // it to parent happens only when asked.
        View root = inflater.inflate(R.layout.dialog_enrollment_success_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public final ImageView ivIdentity;

    @NonNull
    public final TextView tvSuccessTips;
}
