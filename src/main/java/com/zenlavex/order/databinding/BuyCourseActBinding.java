/*
 * Binds the buy_course_act layout, rooted at a RelativeLayout, to public final fields, one of
 * which is itself a binding for an included layout. bind finds the include under its id, hands
 * that view to IncludeLayoutBuyBinding.bind and keeps the returned object, so the included layout
 * is reached through includeLayoutBuy. The other twelve views are looked up directly, in
 * declaration order. Both inflate overloads end in bind, which either returns a fully set binding
 * or throws a NullPointerException naming the first missing id.
 */
package com.zenlavex.order.databinding;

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

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.order.R;

public final class BuyCourseActBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the binding built from the view found under include_layout_buy, not that view itself.
   */
  @NonNull
  public final IncludeLayoutBuyBinding includeLayoutBuy;

  @NonNull
  public final RoundedImageView ivCourse;

  @NonNull
  public final LinearLayout llyCountDown;

  @NonNull
  public final LinearLayout llyDottedLine;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBuyCourse;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCourseTeacher;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseValidity;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvPresentPrice;

  private BuyCourseActBinding(@NonNull RelativeLayout root,
      @NonNull IncludeLayoutBuyBinding includeLayoutBuy, @NonNull RoundedImageView ivCourse,
      @NonNull LinearLayout llyCountDown, @NonNull LinearLayout llyDottedLine,
      @NonNull TextView tvAccount, @NonNull TextView tvBuyCourse, @NonNull TextView tvCountDown,
      @NonNull TextView tvCourseTeacher, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvCourseValidity, @NonNull TextView tvNickName,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvPresentPrice) {
    this.root = root;
    this.includeLayoutBuy = includeLayoutBuy;
    this.ivCourse = ivCourse;
    this.llyCountDown = llyCountDown;
    this.llyDottedLine = llyDottedLine;
    this.tvAccount = tvAccount;
    this.tvBuyCourse = tvBuyCourse;
    this.tvCountDown = tvCountDown;
    this.tvCourseTeacher = tvCourseTeacher;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseValidity = tvCourseValidity;
    this.tvNickName = tvNickName;
    this.tvNormalPrice = tvNormalPrice;
    this.tvPresentPrice = tvPresentPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BuyCourseActBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyCourseActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the call returns the layout root itself
    // rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.buy_course_act, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCourseActBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include_layout_buy;
      // The include is found as a plain View because only its presence is checked here. Its type
      // is left to IncludeLayoutBuyBinding.bind.
      View includeLayoutBuy = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutBuy == null) {
        break missingId;
      }
      // The nested bind runs before ivCourse and the later views are looked up. Anything it throws
      // surfaces first and does not go through this method's missing-id path.
      IncludeLayoutBuyBinding binding_includeLayoutBuy = IncludeLayoutBuyBinding.bind(includeLayoutBuy);

      id = R.id.iv_course;
      RoundedImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      id = R.id.lly_count_down;
      LinearLayout llyCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llyCountDown == null) {
        break missingId;
      }

      id = R.id.lly_dotted_line;
      LinearLayout llyDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (llyDottedLine == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_buy_course;
      TextView tvBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourse == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_course_teacher;
      TextView tvCourseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeacher == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_validity;
      TextView tvCourseValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseValidity == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_present_price;
      TextView tvPresentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentPrice == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout. A view of another type throws
      // ClassCastException even when every id was found.
      return new BuyCourseActBinding((RelativeLayout) rootView, binding_includeLayoutBuy, ivCourse,
          llyCountDown, llyDottedLine, tvAccount, tvBuyCourse, tvCountDown, tvCourseTeacher,
          tvCourseTitle, tvCourseValidity, tvNickName, tvNormalPrice, tvPresentPrice);
    }
    // If tv_course_validity is missing, for example, the nine lookups before it succeeded and the
    // message carries that id's resource name. The ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
