/*
 * Gives typed access to the icon view and two text views of the dialog_share_course_experience
 * layout, whose root must be a LinearLayout. Both inflate overloads end in bind, which looks up
 * each child by ID and throws on the first one missing, so a returned instance never holds a null
 * view.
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
import com.zenlavex.lib_base.widget.IconTextView;

public final class DialogShareCourseExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvExCount;

  @NonNull
  public final TextView tvShareEx;

  private DialogShareCourseExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull TextView tvExCount, @NonNull TextView tvShareEx) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tvExCount = tvExCount;
    this.tvShareEx = tvShareEx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCourseExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCourseExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. The parent, when non-null,
    // only supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.dialog_share_course_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCourseExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. If tv_ex_count were
    // missing, the message would name it and tv_share_ex would not be looked up.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_ex_count;
      TextView tvExCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExCount == null) {
        break missingId;
      }

      id = R.id.tv_share_ex;
      TextView tvShareEx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareEx == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogShareCourseExperienceBinding((LinearLayout) rootView, itvClose, tvExCount,
          tvShareEx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
