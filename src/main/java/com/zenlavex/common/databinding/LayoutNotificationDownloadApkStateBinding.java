/*
 * Binds a RelativeLayout tree with an icon, two text views and a ProgressBar from
 * R.layout.layout_notification_download_apk_state. Either inflate overload hands the inflated root
 * to bind, which finds the four children by id in order and builds the binding only when all are
 * present. The first missing id ends binding with a NullPointerException naming it, and a root
 * that is not a RelativeLayout fails at the cast in the return.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class LayoutNotificationDownloadApkStateBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout, the type bind casts the root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRemoteDl;

    @NonNull
    public final TextView remoteDlDateTv;

    @NonNull
    public final ProgressBar remoteDlProgress;

    @NonNull
    public final TextView remoteDlTitleTv;

    private LayoutNotificationDownloadApkStateBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRemoteDl, @NonNull TextView remoteDlDateTv,
            @NonNull ProgressBar remoteDlProgress, @NonNull TextView remoteDlTitleTv) {
        this.rootView = rootView;
        this.ivRemoteDl = ivRemoteDl;
        this.remoteDlDateTv = remoteDlDateTv;
        this.remoteDlProgress = remoteDlProgress;
        this.remoteDlTitleTv = remoteDlTitleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationDownloadApkStateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used only for layout params during inflation; when attachToParent is true the root
     * is added afterwards, so parent must not be null then.
     */
    @NonNull
    public static LayoutNotificationDownloadApkStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_notification_download_apk_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationDownloadApkStateBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after a break can still read which
        // id failed.
        int id;
        missingId: {
            id = R.id.iv_remote_dl;
            ImageView ivRemoteDl = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoteDl == null) {
                break missingId;
            }

            id = R.id.remote_dl_date_tv;
            TextView remoteDlDateTv = ViewBindings.findChildViewById(rootView, id);
            if (remoteDlDateTv == null) {
                break missingId;
            }

            id = R.id.remote_dl_progress;
            // For example, if remote_dl_progress is missing, the two earlier lookups succeed, id
            // stays R.id.remote_dl_progress at the break, and remote_dl_title_tv is never looked
            // up.
            ProgressBar remoteDlProgress = ViewBindings.findChildViewById(rootView, id);
            if (remoteDlProgress == null) {
                break missingId;
            }

            id = R.id.remote_dl_title_tv;
            TextView remoteDlTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (remoteDlTitleTv == null) {
                break missingId;
            }

            return new LayoutNotificationDownloadApkStateBinding((RelativeLayout) rootView,
                    ivRemoteDl, remoteDlDateTv, remoteDlProgress, remoteDlTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
