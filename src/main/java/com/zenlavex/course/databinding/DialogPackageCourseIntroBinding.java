/*
 * Binds a LinearLayout-rooted layout to three required children, an IconTextView, a TextView and
 * an OriginalWebView, stored in final fields. The inflate overloads build the tree and pass its
 * root to bind, which looks up each id below the root in turn and throws NullPointerException
 * naming the first id it cannot find, so no returned binding has a null view.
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

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * 课程介绍弹窗
 */
public final class DialogPackageCourseIntroBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    private DialogPackageCourseIntroBinding(@NonNull LinearLayout root, @NonNull IconTextView itvClose, @NonNull TextView tvCourseName, @NonNull OriginalWebView webContent) {
        this.root = root;
        this.itvClose = itvClose;
        this.tvCourseName = tvCourseName;
        this.webContent = webContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPackageCourseIntroBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.itv_close;
            IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
            if (itvClose == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            // The web view is searched for last, so if it and an earlier view are both absent, the
            // error names the earlier one.
            id = R.id.web_content;
            OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
            if (webContent == null) {
                break missingId;
            }

            // Returning from inside the labeled block skips the throw below; the code after the
            // block runs only after a break.
            return new DialogPackageCourseIntroBinding((LinearLayout) rootView, itvClose, tvCourseName, webContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPackageCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPackageCourseIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned view as the layout root
        // that bind expects, while still giving it parent layout params.
        View root = inflater.inflate(R.layout.dialog_package_course_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public final IconTextView itvClose;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final OriginalWebView webContent;
}
