/*
 * Gives typed access to the views of the act_log_test_info layout, whose root is a LinearLayout
 * holding a row container, nine SettingItemLayout rows and a SwitchView. Both inflate overloads
 * inflate the layout and pass the root to bind, which finds each child by ID in a fixed order and
 * only then calls the private constructor, so every field is non-null. A missing child stops
 * binding with a NullPointerException naming that ID.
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

import com.zenlavex.common.widget.SettingItemLayout;
import com.zenlavex.common.widget.SwitchView;
import com.zenlavex.user.R;

/**
 * Holds no state beyond the view references assigned once in the private constructor, so bind is
 * the only way to get an instance.
 */
public final class ActLogTestInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyOpenTest;

  /**
   * Each of these nine SettingItemLayout rows is a required child found by its own ID in bind;
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final SettingItemLayout silAccountName;

  @NonNull
  public final SettingItemLayout silAndroidVersion;

  @NonNull
  public final SettingItemLayout silAppVersion;

  @NonNull
  public final SettingItemLayout silCpu;

  @NonNull
  public final SettingItemLayout silDeviceName;

  @NonNull
  public final SettingItemLayout silNetType;

  @NonNull
  public final SettingItemLayout silPhoneDisplay;

  @NonNull
  public final SettingItemLayout silPhoneModel;

  @NonNull
  public final SettingItemLayout silSysVersion;

  /**
   * The declared type must match the class used in the layout, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final SwitchView switchTest;

  private ActLogTestInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyOpenTest, @NonNull SettingItemLayout silAccountName,
      @NonNull SettingItemLayout silAndroidVersion, @NonNull SettingItemLayout silAppVersion,
      @NonNull SettingItemLayout silCpu, @NonNull SettingItemLayout silDeviceName,
      @NonNull SettingItemLayout silNetType, @NonNull SettingItemLayout silPhoneDisplay,
      @NonNull SettingItemLayout silPhoneModel, @NonNull SettingItemLayout silSysVersion,
      @NonNull SwitchView switchTest) {
    this.rootView = rootView;
    this.llyOpenTest = llyOpenTest;
    this.silAccountName = silAccountName;
    this.silAndroidVersion = silAndroidVersion;
    this.silAppVersion = silAppVersion;
    this.silCpu = silCpu;
    this.silDeviceName = silDeviceName;
    this.silNetType = silNetType;
    this.silPhoneDisplay = silPhoneDisplay;
    this.silPhoneModel = silPhoneModel;
    this.silSysVersion = silSysVersion;
    this.switchTest = switchTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLogTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The layout is inflated unattached and added
   * afterwards so that the LinearLayout root, not the parent, reaches bind.
   */
  @NonNull
  public static ActLogTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_log_test_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast in the final return requires rootView to be a LinearLayout; any other root type
   * throws ClassCastException.
   */
  @NonNull
  public static ActLogTestInfoBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the return, and id still holds the last ID assigned,
    // which is the one that failed.
    missingId: {
      id = R.id.lly_open_test;
      LinearLayout llyOpenTest = ViewBindings.findChildViewById(rootView, id);
      if (llyOpenTest == null) {
        break missingId;
      }

      id = R.id.sil_account_name;
      SettingItemLayout silAccountName = ViewBindings.findChildViewById(rootView, id);
      if (silAccountName == null) {
        break missingId;
      }

      id = R.id.sil_android_version;
      SettingItemLayout silAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (silAndroidVersion == null) {
        break missingId;
      }

      id = R.id.sil_app_version;
      SettingItemLayout silAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (silAppVersion == null) {
        break missingId;
      }

      id = R.id.sil_cpu;
      SettingItemLayout silCpu = ViewBindings.findChildViewById(rootView, id);
      if (silCpu == null) {
        break missingId;
      }

      id = R.id.sil_device_name;
      SettingItemLayout silDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (silDeviceName == null) {
        break missingId;
      }

      id = R.id.sil_net_type;
      SettingItemLayout silNetType = ViewBindings.findChildViewById(rootView, id);
      if (silNetType == null) {
        break missingId;
      }

      id = R.id.sil_phone_display;
      SettingItemLayout silPhoneDisplay = ViewBindings.findChildViewById(rootView, id);
      if (silPhoneDisplay == null) {
        break missingId;
      }

      id = R.id.sil_phone_model;
      SettingItemLayout silPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (silPhoneModel == null) {
        break missingId;
      }

      id = R.id.sil_sys_version;
      SettingItemLayout silSysVersion = ViewBindings.findChildViewById(rootView, id);
      if (silSysVersion == null) {
        break missingId;
      }

      id = R.id.switch_test;
      SwitchView switchTest = ViewBindings.findChildViewById(rootView, id);
      if (switchTest == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly, because nine parameters share the
      // SettingItemLayout type and a swap would compile silently.
      return new ActLogTestInfoBinding((LinearLayout) rootView, llyOpenTest, silAccountName,
          silAndroidVersion, silAppVersion, silCpu, silDeviceName, silNetType, silPhoneDisplay,
          silPhoneModel, silSysVersion, switchTest);
    }
    // For example, with sil_cpu absent, the lookups through sil_app_version succeed, the break
    // leaves id at R.id.sil_cpu, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
