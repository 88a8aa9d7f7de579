/*
 * Binds a layout rooted in a ConstraintLayout by looking up seven required views, among them an
 * EditText and a nested ConstraintLayout, and storing them in final fields. inflate builds the
 * tree from the layout resource and passes the root to bind, which checks the ids in a fixed order
 * and throws NullPointerException naming the first one it cannot find. A binding that is returned
 * therefore holds no null view.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * 课程评价弹窗2
 */
public final class DialogCourseEvaluate2Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    private DialogCourseEvaluate2Binding(@NonNull ConstraintLayout root, @NonNull EditText etComment, @NonNull IconTextView itvClose, @NonNull ConstraintLayout llyInputComment, @NonNull TextView tvCommitComment, @NonNull TextView tvInputCount, @NonNull TextView tvReject, @NonNull TextView tvTotalCount) {
        this.root = root;
        this.etComment = etComment;
        this.itvClose = itvClose;
        this.llyInputComment = llyInputComment;
        this.tvCommitComment = tvCommitComment;
        this.tvInputCount = tvInputCount;
        this.tvReject = tvReject;
        this.tvTotalCount = tvTotalCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCourseEvaluate2Binding bind(@NonNull View rootView) {
        int id;
        // Each step sets id, searches below rootView and breaks out on null; with et_comment and
        // itv_close present but lly_input_comment absent, the break happens at the third step and
        // id names lly_input_comment.
        missingId:
        {
            id = R.id.et_comment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.itv_close;
            IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
            if (itvClose == null) {
                break missingId;
            }

            id = R.id.lly_input_comment;
            // llyInputComment is a ConstraintLayout separate from the root; the lookup searches
            // only the root's descendants, so the root itself never matches this id.
            ConstraintLayout llyInputComment = ViewBindings.findChildViewById(rootView, id);
            if (llyInputComment == null) {
                break missingId;
            }

            id = R.id.tv_commit_comment;
            TextView tvCommitComment = ViewBindings.findChildViewById(rootView, id);
            if (tvCommitComment == null) {
                break missingId;
            }

            id = R.id.tv_input_count;
            TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInputCount == null) {
                break missingId;
            }

            id = R.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCount == null) {
                break missingId;
            }

            // The cast of rootView to ConstraintLayout throws ClassCastException when bind is
            // handed a view of another type, even after every child was found.
            return new DialogCourseEvaluate2Binding((ConstraintLayout) rootView, etComment, itvClose, llyInputComment, tvCommitComment, tvInputCount, tvReject, tvTotalCount);
        }
        // Reached only through a break, so id is always one that was looked up and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCourseEvaluate2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached and without parent layout params; the
        // caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourseEvaluate2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_course_evaluate2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * The view fields are final and set once in the constructor, so they keep pointing at the
     * views found by that bind call.
     */
    @NonNull
    public final EditText etComment;

    @NonNull
    public final IconTextView itvClose;

    @NonNull
    public final ConstraintLayout llyInputComment;

    @NonNull
    public final TextView tvCommitComment;

    @NonNull
    public final TextView tvInputCount;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvTotalCount;
}
