/*
 * Binds the include_vip_privilege layout to a title row and three privilege texts. inflate builds
 * the layout and hands its root to bind, which finds each view by id below the root and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout.
 */
package com.zenlavex.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.order.R;

/**
 * Holds the views of include_vip_privilege, the member privileges shown on the member checkout
 * screen. Only bind creates instances, so every field is non-null.
 */
public final class IncludeVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVipTitle;

  @NonNull
  public final TextView tvVipPrivilegeConference;

  @NonNull
  public final TextView tvVipPrivilegeSalon;

  @NonNull
  public final TextView tvVipPrivilegeSkill;

  private IncludeVipPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVipTitle,
      @NonNull TextView tvVipPrivilegeConference,
      @NonNull TextView tvVipPrivilegeSalon,
      @NonNull TextView tvVipPrivilegeSkill) {
    this.rootView = rootView;
    this.llVipTitle = llVipTitle;
    this.tvVipPrivilegeConference = tvVipPrivilegeConference;
    this.tvVipPrivilegeSalon = tvVipPrivilegeSalon;
    this.tvVipPrivilegeSkill = tvVipPrivilegeSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back for bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVipPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, so ll_vip_title is reported first when
    // several ids are missing.
    missingId: {
      id = R.id.ll_vip_title;
      LinearLayout llVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (llVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_privilege_conference;
      TextView tvVipPrivilegeConference = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilegeConference == null) {
        break missingId;
      }

      id = R.id.tv_vip_privilege_salon;
      TextView tvVipPrivilegeSalon = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilegeSalon == null) {
        break missingId;
      }

      id = R.id.tv_vip_privilege_skill;
      TextView tvVipPrivilegeSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilegeSkill == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails for any root other than a
      // LinearLayout.
      return new IncludeVipPrivilegeBinding((LinearLayout) rootView, llVipTitle, tvVipPrivilegeConference, tvVipPrivilegeSalon, tvVipPrivilegeSkill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
