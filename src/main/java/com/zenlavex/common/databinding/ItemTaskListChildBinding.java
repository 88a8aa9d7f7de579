/*
 * Binds the views of the task-list child row to typed fields so callers reach them without
 * repeated lookups. Either inflate overload inflates R.layout.item_task_list_child and passes its
 * root to bind. bind resolves each required child by id and builds the instance through the
 * private constructor. Lookup stops at the first id not found and reports it in a
 * NullPointerException, so an instance exists only when every field is non-null. The root must be
 * a LinearLayout, and getRoot and llyTask expose that same object.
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
import com.zenlavex.common.widget.CircleProgressBarView;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Holds one resolved view per required id, and every field is final and set once in the
 * constructor. A binding therefore stays tied to the view tree it was built from, and a new
 * inflation needs a new binding.
 */
public final class ItemTaskListChildBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot. bind casts it to LinearLayout, so a root of
     * another type fails with a ClassCastException before construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgressBarView cpvStudyProgress;

    @NonNull
    public final View intervalLine1;

    @NonNull
    public final View intervalLine2;

    @NonNull
    public final IconTextView itvComplete;

    @NonNull
    public final IconTextView itvDownloadLocal;

    @NonNull
    public final IconTextView itvLock;

    @NonNull
    public final IconTextView itvTaskType;

    @NonNull
    public final LinearLayout llyChapterInfo;

    /**
     * Not looked up by id: bind assigns the root itself here, so llyTask and getRoot refer to the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout llyTask;

    @NonNull
    public final TextView tvElectiveTask;

    @NonNull
    public final TextView tvLastTag;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTaskTimeOrNum;

    @NonNull
    public final TextView tvTypeOrScore;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private ItemTaskListChildBinding(@NonNull LinearLayout rootView,
            @NonNull CircleProgressBarView cpvStudyProgress, @NonNull View intervalLine1,
            @NonNull View intervalLine2, @NonNull IconTextView itvComplete,
            @NonNull IconTextView itvDownloadLocal, @NonNull IconTextView itvLock,
            @NonNull IconTextView itvTaskType, @NonNull LinearLayout llyChapterInfo,
            @NonNull LinearLayout llyTask, @NonNull TextView tvElectiveTask,
            @NonNull TextView tvLastTag, @NonNull TextView tvTaskName,
            @NonNull TextView tvTaskTimeOrNum, @NonNull TextView tvTypeOrScore) {
        this.rootView = rootView;
        this.cpvStudyProgress = cpvStudyProgress;
        this.intervalLine1 = intervalLine1;
        this.intervalLine2 = intervalLine2;
        this.itvComplete = itvComplete;
        this.itvDownloadLocal = itvDownloadLocal;
        this.itvLock = itvLock;
        this.itvTaskType = itvTaskType;
        this.llyChapterInfo = llyChapterInfo;
        this.llyTask = llyTask;
        this.tvElectiveTask = tvElectiveTask;
        this.tvLastTag = tvLastTag;
        this.tvTaskName = tvTaskName;
        this.tvTaskTimeOrNum = tvTaskTimeOrNum;
        this.tvTypeOrScore = tvTypeOrScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached; same as inflate(inflater, null, false).
     */
    @NonNull
    public static ItemTaskListChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root gets layout params suited to it, always with
     * attach false. It then adds the view itself when attachToParent is true, and a true flag with
     * a null parent throws at addView.
     */
    @NonNull
    public static ItemTaskListChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task_list_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required view beneath rootView in a fixed order and returns a fully populated
     * binding, or throws if any lookup fails.
     */
    @NonNull
    public static ItemTaskListChildBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path; reaching the
        // return means all lookups succeeded.
        missingId: {
            id = R.id.cpv_study_progress;
            CircleProgressBarView cpvStudyProgress = ViewBindings.findChildViewById(rootView, id);
            if (cpvStudyProgress == null) {
                break missingId;
            }

            id = R.id.interval_line1;
            View intervalLine1 = ViewBindings.findChildViewById(rootView, id);
            if (intervalLine1 == null) {
                break missingId;
            }

            id = R.id.interval_line2;
            View intervalLine2 = ViewBindings.findChildViewById(rootView, id);
            if (intervalLine2 == null) {
                break missingId;
            }

            id = R.id.itv_complete;
            IconTextView itvComplete = ViewBindings.findChildViewById(rootView, id);
            if (itvComplete == null) {
                break missingId;
            }

            id = R.id.itv_download_local;
            IconTextView itvDownloadLocal = ViewBindings.findChildViewById(rootView, id);
            if (itvDownloadLocal == null) {
                break missingId;
            }

            id = R.id.itv_lock;
            IconTextView itvLock = ViewBindings.findChildViewById(rootView, id);
            if (itvLock == null) {
                break missingId;
            }

            id = R.id.itv_task_type;
            IconTextView itvTaskType = ViewBindings.findChildViewById(rootView, id);
            if (itvTaskType == null) {
                break missingId;
            }

            id = R.id.lly_chapter_info;
            LinearLayout llyChapterInfo = ViewBindings.findChildViewById(rootView, id);
            if (llyChapterInfo == null) {
                break missingId;
            }

            // The root is this view, so a cast replaces a lookup, which holds as long as the root
            // is a LinearLayout.
            LinearLayout llyTask = (LinearLayout) rootView;

            id = R.id.tv_elective_task;
            TextView tvElectiveTask = ViewBindings.findChildViewById(rootView, id);
            if (tvElectiveTask == null) {
                break missingId;
            }

            id = R.id.tv_last_tag;
            TextView tvLastTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLastTag == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_task_time_or_num;
            TextView tvTaskTimeOrNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTimeOrNum == null) {
                break missingId;
            }

            id = R.id.tv_type_or_score;
            TextView tvTypeOrScore = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeOrScore == null) {
                break missingId;
            }

            return new ItemTaskListChildBinding((LinearLayout) rootView, cpvStudyProgress,
                    intervalLine1, intervalLine2, itvComplete, itvDownloadLocal, itvLock,
                    itvTaskType, llyChapterInfo, llyTask, tvElectiveTask, tvLastTag, tvTaskName,
                    tvTaskTimeOrNum, tvTypeOrScore);
        }
        // Example: if tv_last_tag is absent, id still holds R.id.tv_last_tag at the break, so the
        // message ends with that resource's full name, and tv_task_name and later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
