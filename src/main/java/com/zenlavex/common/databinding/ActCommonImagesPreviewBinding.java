/*
 * Wraps an inflated preview screen layout and exposes its root plus seven required children as
 * final fields, so callers reach each view without looking it up themselves. Either inflate
 * overload builds the view tree and hands it to bind. bind finds every child by ID and only then
 * calls the private constructor, so an instance never exists with a child absent. A failed lookup
 * ends in a NullPointerException naming the missing ID instead of producing a half-filled binding.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActCommonImagesPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyMask;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvSaveLocal;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final LocalViewPager vpImageViewer;

  /**
   * Private so that bind is the single way in, which keeps each non-null field backed by a view
   * that was actually found.
   */
  private ActCommonImagesPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvBack, @NonNull LinearLayout llyMask,
      @NonNull TextView tvCurrentPosition, @NonNull TextView tvSaveLocal,
      @NonNull TextView tvTips, @NonNull TextView tvUnlock, @NonNull LocalViewPager vpImageViewer) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.llyMask = llyMask;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvSaveLocal = tvSaveLocal;
    this.tvTips = tvTips;
    this.tvUnlock = tvUnlock;
    this.vpImageViewer = vpImageViewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonImagesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonImagesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, so parent only lends layout params to root
    // and the attaching is done by addView below. Passing attachToParent true with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.act_common_images_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonImagesPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its ID.
    int id;
    // Example: if itv_back and lly_mask are found but tv_current_position is not, id still holds
    // tv_current_position's ID when the break jumps out. The error names that view, and the later
    // IDs are never checked.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lly_mask;
      LinearLayout llyMask = ViewBindings.findChildViewById(rootView, id);
      if (llyMask == null) {
        break missingId;
      }

      id = R.id.tv_current_position;
      TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPosition == null) {
        break missingId;
      }

      id = R.id.tv_save_local;
      TextView tvSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLocal == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.vp_image_viewer;
      LocalViewPager vpImageViewer = ViewBindings.findChildViewById(rootView, id);
      if (vpImageViewer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a RelativeLayout.
      return new ActCommonImagesPreviewBinding((RelativeLayout) rootView, itvBack, llyMask,
          tvCurrentPosition, tvSaveLocal, tvTips, tvUnlock, vpImageViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
