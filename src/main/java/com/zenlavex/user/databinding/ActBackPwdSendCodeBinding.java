/*
 * Maps the act_back_pwd_send_code layout onto typed fields: two send buttons, a back icon, an
 * email container and a phone container, two change-type texts and two verification texts. inflate
 * builds the tree unattached, optionally adds it to a parent, then hands the root to bind, which
 * resolves the nine children. bind checks each ID in turn and raises a NullPointerException naming
 * the first missing one, so a returned instance has every field set.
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

/**
 * Adding a view here takes three matching edits: a field, a constructor parameter and a lookup in
 * bind.
 */
public final class ActBackPwdSendCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendEmailVerCode;

  @NonNull
  public final Button btnSendPhoneVerCode;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyTypeEmail;

  @NonNull
  public final LinearLayout llyTypePhone;

  @NonNull
  public final TextView tvChangeTypeEmail;

  @NonNull
  public final TextView tvChangeTypePhone;

  @NonNull
  public final TextView tvVerEmail;

  @NonNull
  public final TextView tvVerPhone;

  private ActBackPwdSendCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendEmailVerCode, @NonNull Button btnSendPhoneVerCode,
      @NonNull IconTextView itvBack, @NonNull LinearLayout llyTypeEmail,
      @NonNull LinearLayout llyTypePhone, @NonNull TextView tvChangeTypeEmail,
      @NonNull TextView tvChangeTypePhone, @NonNull TextView tvVerEmail,
      @NonNull TextView tvVerPhone) {
    this.rootView = rootView;
    this.btnSendEmailVerCode = btnSendEmailVerCode;
    this.btnSendPhoneVerCode = btnSendPhoneVerCode;
    this.itvBack = itvBack;
    this.llyTypeEmail = llyTypeEmail;
    this.llyTypePhone = llyTypePhone;
    this.tvChangeTypeEmail = tvChangeTypeEmail;
    this.tvChangeTypePhone = tvChangeTypePhone;
    this.tvVerEmail = tvVerEmail;
    this.tvVerPhone = tvVerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBackPwdSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot resolve the root's layout params, so the caller handles
    // any when it later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBackPwdSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView below handles attaching, so the view passed to bind is
    // this layout's root, not parent.
    View root = inflater.inflate(R.layout.act_back_pwd_send_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBackPwdSendCodeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure path can report which view was absent.
    int id;
    // A break from any check leaves the block with id pointing at the missing view; the block can
    // never fall through, because it ends in a return.
    missingId: {
      id = R.id.btn_send_email_ver_code;
      Button btnSendEmailVerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmailVerCode == null) {
        break missingId;
      }

      id = R.id.btn_send_phone_ver_code;
      Button btnSendPhoneVerCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendPhoneVerCode == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lly_type_email;
      LinearLayout llyTypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (llyTypeEmail == null) {
        break missingId;
      }

      id = R.id.lly_type_phone;
      LinearLayout llyTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (llyTypePhone == null) {
        break missingId;
      }

      id = R.id.tv_change_type_email;
      TextView tvChangeTypeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTypeEmail == null) {
        break missingId;
      }

      id = R.id.tv_change_type_phone;
      TextView tvChangeTypePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTypePhone == null) {
        break missingId;
      }

      id = R.id.tv_ver_email;
      TextView tvVerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerEmail == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all nine IDs resolved under rootView.
      id = R.id.tv_ver_phone;
      TextView tvVerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerPhone == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching the declared return type of getRoot.
      return new ActBackPwdSendCodeBinding((LinearLayout) rootView, btnSendEmailVerCode,
          btnSendPhoneVerCode, itvBack, llyTypeEmail, llyTypePhone, tvChangeTypeEmail,
          tvChangeTypePhone, tvVerEmail, tvVerPhone);
    }
    // getResourceName turns the int id into its full resource name for the message; an id unknown
    // to the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
