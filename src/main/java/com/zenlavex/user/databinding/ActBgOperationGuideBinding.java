/*
 * Binds the views of the act_bg_operation_guide layout, whose root is a NestedScrollView, to seven
 * typed fields. Both inflate methods inflate the layout and pass the root to bind. bind looks up
 * each child by id in a fixed order and either returns a populated instance or throws, naming the
 * first id it could not find.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class ActBgOperationGuideBinding implements ViewBinding {
  /**
   * Scrolling root of the layout. bind casts the given view to NestedScrollView, so binding any
   * other root type throws ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout llyGuide;

  @NonNull
  public final LinearLayout llyOtherGuide;

  @NonNull
  public final TextView tvGoInternetSearch;

  @NonNull
  public final TextView tvGuideTips;

  @NonNull
  public final TextView tvJumpOpen;

  @NonNull
  public final TextView tvPhoneBrand;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActBgOperationGuideBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivGuide,
      @NonNull LinearLayout llyGuide, @NonNull LinearLayout llyOtherGuide,
      @NonNull TextView tvGoInternetSearch, @NonNull TextView tvGuideTips,
      @NonNull TextView tvJumpOpen, @NonNull TextView tvPhoneBrand) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.llyGuide = llyGuide;
    this.llyOtherGuide = llyOtherGuide;
    this.tvGoInternetSearch = tvGoInternetSearch;
    this.tvGuideTips = tvGuideTips;
    this.tvJumpOpen = tvJumpOpen;
    this.tvPhoneBrand = tvPhoneBrand;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBgOperationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBgOperationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs layout params. When attachToParent is true, the root is added to
    // parent afterwards, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_bg_operation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBgOperationGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // For example, if iv_guide and lly_guide resolve but lly_other_guide does not, the break
    // leaves id at R.id.lly_other_guide, and the four later lookups never run.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.lly_guide;
      LinearLayout llyGuide = ViewBindings.findChildViewById(rootView, id);
      if (llyGuide == null) {
        break missingId;
      }

      id = R.id.lly_other_guide;
      LinearLayout llyOtherGuide = ViewBindings.findChildViewById(rootView, id);
      if (llyOtherGuide == null) {
        break missingId;
      }

      id = R.id.tv_go_internet_search;
      TextView tvGoInternetSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInternetSearch == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      id = R.id.tv_jump_open;
      TextView tvJumpOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpOpen == null) {
        break missingId;
      }

      id = R.id.tv_phone_brand;
      TextView tvPhoneBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBrand == null) {
        break missingId;
      }

      return new ActBgOperationGuideBinding((NestedScrollView) rootView, ivGuide, llyGuide,
          llyOtherGuide, tvGoInternetSearch, tvGuideTips, tvJumpOpen, tvPhoneBrand);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
