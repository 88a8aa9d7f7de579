/*
 * Binds a LinearLayout item holding a RecyclerView and a TextView. Unlike the ConstraintLayout
 * bindings, bind does no cast up front. The root is cast only when the instance is built, after
 * both children have been found.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.member.R;

/**
 * 会员特权
 */
public final class ItemModuleUserPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyPrivilege;

  @NonNull
  public final TextView tvPrivilegeType;

  private ItemModuleUserPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyPrivilege, @NonNull TextView tvPrivilegeType) {
    this.rootView = rootView;
    this.rcyPrivilege = rcyPrivilege;
    this.tvPrivilegeType = tvPrivilegeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleUserPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleUserPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used to resolve layout params, and attach is false here, so the
    // root is added to the parent only by the explicit addView below.
    View root = inflater.inflate(R.layout.item_module_user_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleUserPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as rcy_privilege, then tv_privilege_type. The first one that returns null ends
    // the block, with id naming that child.
    missingId: {
      id = R.id.rcy_privilege;
      RecyclerView rcyPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rcyPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_privilege_type;
      TextView tvPrivilegeType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeType == null) {
        break missingId;
      }

      // The cast is done here, so a root that is not a LinearLayout but has both children fails
      // with ClassCastException rather than a missing-id error.
      return new ItemModuleUserPrivilegeBinding((LinearLayout) rootView, rcyPrivilege,
          tvPrivilegeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
