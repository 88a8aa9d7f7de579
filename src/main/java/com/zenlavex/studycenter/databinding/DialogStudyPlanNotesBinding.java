/*
 * Wraps the dialog_study_plan_notes layout so callers reach its root LinearLayout and five child
 * views through typed final fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and passes it to bind. bind fetches each child by id and throws if any is absent,
 * so a binding it returns holds every view. The constructor is private, so bind is the only way to
 * get an instance.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class DialogStudyPlanNotesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcyTaskCompletedTags;

    @NonNull
    public final TextView tvKnown;

    @NonNull
    public final TextView tvNotesTips;

    @NonNull
    public final TextView tvRequireTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so none of the final fields
     * is ever null.
     */
    private DialogStudyPlanNotesBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView rcyTaskCompletedTags, @NonNull TextView tvKnown,
                                        @NonNull TextView tvNotesTips, @NonNull TextView tvRequireTitle,
                                        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rcyTaskCompletedTags = rcyTaskCompletedTags;
        this.tvKnown = tvKnown;
        this.tvNotesTips = tvNotesTips;
        this.tvRequireTitle = tvRequireTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the View that ViewBinding declares to LinearLayout, the type bind cast the root to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStudyPlanNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and it is
        // not attached anywhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStudyPlanNotesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view afterwards, so here the
        // parent only supplies layout params; passing attachToParent as true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.dialog_study_plan_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStudyPlanNotesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in this fixed order and id is reassigned before each one, so a break
            // leaves id naming exactly that view. For example, if tv_known is absent, the
            // RecyclerView lookup passes, id becomes R.id.tv_known, and the break skips the return
            // below.
            id = R.id.rcy_task_completed_tags;
            RecyclerView rcyTaskCompletedTags = ViewBindings.findChildViewById(rootView, id);
            if (rcyTaskCompletedTags == null) {
                break missingId;
            }

            id = R.id.tv_known;
            TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
            if (tvKnown == null) {
                break missingId;
            }

            id = R.id.tv_notes_tips;
            TextView tvNotesTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesTips == null) {
                break missingId;
            }

            id = R.id.tv_require_title;
            TextView tvRequireTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRequireTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
            return new DialogStudyPlanNotesBinding((LinearLayout) rootView, rcyTaskCompletedTags,
                    tvKnown, tvNotesTips, tvRequireTitle, tvTitle);
        }
        // getResourceName turns the int id into a readable name of the form package:id/tv_known
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
