/*
 * Binds the download-section header layout: a LinearLayout root holding two required TextViews,
 * found by id and exposed as final fields. The inflate overloads create the view and hand it to
 * bind, so every binding, however obtained, has passed the same lookups.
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

import com.zenlavex.course.R;

public final class LayoutHeaderDownloadSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvPerformanceTime;

  @NonNull
  public final TextView tvVideoNum;

  private LayoutHeaderDownloadSectionBinding(@NonNull LinearLayout root,
      @NonNull TextView tvPerformanceTime, @NonNull TextView tvVideoNum) {
    this.root = root;
    this.tvPerformanceTime = tvPerformanceTime;
    this.tvVideoNum = tvVideoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHeaderDownloadSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order and stop at the first miss. If both text views are absent,
    // only tv_performance_time is named in the exception, because id still holds that value when
    // the block is left.
    missingId: {
      id = R.id.tv_performance_time;
      TextView tvPerformanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceTime == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      return new LayoutHeaderDownloadSectionBinding((LinearLayout) rootView, tvPerformanceTime,
          tvVideoNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutHeaderDownloadSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderDownloadSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. The view is
    // attached by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_header_download_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
