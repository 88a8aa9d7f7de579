/*
 * Binds the item_exam_select_num_view layout, a FrameLayout root containing one text view for a
 * subject number. The inflate overloads create the root and hand it to bind. bind casts the root
 * and looks up the text view. It returns the binding, or throws naming the missing ID.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemExamSelectNumViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points to the same FrameLayout as rootView, since bind uses the root for both.
   */
  @NonNull
  public final FrameLayout flNum;

  @NonNull
  public final TextView tvSubjectNum;

  private ItemExamSelectNumViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNum, @NonNull TextView tvSubjectNum) {
    this.rootView = rootView;
    this.flNum = flNum;
    this.tvSubjectNum = tvSubjectNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamSelectNumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamSelectNumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always sees the layout root; manual attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exam_select_num_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamSelectNumViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with ClassCastException
      // before tv_subject_num is searched.
      FrameLayout flNum = (FrameLayout) rootView;

      id = R.id.tv_subject_num;
      TextView tvSubjectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectNum == null) {
        break missingId;
      }

      return new ItemExamSelectNumViewBinding((FrameLayout) rootView, flNum, tvSubjectNum);
    }
    // Reached only after a break, when id is R.id.tv_subject_num, the single lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
