/*
 * Gives typed access to the act_course_experience layout: a LinearLayout root holding a background
 * image, a RecyclerView and two text views. The inflate overloads create the tree and delegate to
 * bind. bind looks up each child by id and throws naming the first missing one, so a returned
 * binding always holds all four views.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;

public final class ActCourseExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseBg;

  @NonNull
  public final RecyclerView rcyEx;

  @NonNull
  public final TextView tvExCountTips;

  @NonNull
  public final TextView tvShareCourseEx;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private ActCourseExperienceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCourseBg,
      @NonNull RecyclerView rcyEx, @NonNull TextView tvExCountTips,
      @NonNull TextView tvShareCourseEx) {
    this.rootView = rootView;
    this.ivCourseBg = ivCourseBg;
    this.rcyEx = rcyEx;
    this.tvExCountTips = tvExCountTips;
    this.tvShareCourseEx = tvShareCourseEx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, which bind later casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.act_course_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseExperienceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Checks run in declaration order. If rcy_ex is missing, the block exits with id still set to
    // that constant, and the last two lookups are skipped.
    missingId: {
      id = R.id.iv_course_bg;
      ImageView ivCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBg == null) {
        break missingId;
      }

      id = R.id.rcy_ex;
      RecyclerView rcyEx = ViewBindings.findChildViewById(rootView, id);
      if (rcyEx == null) {
        break missingId;
      }

      id = R.id.tv_ex_count_tips;
      TextView tvExCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExCountTips == null) {
        break missingId;
      }

      id = R.id.tv_share_course_ex;
      TextView tvShareCourseEx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCourseEx == null) {
        break missingId;
      }

      return new ActCourseExperienceBinding((LinearLayout) rootView, ivCourseBg, rcyEx,
          tvExCountTips, tvShareCourseEx);
    }
    // getResourceName maps the remembered id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
