/*
 * Binds the eleven views of the act_order_details layout, rooted at a LinearLayout, to public
 * final fields, including an IconTextView and a RoundedImageView from shared widget packages.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind, and both paths end in bind. bind checks the ids in field order and throws
 * a NullPointerException naming the first one not found, so a returned binding never holds a null
 * view. The fields are fixed once built, which ties each binding to the view tree it was made
 * from.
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
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.order.R;

public final class ActOrderDetailsBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it typed as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final RelativeLayout rlyHeader;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvObjectTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTips;

  @NonNull
  public final TextView tvTitle;

  private ActOrderDetailsBinding(@NonNull LinearLayout root, @NonNull IconTextView itvBack,
      @NonNull RoundedImageView rivImg, @NonNull RelativeLayout rlyHeader,
      @NonNull TextView tvNext, @NonNull TextView tvObjectTitle, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPrice, @NonNull TextView tvState,
      @NonNull TextView tvStateTips, @NonNull TextView tvTitle) {
    this.root = root;
    this.itvBack = itvBack;
    this.rivImg = rivImg;
    this.rlyHeader = rlyHeader;
    this.tvNext = tvNext;
    this.tvObjectTitle = tvObjectTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvStateTips = tvStateTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_order_details, parent, false);
    // Adding the root after inflation, instead of letting the inflater attach it, keeps the
    // returned root the inflated layout itself and not the parent. A null parent with
    // attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the same order as the constructor arguments, and the first null stops the
    // search. If both tv_price and tv_title are missing, only tv_price is reported.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.rly_header;
      RelativeLayout rlyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlyHeader == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_object_title;
      TextView tvObjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_tips;
      TextView tvStateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind must be given a view that is a LinearLayout, or
      // a ClassCastException follows even when every id was found.
      return new ActOrderDetailsBinding((LinearLayout) rootView, itvBack, rivImg, rlyHeader, tvNext,
          tvObjectTitle, tvOrderNo, tvOrderTime, tvPrice, tvState, tvStateTips, tvTitle);
    }
    // getResourceName yields the full name in package:type/entry form, so the message shows the id
    // as declared, with an entry such as tv_state_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
