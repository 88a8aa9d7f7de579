/*
 * Holds typed references to the 43 required child views of a form layout whose root is a
 * RelativeLayout: entry fields, icon buttons, row containers, labels and tips. A holder is
 * obtained either by inflating the layout through one of the two inflate overloads or by calling
 * bind on an existing root; inflate always ends in bind. bind looks the views up one by one in a
 * fixed order and constructs the holder only after every lookup has succeeded. If any view is
 * missing, it throws a NullPointerException naming that view's resource, so callers never see a
 * partly bound holder.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.ClearEditText;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * The constructor is private, so bind is the only way to create an instance. Every public field is
 * final and set exactly once, so a holder always refers to the views of a single inflated root.
 */
public final class ActStudyImprovingStudentDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * etChoiceCity and etChoiceWorkYears are plain EditText, while the next five entry fields are
   * ClearEditText. If a layout edit swaps one kind for the other, the typed assignment in bind
   * fails with ClassCastException rather than the missing-view error.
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

  @NonNull
  public final ClearEditText etWechat;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvChoiceCity;

  @NonNull
  public final IconTextView itvChoiceWorkYears;

  @NonNull
  public final LinearLayout llyHeadTeacherTips;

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
  public final RelativeLayout rlyTitle;

  @NonNull
  public final RelativeLayout rlyWeChat;

  @NonNull
  public final RelativeLayout rlyWorkYears;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTip;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassName2;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTip;

  @NonNull
  public final TextView tvHeadTeacherName;

  @NonNull
  public final TextView tvIntroWords1;

  @NonNull
  public final TextView tvIntroWords2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTip;

  @NonNull
  public final TextView tvWorkYears;

  @NonNull
  public final TextView tvWorkYearsTip;

  /**
   * Bound as a plain View, so any view type that carries this id satisfies the lookup; only its
   * presence matters.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind. Adding a view
   * means changing all three places together. Because many parameters share a type, a misordered
   * argument still compiles but wires the wrong view to a field.
   */
  private ActStudyImprovingStudentDataBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etChoiceCity, @NonNull EditText etChoiceWorkYears,
      @NonNull ClearEditText etCompany, @NonNull ClearEditText etName,
      @NonNull ClearEditText etPhone, @NonNull ClearEditText etPosition,
      @NonNull ClearEditText etWechat, @NonNull IconTextView itvBack,
      @NonNull IconTextView itvChoiceCity, @NonNull IconTextView itvChoiceWorkYears,
      @NonNull LinearLayout llyHeadTeacherTips, @NonNull RelativeLayout rlyChoiceCity,
      @NonNull RelativeLayout rlyChoiceWorkYears, @NonNull RelativeLayout rlyCity,
      @NonNull RelativeLayout rlyCompany, @NonNull RelativeLayout rlyName,
      @NonNull RelativeLayout rlyPhone, @NonNull RelativeLayout rlyPosition,
      @NonNull RelativeLayout rlyTitle, @NonNull RelativeLayout rlyWeChat,
      @NonNull RelativeLayout rlyWorkYears, @NonNull NestedScrollView svContent,
      @NonNull TextView tvCity, @NonNull TextView tvCityTip, @NonNull TextView tvClassName,
      @NonNull TextView tvClassName2, @NonNull TextView tvCompany, @NonNull TextView tvCompanyTip,
      @NonNull TextView tvHeadTeacherName, @NonNull TextView tvIntroWords1,
      @NonNull TextView tvIntroWords2, @NonNull TextView tvName, @NonNull TextView tvNameTip,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTip, @NonNull TextView tvPosition,
      @NonNull TextView tvPositionTip, @NonNull TextView tvSave, @NonNull TextView tvWechat,
      @NonNull TextView tvWechatTip, @NonNull TextView tvWorkYears,
      @NonNull TextView tvWorkYearsTip, @NonNull View viewLine) {
    // Only stores references; no view is read or changed during construction.
    this.rootView = rootView;
    this.etChoiceCity = etChoiceCity;
    this.etChoiceWorkYears = etChoiceWorkYears;
    this.etCompany = etCompany;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPosition = etPosition;
    this.etWechat = etWechat;
    this.itvBack = itvBack;
    this.itvChoiceCity = itvChoiceCity;
    this.itvChoiceWorkYears = itvChoiceWorkYears;
    this.llyHeadTeacherTips = llyHeadTeacherTips;
    this.rlyChoiceCity = rlyChoiceCity;
    this.rlyChoiceWorkYears = rlyChoiceWorkYears;
    this.rlyCity = rlyCity;
    this.rlyCompany = rlyCompany;
    this.rlyName = rlyName;
    this.rlyPhone = rlyPhone;
    this.rlyPosition = rlyPosition;
    this.rlyTitle = rlyTitle;
    this.rlyWeChat = rlyWeChat;
    this.rlyWorkYears = rlyWorkYears;
    this.svContent = svContent;
    this.tvCity = tvCity;
    this.tvCityTip = tvCityTip;
    this.tvClassName = tvClassName;
    this.tvClassName2 = tvClassName2;
    this.tvCompany = tvCompany;
    this.tvCompanyTip = tvCompanyTip;
    this.tvHeadTeacherName = tvHeadTeacherName;
    this.tvIntroWords1 = tvIntroWords1;
    this.tvIntroWords2 = tvIntroWords2;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvPhone = tvPhone;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPosition = tvPosition;
    this.tvPositionTip = tvPositionTip;
    this.tvSave = tvSave;
    this.tvWechat = tvWechat;
    this.tvWechatTip = tvWechatTip;
    this.tvWorkYears = tvWorkYears;
    this.tvWorkYearsTip = tvWorkYearsTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStudyImprovingStudentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyImprovingStudentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater never adds the view itself; parent,
    // when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.act_study_improving_student_data, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the same root in both cases. parent must be
      // non-null whenever attachToParent is true, otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyImprovingStudentDataBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and identifies the
    // lookup that failed.
    int id;
    // The labelled block is a single exit for every failed lookup: each null check breaks out to
    // the shared error code instead of repeating the throw. Lookups run in a fixed order and stop
    // at the first miss, so only one id is ever reported. For example, if both tv_name and
    // view_line are absent, the message names tv_name.
    missingId: {
      id = R.id.et_choice_city;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id. The result is assigned to the declared type, so a view of
      // another class under this id throws ClassCastException here.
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

      id = R.id.et_wechat;
      ClearEditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.itv_back;
      // The three IconTextView lookups follow the same rule: a TextView placed under one of these
      // ids would fail the cast, not the null check.
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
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

      id = R.id.lly_head_teacher_tips;
      // A LinearLayout is required here; changing this container to another layout type in the
      // resource breaks binding at this step.
      LinearLayout llyHeadTeacherTips = ViewBindings.findChildViewById(rootView, id);
      if (llyHeadTeacherTips == null) {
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

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.rly_we_chat;
      RelativeLayout rlyWeChat = ViewBindings.findChildViewById(rootView, id);
      if (rlyWeChat == null) {
        break missingId;
      }

      id = R.id.rly_work_years;
      RelativeLayout rlyWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (rlyWorkYears == null) {
        break missingId;
      }

      id = R.id.sv_content;
      // The scroll container is looked up like any other child, so it must sit below the root
      // RelativeLayout rather than be the root itself.
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_tip;
      TextView tvCityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTip == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name2;
      // tv_class_name and tv_class_name2 are separate ids bound to separate fields, and both must
      // exist for binding to succeed.
      TextView tvClassName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName2 == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_tip;
      TextView tvCompanyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTip == null) {
        break missingId;
      }

      id = R.id.tv_head_teacher_name;
      TextView tvHeadTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_intro_words1;
      TextView tvIntroWords1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroWords1 == null) {
        break missingId;
      }

      id = R.id.tv_intro_words2;
      TextView tvIntroWords2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroWords2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_position_tip;
      TextView tvPositionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // The save label is required like the rest; removing it from the layout makes every bind
      // call fail at this point with its name in the message.
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_tip;
      TextView tvWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatTip == null) {
        break missingId;
      }

      id = R.id.tv_work_years;
      TextView tvWorkYears = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYears == null) {
        break missingId;
      }

      id = R.id.tv_work_years_tip;
      TextView tvWorkYearsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearsTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Last lookup in the chain. Reaching the constructor below means all 43 children were found.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has passed; a root that is not a
      // RelativeLayout then throws ClassCastException instead of the missing-view error.
      return new ActStudyImprovingStudentDataBinding((RelativeLayout) rootView, etChoiceCity,
          etChoiceWorkYears, etCompany, etName, etPhone, etPosition, etWechat, itvBack, itvChoiceCity,
          itvChoiceWorkYears, llyHeadTeacherTips, rlyChoiceCity, rlyChoiceWorkYears, rlyCity,
          rlyCompany, rlyName, rlyPhone, rlyPosition, rlyTitle, rlyWeChat, rlyWorkYears, svContent,
          tvCity, tvCityTip, tvClassName, tvClassName2, tvCompany, tvCompanyTip, tvHeadTeacherName,
          tvIntroWords1, tvIntroWords2, tvName, tvNameTip, tvPhone, tvPhoneTip, tvPosition,
          tvPositionTip, tvSave, tvWechat, tvWechatTip, tvWorkYears, tvWorkYearsTip, viewLine);
    }
    // Resource names use the package:type/entry form, so a missing tv_save yields a message ending
    // in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of inflate or bind need no null check on the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
