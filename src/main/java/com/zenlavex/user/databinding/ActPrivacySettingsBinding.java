/*
 * Binds the act_privacy_settings layout, whose root is a NestedScrollView, to three
 * SettingItemLayout fields and two SwitchView fields. inflate builds the layout without attaching
 * it, optionally adds it to the given parent, and hands the root to bind. bind can also be called
 * on a view inflated elsewhere. It looks the five views up in order and builds the binding only if
 * all exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.common.widget.SwitchView;
import com.zenlavex.user.R;

public final class ActPrivacySettingsBinding implements ViewBinding {
  /**
   * Private, so callers get the layout root through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SettingItemLayout silAgreement;

  @NonNull
  public final SettingItemLayout silPolicy;

  @NonNull
  public final SettingItemLayout silSystemPermission;

  @NonNull
  public final SwitchView switchPersonalizedRecommendation;

  @NonNull
  public final SwitchView switchPush;

  /**
   * Argument order must match the call in bind, where the two SwitchView and three
   * SettingItemLayout arguments could be swapped within their type without a compile error.
   */
  private ActPrivacySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingItemLayout silAgreement, @NonNull SettingItemLayout silPolicy,
      @NonNull SettingItemLayout silSystemPermission,
      @NonNull SwitchView switchPersonalizedRecommendation, @NonNull SwitchView switchPush) {
    this.rootView = rootView;
    this.silAgreement = silAgreement;
    this.silPolicy = silPolicy;
    this.silSystemPermission = silSystemPermission;
    this.switchPersonalizedRecommendation = switchPersonalizedRecommendation;
    this.switchPush = switchPush;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. When attachToParent
    // is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.act_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrivacySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break leaves the block with id still set to the failed lookup. For example, if
    // switch_personalized_recommendation is missing, the three sil_ views were already found and
    // the error names that switch's id.
    missingId: {
      id = R.id.sil_agreement;
      SettingItemLayout silAgreement = ViewBindings.findChildViewById(rootView, id);
      if (silAgreement == null) {
        break missingId;
      }

      id = R.id.sil_policy;
      SettingItemLayout silPolicy = ViewBindings.findChildViewById(rootView, id);
      if (silPolicy == null) {
        break missingId;
      }

      id = R.id.sil_system_permission;
      SettingItemLayout silSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (silSystemPermission == null) {
        break missingId;
      }

      id = R.id.switch_personalized_recommendation;
      SwitchView switchPersonalizedRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalizedRecommendation == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchView switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. A root of another type throws
      // ClassCastException here even though all five views were found.
      return new ActPrivacySettingsBinding((NestedScrollView) rootView, silAgreement, silPolicy,
          silSystemPermission, switchPersonalizedRecommendation, switchPush);
    }
    // Resolves the integer id to its package:id/name string so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
