/*
 * Wraps the bind-phone success layout, whose root is a LinearLayout, and holds direct references
 * to its back button, success icon, countdown text and tips text. Callers get an instance from
 * inflate, which builds the layout and passes its root to bind, or by calling bind on a view that
 * already exists. bind resolves every child once, so later code reads fields instead of searching
 * the view hierarchy.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

public final class ActBindPhoneSucessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnBackMain;

  @NonNull
  public final IconTextView itvSuccess;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTips;

  private ActBindPhoneSucessBinding(@NonNull LinearLayout root, @NonNull Button btnBackMain,
      @NonNull IconTextView itvSuccess, @NonNull TextView tvCountDown, @NonNull TextView tvTips) {
    this.root = root;
    this.btnBackMain = btnBackMain;
    this.itvSuccess = itvSuccess;
    this.tvCountDown = tvCountDown;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActBindPhoneSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the new view the parent's layout
    // params but still returns the layout's own root, which bind needs. Attaching is then done by
    // hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_bind_phone_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneSucessBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back_main;
      Button btnBackMain = ViewBindings.findChildViewById(rootView, id);
      if (btnBackMain == null) {
        break missingId;
      }

      id = R.id.itv_success;
      IconTextView itvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (itvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActBindPhoneSucessBinding((LinearLayout) rootView, btnBackMain, itvSuccess,
          tvCountDown, tvTips);
    }
    // id still holds the lookup that failed. For example, if the button was found but the icon was
    // not, id is R.id.itv_success and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
