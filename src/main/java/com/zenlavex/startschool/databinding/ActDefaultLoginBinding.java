/*
 * Binds the act_default_login layout to typed fields so callers can reach its nine child views
 * without searching the tree again. inflate loads the layout without attaching it, optionally adds
 * it to a parent, and then passes the root to bind. bind looks up each child by id in a fixed
 * order and throws on the first one that is absent. The root must be a RelativeLayout, because
 * bind casts it. An instance keeps final references, so it stays tied to the one view tree it was
 * built from.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;

public final class ActDefaultLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconTextView itvChoice;

  @NonNull
  public final IconTextView itvClosePage;

  @NonNull
  public final LinearLayout llyAccountLogin;

  @NonNull
  public final LinearLayout llyPhoneLogin;

  @NonNull
  public final LinearLayout llyTouristMode;

  @NonNull
  public final LinearLayout llyWeChatLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvQuestionTips;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActDefaultLoginBinding(@NonNull RelativeLayout root, @NonNull IconTextView itvChoice,
      @NonNull IconTextView itvClosePage, @NonNull LinearLayout llyAccountLogin,
      @NonNull LinearLayout llyPhoneLogin, @NonNull LinearLayout llyTouristMode,
      @NonNull LinearLayout llyWeChatLogin, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvQuestionTips, @NonNull TextView tvServiceAgreement) {
    this.root = root;
    this.itvChoice = itvChoice;
    this.itvClosePage = itvClosePage;
    this.llyAccountLogin = llyAccountLogin;
    this.llyPhoneLogin = llyPhoneLogin;
    this.llyTouristMode = llyTouristMode;
    this.llyWeChatLogin = llyWeChatLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvQuestionTips = tvQuestionTips;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActDefaultLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDefaultLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params here, and attaching happens below
    // only when it is requested.
    View root = inflater.inflate(R.layout.act_default_login, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDefaultLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each search, so a break leaves it naming the absent view. For example, if
    // itv_choice exists but itv_close_page does not, the block exits with id equal to
    // R.id.itv_close_page. The later seven lookups never run, so only one missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.itv_choice;
      IconTextView itvChoice = ViewBindings.findChildViewById(rootView, id);
      if (itvChoice == null) {
        break missingId;
      }

      id = R.id.itv_close_page;
      IconTextView itvClosePage = ViewBindings.findChildViewById(rootView, id);
      if (itvClosePage == null) {
        break missingId;
      }

      id = R.id.lly_account_login;
      LinearLayout llyAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (llyAccountLogin == null) {
        break missingId;
      }

      id = R.id.lly_phone_login;
      LinearLayout llyPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llyPhoneLogin == null) {
        break missingId;
      }

      id = R.id.lly_tourist_mode;
      LinearLayout llyTouristMode = ViewBindings.findChildViewById(rootView, id);
      if (llyTouristMode == null) {
        break missingId;
      }

      id = R.id.lly_we_chat_login;
      LinearLayout llyWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (llyWeChatLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_question_tips;
      TextView tvQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTips == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActDefaultLoginBinding((RelativeLayout) rootView, itvChoice, itvClosePage,
          llyAccountLogin, llyPhoneLogin, llyTouristMode, llyWeChatLogin, tvPrivacyPolicy,
          tvQuestionTips, tvServiceAgreement);
    }
    // Converts the numeric id into a readable resource name of the form package:id/entry, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
