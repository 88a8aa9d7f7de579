/*
 * Binds the views of the act_account_management layout to typed fields, so callers reach each
 * widget without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind. They can also call bind directly on a view already inflated from
 * that layout. bind looks up each required child by ID in a fixed order and fails fast on the
 * first one that is absent, so a returned binding always holds non-null references. The root must
 * be a LinearLayout, since bind casts it.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.common.widget.SwitchView;
import com.zenlavex.user.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so only bind can
 * create an instance.
 */
public final class ActAccountManagementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; unlike the child views it is kept
   * private.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public child view corresponds to one ID looked up in bind and is non-null once bind
   * returns.
   */
  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final LinearLayout llyChangeAvatar;

  @NonNull
  public final LinearLayout llyMaiMai;

  @NonNull
  public final SettingItemLayout silChangePwd;

  @NonNull
  public final SettingItemLayout silCompany;

  @NonNull
  public final SettingItemLayout silMaiMai;

  @NonNull
  public final SettingItemLayout silNickName;

  @NonNull
  public final SettingItemLayout silPhone;

  @NonNull
  public final SettingItemLayout silPost;

  @NonNull
  public final SettingItemLayout silUserDesc;

  @NonNull
  public final SettingItemLayout silUserName;

  @NonNull
  public final SettingItemLayout silWeChatName;

  @NonNull
  public final SwitchView switchMaiMai;

  @NonNull
  public final SwitchView switchWeChat;

  @NonNull
  public final TextView tvAccountCancellation;

  /**
   * Private, so a binding can only be built through bind, which has already checked every view
   * before calling it.
   */
  private ActAccountManagementBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civUserAvatar, @NonNull LinearLayout llyChangeAvatar,
      @NonNull LinearLayout llyMaiMai, @NonNull SettingItemLayout silChangePwd,
      @NonNull SettingItemLayout silCompany, @NonNull SettingItemLayout silMaiMai,
      @NonNull SettingItemLayout silNickName, @NonNull SettingItemLayout silPhone,
      @NonNull SettingItemLayout silPost, @NonNull SettingItemLayout silUserDesc,
      @NonNull SettingItemLayout silUserName, @NonNull SettingItemLayout silWeChatName,
      @NonNull SwitchView switchMaiMai, @NonNull SwitchView switchWeChat,
      @NonNull TextView tvAccountCancellation) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.llyChangeAvatar = llyChangeAvatar;
    this.llyMaiMai = llyMaiMai;
    this.silChangePwd = silChangePwd;
    this.silCompany = silCompany;
    this.silMaiMai = silMaiMai;
    this.silNickName = silNickName;
    this.silPhone = silPhone;
    this.silPost = silPost;
    this.silUserDesc = silUserDesc;
    this.silUserName = silUserName;
    this.silWeChatName = silWeChatName;
    this.switchMaiMai = switchMaiMai;
    this.switchWeChat = switchWeChat;
    this.tvAccountCancellation = tvAccountCancellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind gets the
    // layout's own root rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.act_account_management, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAccountManagementBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path, and reaching the return
    // inside means all 15 views were found.
    missingId: {
      id = R.id.civ_user_avatar;
      // Looks the ID up within rootView and returns null when no such view exists, which triggers
      // the break below.
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.lly_change_avatar;
      LinearLayout llyChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llyChangeAvatar == null) {
        break missingId;
      }

      id = R.id.lly_mai_mai;
      LinearLayout llyMaiMai = ViewBindings.findChildViewById(rootView, id);
      if (llyMaiMai == null) {
        break missingId;
      }

      id = R.id.sil_change_pwd;
      SettingItemLayout silChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (silChangePwd == null) {
        break missingId;
      }

      id = R.id.sil_company;
      SettingItemLayout silCompany = ViewBindings.findChildViewById(rootView, id);
      if (silCompany == null) {
        break missingId;
      }

      id = R.id.sil_mai_mai;
      SettingItemLayout silMaiMai = ViewBindings.findChildViewById(rootView, id);
      if (silMaiMai == null) {
        break missingId;
      }

      id = R.id.sil_nick_name;
      SettingItemLayout silNickName = ViewBindings.findChildViewById(rootView, id);
      if (silNickName == null) {
        break missingId;
      }

      id = R.id.sil_phone;
      SettingItemLayout silPhone = ViewBindings.findChildViewById(rootView, id);
      if (silPhone == null) {
        break missingId;
      }

      id = R.id.sil_post;
      SettingItemLayout silPost = ViewBindings.findChildViewById(rootView, id);
      if (silPost == null) {
        break missingId;
      }

      id = R.id.sil_user_desc;
      SettingItemLayout silUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (silUserDesc == null) {
        break missingId;
      }

      id = R.id.sil_user_name;
      SettingItemLayout silUserName = ViewBindings.findChildViewById(rootView, id);
      if (silUserName == null) {
        break missingId;
      }

      id = R.id.sil_we_chat_name;
      SettingItemLayout silWeChatName = ViewBindings.findChildViewById(rootView, id);
      if (silWeChatName == null) {
        break missingId;
      }

      id = R.id.switch_mai_mai;
      SwitchView switchMaiMai = ViewBindings.findChildViewById(rootView, id);
      if (switchMaiMai == null) {
        break missingId;
      }

      id = R.id.switch_we_chat;
      SwitchView switchWeChat = ViewBindings.findChildViewById(rootView, id);
      if (switchWeChat == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      TextView tvAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActAccountManagementBinding((LinearLayout) rootView, civUserAvatar,
          llyChangeAvatar, llyMaiMai, silChangePwd, silCompany, silMaiMai, silNickName, silPhone,
          silPost, silUserDesc, silUserName, silWeChatName, switchMaiMai, switchWeChat,
          tvAccountCancellation);
    }
    // Reached only by a break, so id still holds the first missing ID. For example, if lly_mai_mai
    // is absent, the lookups for civ_user_avatar and lly_change_avatar passed, id equals
    // R.id.lly_mai_mai, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the full resource name, so a layout that drops or renames a view fails at bind
    // instead of later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
