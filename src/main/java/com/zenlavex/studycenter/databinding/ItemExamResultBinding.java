/*
 * Binds the item_exam_result layout, a LinearLayout root holding one text view for a choice
 * result. The inflate overloads create the root and pass it to bind. bind finds the text view and
 * wraps both views, or throws with the missing ID.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemExamResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChoiceResult;

  private ItemExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChoiceResult) {
    this.rootView = rootView;
    this.tvChoiceResult = tvChoiceResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so bind gets the root itself; addView afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, tv_choice_result is the only ID the failure message can name.
      id = R.id.tv_choice_result;
      TextView tvChoiceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceResult == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemExamResultBinding((LinearLayout) rootView, tvChoiceResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
