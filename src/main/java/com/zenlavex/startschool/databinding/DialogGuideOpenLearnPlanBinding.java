/*
 * Binds the dialog_guide_open_learn_plan layout, exposing its close icon and the tvStartCustom
 * text view as typed final fields. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing root to bind. Both routes end in bind, which resolves the
 * children in a fixed order and throws if any is absent, so a returned instance is always
 * complete.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;

public final class DialogGuideOpenLearnPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvStartCustom;

  private DialogGuideOpenLearnPlanBinding(@NonNull LinearLayout root,
      @NonNull IconTextView itvClose, @NonNull TextView tvStartCustom) {
    this.root = root;
    this.itvClose = itvClose;
    this.tvStartCustom = tvStartCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogGuideOpenLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideOpenLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_open_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideOpenLearnPlanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run itv_close first, then tv_start_custom. Only the first missing id is reported,
    // because the break skips any later lookups.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_start_custom;
      TextView tvStartCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCustom == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogGuideOpenLearnPlanBinding((LinearLayout) rootView, itvClose, tvStartCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
