/*
 * Gives typed access to the value, tip and unit text views of the item_study_core_summary layout.
 * inflate builds the view tree and defers to bind. bind resolves the three children by id, casts
 * the root to LinearLayout and returns a binding with fixed final fields. It throws a
 * NullPointerException naming the first missing id.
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

public final class ItemStudyCoreSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnit;

  private ItemStudyCoreSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvData,
      @NonNull TextView tvTips, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvData = tvData;
    this.tvTips = tvTips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCoreSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ size attributes become no LayoutParams, so whatever
    // container later holds the view sizes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCoreSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only LayoutParams; attachToParent true with a null parent fails at the
    // addView call below.
    View root = inflater.inflate(R.layout.item_study_core_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCoreSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemStudyCoreSummaryBinding((LinearLayout) rootView, tvData, tvTips, tvUnit);
    }
    // id still holds the lookup that failed; with tv_tips absent, tv_unit is never tried and the
    // message names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
