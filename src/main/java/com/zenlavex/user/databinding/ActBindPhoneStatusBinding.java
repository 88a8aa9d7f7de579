/*
 * Binds the act_bind_phone_status layout, a LinearLayout root with one required TextView, and
 * throws if that view is missing.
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

import com.zenlavex.user.R;

public final class ActBindPhoneStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindPhone;

  /**
   * Private; bind is the only caller, after the TextView has been found.
   */
  private ActBindPhoneStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindPhone) {
    this.rootView = rootView;
    this.tvBindPhone = tvBindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindPhoneStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the layout root. Attaching is explicit and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_bind_phone_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneStatusBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block. The lookup result is checked directly, and a
    // null throws with the resource name of tv_bind_phone.
    int id = R.id.tv_bind_phone;
    TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
    if (tvBindPhone == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActBindPhoneStatusBinding((LinearLayout) rootView, tvBindPhone);
  }
}
