/*
 * Holds typed references to the views of the act_offline_improving_data layout, whose
 * NestedScrollView root contains inputs and error text views named for name, phone, email,
 * company, position and work years, plus two sex choices, a city RecyclerView and a confirm text.
 * Callers get an instance from one of the inflate overloads, which inflate the layout detached,
 * optionally add it to a parent and pass the root to bind, or they call bind directly on a view
 * inflated elsewhere. bind looks up every required child by id in a fixed order, throws at the
 * first one that is absent, and otherwise hands all views to the private constructor. The binding
 * only stores references; it sets no text, listeners or adapters.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.ClearEditText;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final, and because instances come only from bind, which checks each lookup, none of them is null
 * once an instance exists.
 */
public final class ActOfflineImprovingDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as NestedScrollView. bind casts the view it receives, so a
   * root of another class fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final EditText etChoiceWorkYears;

  @NonNull
  public final ClearEditText etCompany;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPosition;

  @NonNull
  public final IconTextView itvCheckMan;

  @NonNull
  public final IconTextView itvCheckWoman;

  @NonNull
  public final IconTextView itvChoiceWorkYears;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llyCheckMan;

  @NonNull
  public final LinearLayout llyCheckWoman;

  /**
   * Refers to the same object as root. bind assigns the cast root view here instead of searching
   * for a child, so scrolling or layout changes made through either reference affect one view.
   */
  @NonNull
  public final NestedScrollView nsvOfflineImproveData;

  @NonNull
  public final RecyclerView rcySignUpCity;

  @NonNull
  public final RelativeLayout rlyChoiceWorkYears;

  @NonNull
  public final RelativeLayout rlyCompany;

  @NonNull
  public final RelativeLayout rlyEmail;

  @NonNull
  public final RelativeLayout rlyName;

  @NonNull
  public final RelativeLayout rlyPhone;

  @NonNull
  public final RelativeLayout rlyPosition;

  /**
   * Typed LinearLayout, unlike the other rly fields, which are RelativeLayout. bind assigns the
   * lookup result to this type, so the view with id rly_sex must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout rlySex;

  @NonNull
  public final RelativeLayout rlyWorkYears;

  @NonNull
  public final TextView tvCompany;

  /**
   * The error text views are bound like every other field. Showing, hiding or filling them is left
   * to the code that owns this binding.
   */
  @NonNull
  public final TextView tvCompanyError;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkYears;

  @NonNull
  public final TextView tvWorkYearsError;

  /**
   * Private, so bind is the only way to build an instance. It just stores each argument and relies
   * on bind having rejected any null lookup first.
   */
  private ActOfflineImprovingDataBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etChoiceWorkYears, @NonNull ClearEditText etCompany,
      @NonNull ClearEditText etEmail, @NonNull ClearEditText etName, @NonNull ClearEditText etPhone,
      @NonNull ClearEditText etPosition, @NonNull IconTextView itvCheckMan,
      @NonNull IconTextView itvCheckWoman, @NonNull IconTextView itvChoiceWorkYears,
      @NonNull ImageView ivHead, @NonNull LinearLayout llyCheckMan, @NonNull LinearLayout llyCheckWoman,
      @NonNull NestedScrollView nsvOfflineImproveData, @NonNull RecyclerView rcySignUpCity,
      @NonNull RelativeLayout rlyChoiceWorkYears, @NonNull RelativeLayout rlyCompany,
      @NonNull RelativeLayout rlyEmail, @NonNull RelativeLayout rlyName,
      @NonNull RelativeLayout rlyPhone, @NonNull RelativeLayout rlyPosition,
      @NonNull LinearLayout rlySex, @NonNull RelativeLayout rlyWorkYears, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyError, @NonNull TextView tvConfirm, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailError, @NonNull TextView tvName, @NonNull TextView tvNameError,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneError, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionError, @NonNull TextView tvTitle, @NonNull TextView tvWorkYears,
      @NonNull TextView tvWorkYearsError) {
    this.root = rootView;
    this.etChoiceWorkYears = etChoiceWorkYears;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.itvCheckMan = itvCheckMan;
    this.itvCheckWoman = itvCheckWoman;
    this.itvChoiceWorkYears = itvChoiceWorkYears;
    this.ivHead = ivHead;
    this.llyCheckMan = llyCheckMan;
    this.llyCheckWoman = llyCheckWoman;
    this.nsvOfflineImproveData = nsvOfflineImproveData;
    this.rcySignUpCity = rcySignUpCity;
    this.rlyChoiceWorkYears = rlyChoiceWorkYears;
    this.rlyCompany = rlyCompany;
    this.rlyEmail = rlyEmail;
    this.rlyName = rlyName;
    this.rlyPhone = rlyPhone;
    this.rlyPosition = rlyPosition;
    this.rlySex = rlySex;
    this.rlyWorkYears = rlyWorkYears;
    this.tvCompany = tvCompany;
    this.tvCompanyError = tvCompanyError;
    this.tvConfirm = tvConfirm;
    this.tvEmail = tvEmail;
    this.tvEmailError = tvEmailError;
    this.tvName = tvName;
    this.tvNameError = tvNameError;
    this.tvPhone = tvPhone;
    this.tvPhoneError = tvPhoneError;
    this.tvPosition = tvPosition;
    this.tvPositionError = tvPositionError;
    this.tvTitle = tvTitle;
    this.tvWorkYears = tvWorkYears;
    this.tvWorkYearsError = tvWorkYearsError;
  }

  /**
   * Returns the NestedScrollView passed as rootView. This is the view to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached. Same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static ActOfflineImprovingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout parameters that suit that
   * container. The layout is still inflated detached and is attached afterwards with addView when
   * attachToParent is true.
   */
  @NonNull
  public static ActOfflineImprovingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_offline_improving_data, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException. The view is added before bind runs, so a failing bind leaves it
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root makes a missing id surface here as an exception rather
    // than later as a null field.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains the expected ids, not only one produced by inflate,
   * for example a root that a fragment inflated itself. The root view's own id is not part of the
   * search.
   */
  @NonNull
  public static ActOfflineImprovingDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order, so only the first missing id is reported. If both
    // et_company and tv_title are absent, the message names et_company, and nothing after it is
    // looked up.
    missingId: {
      id = R.id.et_choice_work_years;
      // findChildViewById is generic, so its result is cast to EditText when assigned. A view with
      // this id but an unrelated class throws ClassCastException here instead of being reported as
      // missing.
      EditText etChoiceWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (etChoiceWorkYears == null) {
        break missingId;
      }

      id = R.id.et_company;
      ClearEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_email;
      ClearEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_position;
      ClearEditText etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.itv_check_man;
      // IconTextView comes from a project library; the same assignment cast applies, so the view
      // at itv_check_man must be that class or a subclass.
      IconTextView itvCheckMan = ViewBindings.findChildViewById(rootView, id);
      if (itvCheckMan == null) {
        break missingId;
      }

      id = R.id.itv_check_woman;
      IconTextView itvCheckWoman = ViewBindings.findChildViewById(rootView, id);
      if (itvCheckWoman == null) {
        break missingId;
      }

      id = R.id.itv_choice_work_years;
      IconTextView itvChoiceWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (itvChoiceWorkYears == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.lly_check_man;
      LinearLayout llyCheckMan = ViewBindings.findChildViewById(rootView, id);
      if (llyCheckMan == null) {
        break missingId;
      }

      id = R.id.lly_check_woman;
      LinearLayout llyCheckWoman = ViewBindings.findChildViewById(rootView, id);
      if (llyCheckWoman == null) {
        break missingId;
      }

      // No id lookup for this field: findChildViewById searches only below rootView, so the root
      // itself is taken by casting. This cast runs only after the twelve earlier lookups have all
      // succeeded.
      NestedScrollView nsvOfflineImproveData = (NestedScrollView) rootView;

      id = R.id.rcy_sign_up_city;
      // A missing rcy_sign_up_city is reported even though the views before it were found; each
      // failed lookup leaves the block immediately.
      RecyclerView rcySignUpCity = ViewBindings.findChildViewById(rootView, id);
      if (rcySignUpCity == null) {
        break missingId;
      }

      id = R.id.rly_choice_work_years;
      RelativeLayout rlyChoiceWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (rlyChoiceWorkYears == null) {
        break missingId;
      }

      id = R.id.rly_company;
      RelativeLayout rlyCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlyCompany == null) {
        break missingId;
      }

      id = R.id.rly_email;
      RelativeLayout rlyEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlyEmail == null) {
        break missingId;
      }

      id = R.id.rly_name;
      RelativeLayout rlyName = ViewBindings.findChildViewById(rootView, id);
      if (rlyName == null) {
        break missingId;
      }

      id = R.id.rly_phone;
      RelativeLayout rlyPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlyPhone == null) {
        break missingId;
      }

      id = R.id.rly_position;
      RelativeLayout rlyPosition = ViewBindings.findChildViewById(rootView, id);
      if (rlyPosition == null) {
        break missingId;
      }

      id = R.id.rly_sex;
      // The lookup result is assigned to LinearLayout, matching the field's type rather than its
      // rly prefix.
      LinearLayout rlySex = ViewBindings.findChildViewById(rootView, id);
      if (rlySex == null) {
        break missingId;
      }

      id = R.id.rly_work_years;
      RelativeLayout rlyWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (rlyWorkYears == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_error;
      TextView tvCompanyError = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyError == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_error;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_error;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_error;
      TextView tvPositionError = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_years;
      TextView tvWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYears == null) {
        break missingId;
      }

      id = R.id.tv_work_years_error;
      TextView tvWorkYearsError = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearsError == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast again for the root field,
      // giving the same object as nsvOfflineImproveData.
      return new ActOfflineImprovingDataBinding((NestedScrollView) rootView, etChoiceWorkYears,
          etCompany, etEmail, etName, etPhone, etPosition, itvCheckMan, itvCheckWoman,
          itvChoiceWorkYears, ivHead, llyCheckMan, llyCheckWoman, nsvOfflineImproveData,
          rcySignUpCity, rlyChoiceWorkYears, rlyCompany, rlyEmail, rlyName, rlyPhone, rlyPosition,
          rlySex, rlyWorkYears, tvCompany, tvCompanyError, tvConfirm, tvEmail, tvEmailError, tvName,
          tvNameError, tvPhone, tvPhoneError, tvPosition, tvPositionError, tvTitle, tvWorkYears,
          tvWorkYearsError);
    }
    // getResourceName turns the failed id into the full package:type/entry name, so a missing
    // tv_title appears with its package prefix and id/tv_title. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the NullPointerException, so a layout variant that lacks any of these
    // ids fails at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
