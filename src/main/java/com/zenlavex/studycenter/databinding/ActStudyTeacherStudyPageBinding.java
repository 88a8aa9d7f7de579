/*
 * Binds the act_study_teacher_study_page layout, a LinearLayout root with one FrameLayout and two
 * LinearLayout children, into final fields. Either inflate overload creates the root and passes it
 * to bind, which looks up the three children in order. The object is built only if all three are
 * present; the first absent child aborts with a NullPointerException carrying its resource name.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ActStudyTeacherStudyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final LinearLayout llyClassNotice;

  @NonNull
  public final LinearLayout llyTeachingArrangement;

  private ActStudyTeacherStudyPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flParent, @NonNull LinearLayout llyClassNotice,
      @NonNull LinearLayout llyTeachingArrangement) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.llyClassNotice = llyClassNotice;
    this.llyTeachingArrangement = llyTeachingArrangement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStudyTeacherStudyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyTeacherStudyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, because inflate with true would return the parent instead
    // of this layout's root.
    View root = inflater.inflate(R.layout.act_study_teacher_study_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyTeacherStudyPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break lands after this block on the throw; a complete set of views ends in the return
    // instead.
    missingId: {
      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.lly_class_notice;
      // If fl_parent resolves but lly_class_notice does not, id is left at R.id.lly_class_notice
      // and the error names it.
      LinearLayout llyClassNotice = ViewBindings.findChildViewById(rootView, id);
      if (llyClassNotice == null) {
        break missingId;
      }

      id = R.id.lly_teaching_arrangement;
      LinearLayout llyTeachingArrangement = ViewBindings.findChildViewById(rootView, id);
      if (llyTeachingArrangement == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActStudyTeacherStudyPageBinding((LinearLayout) rootView, flParent, llyClassNotice,
          llyTeachingArrangement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
