/*
 * Gives typed access to the views of the act_improving_user_data layout, whose root is a
 * RelativeLayout holding text inputs, labels, icon views and row containers. A caller either
 * inflates the layout through one of the two inflate overloads, which both end in bind, or passes
 * an already inflated root straight to bind. bind looks up each required child by resource ID in a
 * fixed order and hands all of them to the private constructor, so every public field is non-null
 * and fixed once an instance exists. If any child is absent, no instance is built and bind throws
 * instead.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.ClearEditText;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.user.R;

/**
 * Instances come only from bind, since the constructor is private; besides the view references set
 * once in the constructor the binding holds no other state.
 */
public final class ActImprovingUserDataBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two choice inputs are typed as EditText while the company, name, phone and position inputs
   * are ClearEditText; if a view's class changes in the layout, its field type here and the local
   * type in bind must change with it.
   */
  @NonNull
  public final EditText etChoiceCity;

  @NonNull
  public final EditText etChoiceWorkYears;

  @NonNull
  public final ClearEditText etCompany;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etPosition;

  /**
   * These types must match the classes declared in the layout, because findChildViewById casts its
   * result to the local's type without a check and a mismatch fails with ClassCastException inside
   * bind.
   */
  @NonNull
  public final IconTextView itvChoiceCity;

  @NonNull
  public final IconTextView itvChoiceWorkYears;

  @NonNull
  public final IconTextView itvComplete;

  @NonNull
  public final RelativeLayout rlyChoiceCity;

  @NonNull
  public final RelativeLayout rlyChoiceWorkYears;

  @NonNull
  public final RelativeLayout rlyCity;

  @NonNull
  public final RelativeLayout rlyCompany;

  @NonNull
  public final RelativeLayout rlyName;

  @NonNull
  public final RelativeLayout rlyPhone;

  @NonNull
  public final RelativeLayout rlyPosition;

  @NonNull
  public final RelativeLayout rlyWorkYears;

  @NonNull
  public final ScrollView svContent;

  /**
   * Every TextView below is required as well, so removing any of these IDs from the layout makes
   * bind throw rather than leave a field null.
   */
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityError;

  @NonNull
  public final TextView tvCityTip;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyError;

  @NonNull
  public final TextView tvCompanyTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionError;

  @NonNull
  public final TextView tvPositionTip;

  @NonNull
  public final TextView tvTypeTips;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvWorkYears;

  @NonNull
  public final TextView tvWorkYearsError;

  @NonNull
  public final TextView tvWorkYearsTip;

  /**
   * Only copies references and performs no checks, relying on bind to have rejected missing views
   * first; keeping it private keeps that guarantee.
   */
  private ActImprovingUserDataBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etChoiceCity, @NonNull EditText etChoiceWorkYears,
      @NonNull ClearEditText etCompany, @NonNull ClearEditText etName,
      @NonNull ClearEditText etPhone, @NonNull ClearEditText etPosition,
      @NonNull IconTextView itvChoiceCity, @NonNull IconTextView itvChoiceWorkYears,
      @NonNull IconTextView itvComplete, @NonNull RelativeLayout rlyChoiceCity,
      @NonNull RelativeLayout rlyChoiceWorkYears, @NonNull RelativeLayout rlyCity,
      @NonNull RelativeLayout rlyCompany, @NonNull RelativeLayout rlyName,
      @NonNull RelativeLayout rlyPhone, @NonNull RelativeLayout rlyPosition,
      @NonNull RelativeLayout rlyWorkYears, @NonNull ScrollView svContent, @NonNull TextView tvCity,
      @NonNull TextView tvCityError, @NonNull TextView tvCityTip, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyError, @NonNull TextView tvCompanyTip,
      @NonNull TextView tvConfirm, @NonNull TextView tvName, @NonNull TextView tvNameError,
      @NonNull TextView tvNameTip, @NonNull TextView tvPhone, @NonNull TextView tvPhoneError,
      @NonNull TextView tvPhoneTip, @NonNull TextView tvPosition, @NonNull TextView tvPositionError,
      @NonNull TextView tvPositionTip, @NonNull TextView tvTypeTips,
      @NonNull TextView tvTypeTitle, @NonNull TextView tvWorkYears,
      @NonNull TextView tvWorkYearsError, @NonNull TextView tvWorkYearsTip) {
    this.rootView = rootView;
    this.etChoiceCity = etChoiceCity;
    this.etChoiceWorkYears = etChoiceWorkYears;
    this.etCompany = etCompany;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.itvChoiceCity = itvChoiceCity;
    this.itvChoiceWorkYears = itvChoiceWorkYears;
    this.itvComplete = itvComplete;
    this.rlyChoiceCity = rlyChoiceCity;
    this.rlyChoiceWorkYears = rlyChoiceWorkYears;
    this.rlyCity = rlyCity;
    this.rlyCompany = rlyCompany;
    this.rlyName = rlyName;
    this.rlyPhone = rlyPhone;
    this.rlyPosition = rlyPosition;
    this.rlyWorkYears = rlyWorkYears;
    this.svContent = svContent;
    this.tvCity = tvCity;
    this.tvCityError = tvCityError;
    this.tvCityTip = tvCityTip;
    this.tvCompany = tvCompany;
    this.tvCompanyError = tvCompanyError;
    this.tvCompanyTip = tvCompanyTip;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvNameError = tvNameError;
    this.tvNameTip = tvNameTip;
    this.tvPhone = tvPhone;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPosition = tvPosition;
    this.tvPositionError = tvPositionError;
    this.tvPositionTip = tvPositionTip;
    this.tvTypeTips = tvTypeTips;
    this.tvTypeTitle = tvTypeTitle;
    this.tvWorkYears = tvWorkYears;
    this.tvWorkYearsError = tvWorkYearsError;
    this.tvWorkYearsTip = tvWorkYearsTip;
  }

  /**
   * Returns the same RelativeLayout that bind received, which satisfies ViewBinding so the caller
   * can hand it to an activity or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActImprovingUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static ActImprovingUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here even when the caller asks to attach: with
    // true, inflate would return the parent instead of the layout root, and bind needs the root
    // itself. The parent is still passed so the root's layout params are generated for it, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.act_improving_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so inflating and binding an existing view share the same
    // lookup and error behaviour.
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; a root of any other type fails at the cast
   * in the final return with ClassCastException.
   */
  @NonNull
  public static ActImprovingUserDataBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the ID of the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error code after the
    // block, so every check shares one failure path.
    missingId: {
      id = R.id.et_choice_city;
      // findChildViewById searches the views beneath rootView and returns null when the ID is not
      // found there.
      EditText etChoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (etChoiceCity == null) {
        break missingId;
      }

      id = R.id.et_choice_work_years;
      EditText etChoiceWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (etChoiceWorkYears == null) {
        break missingId;
      }

      id = R.id.et_company;
      ClearEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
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

      id = R.id.itv_choice_city;
      IconTextView itvChoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (itvChoiceCity == null) {
        break missingId;
      }

      id = R.id.itv_choice_work_years;
      IconTextView itvChoiceWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (itvChoiceWorkYears == null) {
        break missingId;
      }

      id = R.id.itv_complete;
      IconTextView itvComplete = ViewBindings.findChildViewById(rootView, id);
      if (itvComplete == null) {
        break missingId;
      }

      id = R.id.rly_choice_city;
      RelativeLayout rlyChoiceCity = ViewBindings.findChildViewById(rootView, id);
      if (rlyChoiceCity == null) {
        break missingId;
      }

      id = R.id.rly_choice_work_years;
      RelativeLayout rlyChoiceWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (rlyChoiceWorkYears == null) {
        break missingId;
      }

      id = R.id.rly_city;
      RelativeLayout rlyCity = ViewBindings.findChildViewById(rootView, id);
      if (rlyCity == null) {
        break missingId;
      }

      id = R.id.rly_company;
      RelativeLayout rlyCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlyCompany == null) {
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

      id = R.id.rly_work_years;
      RelativeLayout rlyWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (rlyWorkYears == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_error;
      TextView tvCityError = ViewBindings.findChildViewById(rootView, id);
      if (tvCityError == null) {
        break missingId;
      }

      id = R.id.tv_city_tip;
      TextView tvCityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTip == null) {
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

      id = R.id.tv_company_tip;
      TextView tvCompanyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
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

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTip == null) {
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

      id = R.id.tv_position_tip;
      TextView tvPositionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTip == null) {
        break missingId;
      }

      id = R.id.tv_type_tips;
      TextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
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

      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // missing only the earliest is reported; for example, with both tv_name and tv_work_years
      // absent, the break happens at tv_name, id stays R.id.tv_name and that name ends up in the
      // message.
      id = R.id.tv_work_years_tip;
      TextView tvWorkYearsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearsTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly: many parameters share a type, so a swap would still compile but
      // bind the wrong view to a field.
      return new ActImprovingUserDataBinding((RelativeLayout) rootView, etChoiceCity,
          etChoiceWorkYears, etCompany, etName, etPhone, etPosition, itvChoiceCity,
          itvChoiceWorkYears, itvComplete, rlyChoiceCity, rlyChoiceWorkYears, rlyCity, rlyCompany,
          rlyName, rlyPhone, rlyPosition, rlyWorkYears, svContent, tvCity, tvCityError, tvCityTip,
          tvCompany, tvCompanyError, tvCompanyTip, tvConfirm, tvName, tvNameError, tvNameTip,
          tvPhone, tvPhoneError, tvPhoneTip, tvPosition, tvPositionError, tvPositionTip, tvTypeTips,
          tvTypeTitle, tvWorkYears, tvWorkYearsError, tvWorkYearsTip);
    }
    // getResourceName turns the integer ID into its package-qualified resource name so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at binding time rather than later, when a null field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
