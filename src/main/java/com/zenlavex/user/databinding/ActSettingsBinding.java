/*
 * Binds the settings screen, whose root is a ScrollView. inflate builds R.layout.act_settings and
 * hands the root to bind, which finds eighteen required children and stores them through the
 * private constructor: a CircleImageView, a LinearLayout, twelve SettingItemLayout views, two
 * SwitchView views and two TextViews. Callers then reach each view directly through its final
 * field. Either every field is filled or bind throws, so a binding is never partly populated.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.common.widget.SwitchView;
import com.zenlavex.user.R;

public final class ActSettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot returns it, and no other field refers to the
   * root view.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout llyAccountManage;

  /**
   * The twelve SettingItemLayout fields from here on are all looked up by id in bind, and their
   * field order matches both the lookup order and the constructor's parameter order.
   */
  @NonNull
  public final SettingItemLayout silAboutUs;

  @NonNull
  public final SettingItemLayout silAgreement;

  @NonNull
  public final SettingItemLayout silCheckUpdate;

  @NonNull
  public final SettingItemLayout silClearCache;

  @NonNull
  public final SettingItemLayout silGoScore;

  @NonNull
  public final SettingItemLayout silJumpSetting;

  @NonNull
  public final SettingItemLayout silLogTest;

  @NonNull
  public final SettingItemLayout silPolicy;

  @NonNull
  public final SettingItemLayout silPolicySetting;

  @NonNull
  public final SettingItemLayout silSdkInfo;

  @NonNull
  public final SettingItemLayout silShare;

  @NonNull
  public final SettingItemLayout silUserInfo;

  /**
   * The two SwitchView fields are found the same way as the rows; bind only stores them and
   * neither reads nor sets any switch state.
   */
  @NonNull
  public final SwitchView switchNetDownload;

  @NonNull
  public final SwitchView switchNetVideo;

  @NonNull
  public final TextView tvAccountManage;

  @NonNull
  public final TextView tvLoginOut;

  private ActSettingsBinding(@NonNull ScrollView root, @NonNull CircleImageView civAvatar,
      @NonNull LinearLayout llyAccountManage, @NonNull SettingItemLayout silAboutUs,
      @NonNull SettingItemLayout silAgreement, @NonNull SettingItemLayout silCheckUpdate,
      @NonNull SettingItemLayout silClearCache, @NonNull SettingItemLayout silGoScore,
      @NonNull SettingItemLayout silJumpSetting, @NonNull SettingItemLayout silLogTest,
      @NonNull SettingItemLayout silPolicy, @NonNull SettingItemLayout silPolicySetting,
      @NonNull SettingItemLayout silSdkInfo, @NonNull SettingItemLayout silShare,
      @NonNull SettingItemLayout silUserInfo, @NonNull SwitchView switchNetDownload,
      @NonNull SwitchView switchNetVideo, @NonNull TextView tvAccountManage,
      @NonNull TextView tvLoginOut) {
    this.root = root;
    this.civAvatar = civAvatar;
    this.llyAccountManage = llyAccountManage;
    this.silAboutUs = silAboutUs;
    this.silAgreement = silAgreement;
    this.silCheckUpdate = silCheckUpdate;
    this.silClearCache = silClearCache;
    this.silGoScore = silGoScore;
    this.silJumpSetting = silJumpSetting;
    this.silLogTest = silLogTest;
    this.silPolicy = silPolicy;
    this.silPolicySetting = silPolicySetting;
    this.silSdkInfo = silSdkInfo;
    this.silShare = silShare;
    this.silUserInfo = silUserInfo;
    this.switchNetDownload = switchNetDownload;
    this.switchNetVideo = switchNetVideo;
    this.tvAccountManage = tvAccountManage;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * and placing it is left to the caller.
   */
  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still shapes the root's layout
    // params, and addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there, since nothing here removes it.
    return bind(root);
  }

  @NonNull
  public static ActSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order, from civ_avatar to tv_login_out, decides which id is reported. With
      // eighteen checks, a layout missing both sil_share and tv_login_out fails at sil_share, the
      // thirteenth step, and never tests the last five.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.lly_account_manage;
      LinearLayout llyAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (llyAccountManage == null) {
        break missingId;
      }

      id = R.id.sil_about_us;
      SettingItemLayout silAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (silAboutUs == null) {
        break missingId;
      }

      id = R.id.sil_agreement;
      SettingItemLayout silAgreement = ViewBindings.findChildViewById(rootView, id);
      if (silAgreement == null) {
        break missingId;
      }

      id = R.id.sil_check_update;
      SettingItemLayout silCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (silCheckUpdate == null) {
        break missingId;
      }

      id = R.id.sil_clear_cache;
      SettingItemLayout silClearCache = ViewBindings.findChildViewById(rootView, id);
      if (silClearCache == null) {
        break missingId;
      }

      id = R.id.sil_go_score;
      SettingItemLayout silGoScore = ViewBindings.findChildViewById(rootView, id);
      if (silGoScore == null) {
        break missingId;
      }

      id = R.id.sil_jump_setting;
      SettingItemLayout silJumpSetting = ViewBindings.findChildViewById(rootView, id);
      if (silJumpSetting == null) {
        break missingId;
      }

      // Every id is mandatory and there is no fallback, so removing sil_log_test from the layout
      // makes every call to bind throw.
      id = R.id.sil_log_test;
      SettingItemLayout silLogTest = ViewBindings.findChildViewById(rootView, id);
      if (silLogTest == null) {
        break missingId;
      }

      id = R.id.sil_policy;
      SettingItemLayout silPolicy = ViewBindings.findChildViewById(rootView, id);
      if (silPolicy == null) {
        break missingId;
      }

      id = R.id.sil_policy_setting;
      SettingItemLayout silPolicySetting = ViewBindings.findChildViewById(rootView, id);
      if (silPolicySetting == null) {
        break missingId;
      }

      id = R.id.sil_sdk_info;
      SettingItemLayout silSdkInfo = ViewBindings.findChildViewById(rootView, id);
      if (silSdkInfo == null) {
        break missingId;
      }

      id = R.id.sil_share;
      SettingItemLayout silShare = ViewBindings.findChildViewById(rootView, id);
      if (silShare == null) {
        break missingId;
      }

      id = R.id.sil_user_info;
      SettingItemLayout silUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (silUserInfo == null) {
        break missingId;
      }

      id = R.id.switch_net_download;
      SwitchView switchNetDownload = ViewBindings.findChildViewById(rootView, id);
      if (switchNetDownload == null) {
        break missingId;
      }

      id = R.id.switch_net_video;
      SwitchView switchNetVideo = ViewBindings.findChildViewById(rootView, id);
      if (switchNetVideo == null) {
        break missingId;
      }

      id = R.id.tv_account_manage;
      TextView tvAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManage == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // The ScrollView cast comes last, after all lookups, so a root of another type passes every
      // id check and then throws ClassCastException.
      return new ActSettingsBinding((ScrollView) rootView, civAvatar, llyAccountManage,
          silAboutUs, silAgreement, silCheckUpdate, silClearCache, silGoScore, silJumpSetting,
          silLogTest, silPolicy, silPolicySetting, silSdkInfo, silShare, silUserInfo,
          switchNetDownload, switchNetVideo, tvAccountManage, tvLoginOut);
    }
    // getResourceName gives the full resource name for the id held at the break, so the message
    // names the view as package:id/name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
