/*
 * Binds a LinearLayout-rooted layout by finding five required child views by id and keeping them
 * in final fields for callers. The inflate overloads build the tree and pass its root to bind.
 * bind checks each id in turn, and on the first one not found it turns that id into its resource
 * name and throws, so a returned binding has every field set.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.StarBar;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 课程评价弹窗 1
 */
public final class DialogCourseEvaluate1Binding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private DialogCourseEvaluate1Binding(@NonNull LinearLayout root, @NonNull TagFlowLayout flowLayoutTag, @NonNull IconTextView itvClose, @NonNull StarBar starBar, @NonNull TextView tvCommitEvaluate, @NonNull TextView tvStarLevel) {
        this.root = root;
        this.flowLayoutTag = flowLayoutTag;
        this.itvClose = itvClose;
        this.starBar = starBar;
        this.tvCommitEvaluate = tvCommitEvaluate;
        this.tvStarLevel = tvStarLevel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCourseEvaluate1Binding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so when a lookup returns null and breaks out of this
        // labeled block, id still holds the failing one; lookups stop at the first miss, so only
        // that id is reported.
        missingId:
        {
            id = R.id.flow_layout_tag;
            TagFlowLayout flowLayoutTag = ViewBindings.findChildViewById(rootView, id);
            if (flowLayoutTag == null) {
                break missingId;
            }

            id = R.id.itv_close;
            IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
            if (itvClose == null) {
                break missingId;
            }

            id = R.id.star_bar;
            StarBar starBar = ViewBindings.findChildViewById(rootView, id);
            if (starBar == null) {
                break missingId;
            }

            id = R.id.tv_commit_evaluate;
            TextView tvCommitEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvCommitEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_star_level;
            TextView tvStarLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvStarLevel == null) {
                break missingId;
            }

            return new DialogCourseEvaluate1Binding((LinearLayout) rootView, flowLayoutTag, itvClose, starBar, tvCommitEvaluate, tvStarLevel);
        }
        // getResourceName gives the full package:type/entry name, so the message is readable
        // instead of a raw integer; the local may share its name with the label because Java keeps
        // labels and variables apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCourseEvaluate1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourseEvaluate1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take its layout params from parent
        // while inflate still returns the layout's own root, which bind needs; attaching is done
        // by hand, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_course_evaluate1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public final TagFlowLayout flowLayoutTag;

    @NonNull
    public final IconTextView itvClose;

    @NonNull
    public final StarBar starBar;

    @NonNull
    public final TextView tvCommitEvaluate;

    @NonNull
    public final TextView tvStarLevel;
}
