/*
 * Binds act_download_videos_choices: a LinearLayout root containing a RecyclerView and a TextView.
 * Both inflate overloads lead into bind, which fetches rcy_chapter and then tv_all_download. It
 * builds the binding only when both are present; otherwise it throws a NullPointerException that
 * names the missing id.
 */
package com.zenlavex.course.databinding;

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

import com.zenlavex.course.R;

public final class ActDownloadVideosChoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rcyChapter;

  @NonNull
  public final TextView tvAllDownload;

  private ActDownloadVideosChoicesBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rcyChapter, @NonNull TextView tvAllDownload) {
    this.root = root;
    this.rcyChapter = rcyChapter;
    this.tvAllDownload = tvAllDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActDownloadVideosChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadVideosChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_download_videos_choices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadVideosChoicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rcy_chapter is checked first, so if both views are absent the message names rcy_chapter.
      id = R.id.rcy_chapter;
      RecyclerView rcyChapter = ViewBindings.findChildViewById(rootView, id);
      if (rcyChapter == null) {
        break missingId;
      }

      id = R.id.tv_all_download;
      TextView tvAllDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDownload == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; both children are already confirmed non-null at this
      // point.
      return new ActDownloadVideosChoicesBinding((LinearLayout) rootView, rcyChapter,
          tvAllDownload);
    }
    // getResources is taken from the root view itself, so the name resolves against the resources
    // that view carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
