/*
 * Binds the include_study_evaluate layout to typed fields: a text input, a tag flow, two star
 * bars, two text views and several nested linear sections. Both inflate overloads end in bind.
 * bind looks up eleven children one by one in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. The root itself fills the llyEvaluate field, so that
 * field and getRoot() refer to the same view.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.StarBar;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Fields are final and assigned once, so an instance stays tied to the views found at bind time;
 * binding a new root needs a new instance.
 */
public final class IncludeStudyEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEvaluateIntro;

  @NonNull
  public final TagFlowLayout flowLayoutTag;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final LinearLayout llyAgainStudy;

  /**
   * Same object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout llyEvaluate;

  @NonNull
  public final LinearLayout llyEvaluateContent;

  @NonNull
  public final LinearLayout llyEvaluateOk;

  @NonNull
  public final LinearLayout llyEvaluateResult;

  @NonNull
  public final StarBar starBarQuality;

  @NonNull
  public final StarBar starBarTeaching;

  @NonNull
  public final TextView tvStudyNext;

  @NonNull
  public final TextView tvSubmitEvaluate;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private IncludeStudyEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEvaluateIntro, @NonNull TagFlowLayout flowLayoutTag,
      @NonNull IconTextView itvClose, @NonNull LinearLayout llyAgainStudy,
      @NonNull LinearLayout llyEvaluate, @NonNull LinearLayout llyEvaluateContent,
      @NonNull LinearLayout llyEvaluateOk, @NonNull LinearLayout llyEvaluateResult,
      @NonNull StarBar starBarQuality, @NonNull StarBar starBarTeaching,
      @NonNull TextView tvStudyNext, @NonNull TextView tvSubmitEvaluate) {
    this.rootView = rootView;
    this.etEvaluateIntro = etEvaluateIntro;
    this.flowLayoutTag = flowLayoutTag;
    this.itvClose = itvClose;
    this.llyAgainStudy = llyAgainStudy;
    this.llyEvaluate = llyEvaluate;
    this.llyEvaluateContent = llyEvaluateContent;
    this.llyEvaluateOk = llyEvaluateOk;
    this.llyEvaluateResult = llyEvaluateResult;
    this.starBarQuality = starBarQuality;
    this.starBarTeaching = starBarTeaching;
    this.tvStudyNext = tvStudyNext;
    this.tvSubmitEvaluate = tvSubmitEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStudyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStudyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the
    // layout root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_study_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStudyEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id set to
    // the first missing view. Example: if itv_close is absent, the first two lookups pass, id
    // equals R.id.itv_close, and the message names that id.
    missingId: {
      id = R.id.et_evaluate_intro;
      EditText etEvaluateIntro = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluateIntro == null) {
        break missingId;
      }

      id = R.id.flow_layout_tag;
      TagFlowLayout flowLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTag == null) {
        break missingId;
      }

      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.lly_again_study;
      LinearLayout llyAgainStudy = ViewBindings.findChildViewById(rootView, id);
      if (llyAgainStudy == null) {
        break missingId;
      }

      // No lookup here. The cast fails with ClassCastException if the layout root is not a
      // LinearLayout, before the remaining children are searched.
      LinearLayout llyEvaluate = (LinearLayout) rootView;

      id = R.id.lly_evaluate_content;
      LinearLayout llyEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (llyEvaluateContent == null) {
        break missingId;
      }

      id = R.id.lly_evaluate_ok;
      LinearLayout llyEvaluateOk = ViewBindings.findChildViewById(rootView, id);
      if (llyEvaluateOk == null) {
        break missingId;
      }

      id = R.id.lly_evaluate_result;
      LinearLayout llyEvaluateResult = ViewBindings.findChildViewById(rootView, id);
      if (llyEvaluateResult == null) {
        break missingId;
      }

      id = R.id.star_bar_quality;
      StarBar starBarQuality = ViewBindings.findChildViewById(rootView, id);
      if (starBarQuality == null) {
        break missingId;
      }

      id = R.id.star_bar_teaching;
      StarBar starBarTeaching = ViewBindings.findChildViewById(rootView, id);
      if (starBarTeaching == null) {
        break missingId;
      }

      id = R.id.tv_study_next;
      TextView tvStudyNext = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNext == null) {
        break missingId;
      }

      id = R.id.tv_submit_evaluate;
      TextView tvSubmitEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitEvaluate == null) {
        break missingId;
      }

      return new IncludeStudyEvaluateBinding((LinearLayout) rootView, etEvaluateIntro, flowLayoutTag,
          itvClose, llyAgainStudy, llyEvaluate, llyEvaluateContent, llyEvaluateOk,
          llyEvaluateResult, starBarQuality, starBarTeaching, tvStudyNext, tvSubmitEvaluate);
    }
    // Resolves the numeric id to a name of the form package:id/entry so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
