/*
 * Gives typed access to the views of the item_member_tab_exchange_equity layout: a type icon,
 * three text views, and the root ConstraintLayout itself, exposed as llyExchange. The inflate
 * overloads build the tree and call bind. bind looks up four children, takes llyExchange straight
 * from the root, and constructs the binding only when every lookup succeeds. Because llyExchange
 * and getRoot() return the same object, changes made through one show through the other.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.member.R;

public final class ItemMemberTabExchangeEquityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * Set to the root view itself, not a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout llyExchange;

  @NonNull
  public final TextView tvExchangeDesc;

  @NonNull
  public final TextView tvExchangeJump;

  @NonNull
  public final TextView tvExchangeType;

  private ItemMemberTabExchangeEquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivType, @NonNull ConstraintLayout llyExchange,
      @NonNull TextView tvExchangeDesc, @NonNull TextView tvExchangeJump,
      @NonNull TextView tvExchangeType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llyExchange = llyExchange;
    this.tvExchangeDesc = tvExchangeDesc;
    this.tvExchangeJump = tvExchangeJump;
    this.tvExchangeType = tvExchangeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberTabExchangeEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberTabExchangeEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_tab_exchange_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberTabExchangeEquityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // Assigned from the root rather than looked up, because findChildViewById searches only
      // below rootView and never returns the root. No null check is needed, since the icon lookup
      // already succeeded and so rootView is a non-null ViewGroup.
      ConstraintLayout llyExchange = (ConstraintLayout) rootView;

      id = R.id.tv_exchange_desc;
      TextView tvExchangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange_jump;
      TextView tvExchangeJump = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeJump == null) {
        break missingId;
      }

      id = R.id.tv_exchange_type;
      TextView tvExchangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeType == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as llyExchange, so both fields point to
      // one ConstraintLayout.
      return new ItemMemberTabExchangeEquityBinding((ConstraintLayout) rootView, ivType,
          llyExchange, tvExchangeDesc, tvExchangeJump, tvExchangeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
