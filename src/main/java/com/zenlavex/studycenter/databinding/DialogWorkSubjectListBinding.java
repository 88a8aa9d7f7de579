/*
 * Wraps the dialog_work_subject_list layout, exposing its root LinearLayout plus a close
 * IconTextView and a RecyclerView as final fields. The inflate overloads build the tree and call
 * bind, which looks both children up by id. bind throws NullPointerException, naming the first id
 * it cannot find, so a returned binding never has a null field.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogWorkSubjectListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconTextView itvClose;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogWorkSubjectListBinding(@NonNull LinearLayout rootView,
                                         @NonNull IconTextView itvClose,
                                         @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.itvClose = itvClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWorkSubjectListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWorkSubjectListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating with attach set to false. Passing true with a
        // null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.dialog_work_subject_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWorkSubjectListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // If itv_close is missing, the break fires with id still holding R.id.itv_close, and
            // recycler_view is never looked up.
            id = R.id.itv_close;
            IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
            if (itvClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new DialogWorkSubjectListBinding((LinearLayout) rootView, itvClose, recyclerView);
        }
        // Builds a readable package:id/name string from the failing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
