/*
 * Binds the live-course header layout, whose ConstraintLayout root contains two image views, a
 * RecyclerView and a TextView. bind looks up four children by id in a fixed order and builds the
 * binding only when all are present; otherwise it throws with the resource name of the first one
 * missing. The inflate overloads produce the root view and delegate to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutLiveCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clyLiveHeader;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBlur;

  @NonNull
  public final RecyclerView rcyAvatar;

  @NonNull
  public final TextView tvStudyCounts;

  private LayoutLiveCourseHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyLiveHeader, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverBlur, @NonNull RecyclerView rcyAvatar,
      @NonNull TextView tvStudyCounts) {
    this.root = root;
    this.clyLiveHeader = clyLiveHeader;
    this.ivCover = ivCover;
    this.ivCoverBlur = ivCoverBlur;
    this.rcyAvatar = rcyAvatar;
    this.tvStudyCounts = tvStudyCounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLiveCourseHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast here rather than looked up, which is why no id is checked for it. A root
      // of another type throws ClassCastException before any child lookup.
      ConstraintLayout clyLiveHeader = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_blur;
      ImageView ivCoverBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBlur == null) {
        break missingId;
      }

      id = R.id.rcy_avatar;
      RecyclerView rcyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_study_counts;
      TextView tvStudyCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCounts == null) {
        break missingId;
      }

      return new LayoutLiveCourseHeaderBinding((ConstraintLayout) rootView, clyLiveHeader, ivCover,
          ivCoverBlur, rcyAvatar, tvStudyCounts);
    }
    // Reached only through a break, so id names the missing view; getResourceName turns the int id
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to derive layout params from, and the view is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
