/*
 * Binds the outline slide layout: a ConstraintLayout root holding a Banner, two IconTextViews, a
 * LinearLayout and four TextViews. bind resolves the eight children by id one after another and
 * constructs the binding only when each lookup succeeds; otherwise it throws with the first
 * missing view's resource name. Callers can use inflate to create and bind in one step, or bind to
 * wrap a view inflated elsewhere, and either way receive final, non-null fields.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;
import com.youth.banner.Banner;

public final class LayoutOutlinePptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * findChildViewById returns its result through a generic type parameter, so a view with this id
   * that is not a Banner throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Banner bannerPpt;

  @NonNull
  public final IconTextView itvLastPpt;

  @NonNull
  public final IconTextView itvNextPpt;

  @NonNull
  public final LinearLayout llyMask;

  @NonNull
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalPage;

  @NonNull
  public final TextView tvUnlock;

  private LayoutOutlinePptBinding(@NonNull ConstraintLayout root, @NonNull Banner bannerPpt,
      @NonNull IconTextView itvLastPpt, @NonNull IconTextView itvNextPpt,
      @NonNull LinearLayout llyMask, @NonNull TextView tvCurrentPage, @NonNull TextView tvTips,
      @NonNull TextView tvTotalPage, @NonNull TextView tvUnlock) {
    this.root = root;
    this.bannerPpt = bannerPpt;
    this.itvLastPpt = itvLastPpt;
    this.itvNextPpt = itvNextPpt;
    this.llyMask = llyMask;
    this.tvCurrentPage = tvCurrentPage;
    this.tvTips = tvTips;
    this.tvTotalPage = tvTotalPage;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutOutlinePptBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Eight lookups share one exit: each failure breaks out with id set to the view just searched
    // for. A layout missing both tv_tips and tv_unlock, for example, reports tv_tips, the earlier
    // of the two.
    missingId: {
      id = R.id.banner_ppt;
      Banner bannerPpt = ViewBindings.findChildViewById(rootView, id);
      if (bannerPpt == null) {
        break missingId;
      }

      id = R.id.itv_last_ppt;
      IconTextView itvLastPpt = ViewBindings.findChildViewById(rootView, id);
      if (itvLastPpt == null) {
        break missingId;
      }

      id = R.id.itv_next_ppt;
      IconTextView itvNextPpt = ViewBindings.findChildViewById(rootView, id);
      if (itvNextPpt == null) {
        break missingId;
      }

      id = R.id.lly_mask;
      LinearLayout llyMask = ViewBindings.findChildViewById(rootView, id);
      if (llyMask == null) {
        break missingId;
      }

      id = R.id.tv_current_page;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_total_page;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Only reached after all eight lookups returned non-null views, which is what lets every
      // public field be declared NonNull.
      return new LayoutOutlinePptBinding((ConstraintLayout) rootView, bannerPpt, itvLastPpt,
          itvNextPpt, llyMask, tvCurrentPage, tvTips, tvTotalPage, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutOutlinePptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlinePptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give root layout params from parent.
    // Attaching afterwards via addView leaves that choice to the caller and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_outline_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
