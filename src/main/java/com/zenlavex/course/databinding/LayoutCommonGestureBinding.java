/*
 * Binds a layout whose ConstraintLayout root is exposed as clyGesture, with two IconTextViews,
 * three LinearLayouts, three ProgressBars and a TextView found beneath it. Callers inflate it
 * through either inflate overload or wrap an existing root with bind. Both paths reach the private
 * constructor only after all nine lookups succeed. The first missing child ends bind with a
 * NullPointerException carrying its resource name. A root of another type ends it with
 * ClassCastException before any lookup.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class LayoutCommonGestureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyGesture;

  @NonNull
  public final IconTextView itvGestureBrightness;

  @NonNull
  public final IconTextView itvGestureVolume;

  @NonNull
  public final LinearLayout llyGestureBrightness;

  @NonNull
  public final LinearLayout llyGestureProgress;

  @NonNull
  public final LinearLayout llyGestureVolume;

  @NonNull
  public final ProgressBar progressBrightness;

  @NonNull
  public final ProgressBar progressGesture;

  @NonNull
  public final ProgressBar progressVolume;

  @NonNull
  public final TextView tvGestureProgress;

  private LayoutCommonGestureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyGesture, @NonNull IconTextView itvGestureBrightness,
      @NonNull IconTextView itvGestureVolume, @NonNull LinearLayout llyGestureBrightness,
      @NonNull LinearLayout llyGestureProgress, @NonNull LinearLayout llyGestureVolume,
      @NonNull ProgressBar progressBrightness, @NonNull ProgressBar progressGesture,
      @NonNull ProgressBar progressVolume, @NonNull TextView tvGestureProgress) {
    this.rootView = rootView;
    this.clyGesture = clyGesture;
    this.itvGestureBrightness = itvGestureBrightness;
    this.itvGestureVolume = itvGestureVolume;
    this.llyGestureBrightness = llyGestureBrightness;
    this.llyGestureProgress = llyGestureProgress;
    this.llyGestureVolume = llyGestureVolume;
    this.progressBrightness = progressBrightness;
    this.progressGesture = progressGesture;
    this.progressVolume = progressVolume;
    this.tvGestureProgress = tvGestureProgress;
  }

  /**
   * Returns the ConstraintLayout type so callers can use it without a cast; it is the same object
   * as clyGesture.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is neither attached nor given container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by hand below rather than by the inflater, so the return value is
    // always the layout root and bind can cast it.
    View root = inflater.inflate(R.layout.layout_common_gesture, parent, false);
    // Needs a non-null parent; with null, addView throws NullPointerException and no binding is
    // returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonGestureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails here even if children are
      // also missing.
      ConstraintLayout clyGesture = (ConstraintLayout) rootView;

      id = R.id.itv_gesture_brightness;
      // A matching id on a view that is not an IconTextView fails the implicit generic cast with
      // ClassCastException, not with the missing-id error.
      IconTextView itvGestureBrightness = ViewBindings.findChildViewById(rootView, id);
      if (itvGestureBrightness == null) {
        break missingId;
      }

      id = R.id.itv_gesture_volume;
      IconTextView itvGestureVolume = ViewBindings.findChildViewById(rootView, id);
      if (itvGestureVolume == null) {
        break missingId;
      }

      id = R.id.lly_gesture_brightness;
      LinearLayout llyGestureBrightness = ViewBindings.findChildViewById(rootView, id);
      if (llyGestureBrightness == null) {
        break missingId;
      }

      id = R.id.lly_gesture_progress;
      LinearLayout llyGestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (llyGestureProgress == null) {
        break missingId;
      }

      id = R.id.lly_gesture_volume;
      LinearLayout llyGestureVolume = ViewBindings.findChildViewById(rootView, id);
      if (llyGestureVolume == null) {
        break missingId;
      }

      // The three ProgressBars are looked up in the order brightness, gesture, volume. If more
      // than one is absent, the earliest in this order is the one reported.
      id = R.id.progress_brightness;
      ProgressBar progressBrightness = ViewBindings.findChildViewById(rootView, id);
      if (progressBrightness == null) {
        break missingId;
      }

      id = R.id.progress_gesture;
      ProgressBar progressGesture = ViewBindings.findChildViewById(rootView, id);
      if (progressGesture == null) {
        break missingId;
      }

      id = R.id.progress_volume;
      ProgressBar progressVolume = ViewBindings.findChildViewById(rootView, id);
      if (progressVolume == null) {
        break missingId;
      }

      id = R.id.tv_gesture_progress;
      TextView tvGestureProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureProgress == null) {
        break missingId;
      }

      return new LayoutCommonGestureBinding((ConstraintLayout) rootView, clyGesture,
          itvGestureBrightness, itvGestureVolume, llyGestureBrightness, llyGestureProgress,
          llyGestureVolume, progressBrightness, progressGesture, progressVolume, tvGestureProgress);
    }
    // getResourceName turns the int id into a readable package:type/entry name, for example one
    // ending in id/tv_gesture_progress when only the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
