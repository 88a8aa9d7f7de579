/*
 * Inflates the dialog_calendar_reminder layout and binds its LinearLayout root with four required
 * views: itvClose, tvCreate, tvTips and tvTitle. Either inflate overload inflates and then calls
 * bind. bind can also be called alone on a view tree inflated elsewhere, and it checks the four
 * IDs in that order before building the instance.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class DialogCalendarReminderBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the order bind resolves them, and bind has made sure none is null.
   */
  private DialogCalendarReminderBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull TextView tvCreate, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tvCreate = tvCreate;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. It also makes the inflater return the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_calendar_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCalendarReminderBinding((LinearLayout) rootView, itvClose, tvCreate, tvTips,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form. For example, a missing
    // tv_tips with the other three present gives a message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
