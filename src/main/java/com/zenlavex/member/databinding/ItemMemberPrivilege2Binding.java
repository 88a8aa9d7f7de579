/*
 * Wraps the item_member_privilege2 layout, a ConstraintLayout whose only required child is a
 * RecyclerView reached as rcyPrivilege. inflate builds the tree and hands it to bind, which either
 * returns a binding with the list set or throws NullPointerException naming rcy_privilege.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.member.R;

public final class ItemMemberPrivilege2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding sets no adapter on the list; whoever uses it has to attach one for any rows to
   * show.
   */
  @NonNull
  public final RecyclerView rcyPrivilege;

  private ItemMemberPrivilege2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyPrivilege) {
    this.rootView = rootView;
    this.rcyPrivilege = rcyPrivilege;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPrivilege2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPrivilege2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_privilege2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPrivilege2Binding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      // A view with this id that is not a RecyclerView passes the lookup and fails with
      // ClassCastException here, since findChildViewById does not check the type.
      id = R.id.rcy_privilege;
      RecyclerView rcyPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rcyPrivilege == null) {
        break missingId;
      }

      return new ItemMemberPrivilege2Binding((ConstraintLayout) rootView, rcyPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
