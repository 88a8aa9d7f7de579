/*
 * Binds the act_user_coupon layout, a LinearLayout root with a TabPageIndicator and a ViewPager,
 * to final fields. inflate produces the view tree and delegates to bind. bind resolves
 * indicator_type and then vp_content, and returns a binding only when both exist.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.user.R;

public final class ActUserCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabPageIndicator indicatorType;

  @NonNull
  public final ViewPager vpContent;

  private ActUserCouponBinding(@NonNull LinearLayout rootView,
      @NonNull TabPageIndicator indicatorType, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicatorType = indicatorType;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_user_coupon, parent, false);
    // Attaching happens here rather than inside inflate, so the view is added to parent once,
    // after inflation has finished. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserCouponBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can read whichever id was
    // searched last. If indicator_type is found but vp_content is not, the message names
    // vp_content.
    int id;
    missingId: {
      id = R.id.indicator_type;
      TabPageIndicator indicatorType = ViewBindings.findChildViewById(rootView, id);
      if (indicatorType == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActUserCouponBinding((LinearLayout) rootView, indicatorType, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
