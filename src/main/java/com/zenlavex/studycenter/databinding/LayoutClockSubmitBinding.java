/*
 * Binds the clock submit layout: inflate builds the view tree and passes its root to bind, which
 * finds the single text view under it and wraps both in a new instance. The root must be a
 * LinearLayout, or the cast throws a ClassCastException.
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

public final class LayoutClockSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubmitAnswer;

  private LayoutClockSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubmitAnswer) {
    this.rootView = rootView;
    this.tvSubmitAnswer = tvSubmitAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true the view is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_clock_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_submit_answer;
      TextView tvSubmitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitAnswer == null) {
        break missingId;
      }

      return new LayoutClockSubmitBinding((LinearLayout) rootView, tvSubmitAnswer);
    }
    // Reached only through the break above, with id still set to the lookup that returned null;
    // the resource name makes the failure message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
