/*
 * Binds the company-editing layout. inflate builds R.layout.act_update_user_company, and bind
 * finds a ClearEditText, a RecyclerView and a TextView by id, then casts the root to LinearLayout
 * for the private constructor. A binding holds all three views or is never created, since any
 * missing id makes bind throw.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.ClearEditText;
import com.zenlavex.user.R;

public final class ActUpdateUserCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ClearEditText etCompanyName;

  /**
   * Only the view reference is bound; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcyCompany;

  @NonNull
  public final TextView tvInputLengthTips;

  private ActUpdateUserCompanyBinding(@NonNull LinearLayout root,
      @NonNull ClearEditText etCompanyName, @NonNull RecyclerView rcyCompany,
      @NonNull TextView tvInputLengthTips) {
    this.root = root;
    this.etCompanyName = etCompanyName;
    this.rcyCompany = rcyCompany;
    this.tvInputLengthTips = tvInputLengthTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActUpdateUserCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateUserCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so it can be done below with addView; calling with
    // attachToParent set to true and a null parent fails at that call.
    View root = inflater.inflate(R.layout.act_update_user_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateUserCompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in the order et_company_name, rcy_company, tv_input_length_tips; if the
      // last two are both missing, only rcy_company is named.
      id = R.id.et_company_name;
      ClearEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.rcy_company;
      RecyclerView rcyCompany = ViewBindings.findChildViewById(rootView, id);
      if (rcyCompany == null) {
        break missingId;
      }

      id = R.id.tv_input_length_tips;
      TextView tvInputLengthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLengthTips == null) {
        break missingId;
      }

      return new ActUpdateUserCompanyBinding((LinearLayout) rootView, etCompanyName, rcyCompany,
          tvInputLengthTips);
    }
    // The id left at the break is converted to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
