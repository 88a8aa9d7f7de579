/*
 * Binds the player gesture overlay layout, a FrameLayout root with three LinearLayout boxes plus
 * image and text views. bind takes the root itself as the center box field, then looks up ten
 * child views by id in a fixed order, stopping at the first that is absent and reporting its
 * resource name in a NullPointerException. The inflate overloads create the root from the layout
 * resource and pass it to bind, so both creation paths apply identical checks.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutPlayerGestureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Holds the root FrameLayout itself rather than a nested view, so it and getRoot refer to the
   * same object.
   */
  @NonNull
  public final FrameLayout flyVideoCenterBox;

  @NonNull
  public final ImageView ivVideoBrightness;

  @NonNull
  public final ImageView ivVideoVolumeIcon;

  @NonNull
  public final LinearLayout llyVideoBrightnessBox;

  @NonNull
  public final LinearLayout llyVideoFastForwardBox;

  @NonNull
  public final LinearLayout llyVideoVolumeBox;

  @NonNull
  public final TextView tvVideoBrightness;

  @NonNull
  public final TextView tvVideoFastForward;

  @NonNull
  public final TextView tvVideoFastForwardAll;

  @NonNull
  public final TextView tvVideoFastForwardTarget;

  @NonNull
  public final TextView tvVideoVolume;

  private LayoutPlayerGestureBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout flyVideoCenterBox, @NonNull ImageView ivVideoBrightness,
      @NonNull ImageView ivVideoVolumeIcon, @NonNull LinearLayout llyVideoBrightnessBox,
      @NonNull LinearLayout llyVideoFastForwardBox, @NonNull LinearLayout llyVideoVolumeBox,
      @NonNull TextView tvVideoBrightness, @NonNull TextView tvVideoFastForward,
      @NonNull TextView tvVideoFastForwardAll, @NonNull TextView tvVideoFastForwardTarget,
      @NonNull TextView tvVideoVolume) {
    this.root = root;
    this.flyVideoCenterBox = flyVideoCenterBox;
    this.ivVideoBrightness = ivVideoBrightness;
    this.ivVideoVolumeIcon = ivVideoVolumeIcon;
    this.llyVideoBrightnessBox = llyVideoBrightnessBox;
    this.llyVideoFastForwardBox = llyVideoFastForwardBox;
    this.llyVideoVolumeBox = llyVideoVolumeBox;
    this.tvVideoBrightness = tvVideoBrightness;
    this.tvVideoFastForward = tvVideoFastForward;
    this.tvVideoFastForwardAll = tvVideoFastForwardAll;
    this.tvVideoFastForwardTarget = tvVideoFastForwardTarget;
    this.tvVideoVolume = tvVideoVolume;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPlayerGestureBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root doubles as the center box, so no id lookup is needed for it. A root that is not a
      // FrameLayout throws ClassCastException here, before the first id is assigned, and so never
      // reaches the missing-id path.
      FrameLayout flyVideoCenterBox = (FrameLayout) rootView;

      id = R.id.iv_video_brightness;
      ImageView ivVideoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBrightness == null) {
        break missingId;
      }

      id = R.id.iv_video_volume_icon;
      ImageView ivVideoVolumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoVolumeIcon == null) {
        break missingId;
      }

      id = R.id.lly_video_brightness_box;
      LinearLayout llyVideoBrightnessBox = ViewBindings.findChildViewById(rootView, id);
      if (llyVideoBrightnessBox == null) {
        break missingId;
      }

      // The resource id names keep their mixed case, so R.id.lly_video_fastForward_box and the
      // other fastForward ids must match the layout's ids exactly.
      id = R.id.lly_video_fastForward_box;
      LinearLayout llyVideoFastForwardBox = ViewBindings.findChildViewById(rootView, id);
      if (llyVideoFastForwardBox == null) {
        break missingId;
      }

      id = R.id.lly_video_volume_box;
      LinearLayout llyVideoVolumeBox = ViewBindings.findChildViewById(rootView, id);
      if (llyVideoVolumeBox == null) {
        break missingId;
      }

      id = R.id.tv_video_brightness;
      TextView tvVideoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBrightness == null) {
        break missingId;
      }

      id = R.id.tv_video_fastForward;
      TextView tvVideoFastForward = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFastForward == null) {
        break missingId;
      }

      id = R.id.tv_video_fastForward_all;
      TextView tvVideoFastForwardAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFastForwardAll == null) {
        break missingId;
      }

      id = R.id.tv_video_fastForward_target;
      TextView tvVideoFastForwardTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFastForwardTarget == null) {
        break missingId;
      }

      id = R.id.tv_video_volume;
      TextView tvVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoVolume == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as root and once as flyVideoCenterBox, in
      // the order its parameters are declared.
      return new LayoutPlayerGestureBinding((FrameLayout) rootView, flyVideoCenterBox,
          ivVideoBrightness, ivVideoVolumeIcon, llyVideoBrightnessBox, llyVideoFastForwardBox,
          llyVideoVolumeBox, tvVideoBrightness, tvVideoFastForward, tvVideoFastForwardAll,
          tvVideoFastForwardTarget, tvVideoVolume);
    }
    // id is still the value assigned just before the failed lookup. If only tv_video_volume is
    // missing, for example, the nine earlier lookups succeed and the message names
    // tv_video_volume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutPlayerGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the inflated root itself rather than the parent,
    // which is what bind needs. Attachment, when requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.layout_player_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
