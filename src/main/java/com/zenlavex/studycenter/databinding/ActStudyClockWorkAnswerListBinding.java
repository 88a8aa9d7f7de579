/*
 * Gives typed access to the views of the act_study_clock_work_answer_list layout. Both inflate
 * overloads read the layout, add it to a parent only on request, and pass it to bind, the only
 * path to the private constructor. bind resolves fifteen child ids in a fixed order and throws on
 * the first one it cannot find, so an instance exists only when every field is non-null. The root
 * must be a RelativeLayout, because bind casts it before constructing the binding.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class ActStudyClockWorkAnswerListBinding implements ViewBinding {
  /**
   * Root view of the layout, kept private and exposed only through getRoot, which returns the
   * concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Each public view field is assigned once in the constructor from a lookup in bind and, being
   * final, never changes, so holders can keep them for the binding's lifetime.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvShareWork;

  @NonNull
  public final IconTextView itvType;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout llyToolbar;

  @NonNull
  public final RelativeLayout rlyTopInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommitNum;

  @NonNull
  public final TextView tvLookTitleDetail;

  @NonNull
  public final TextView tvReferenceAnswer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final View viewHeaderBottom;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private ActStudyClockWorkAnswerListBinding(@NonNull RelativeLayout root,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvShareWork,
      @NonNull IconTextView itvType, @NonNull ImageView ivTop, @NonNull RelativeLayout llyToolbar,
      @NonNull RelativeLayout rlyTopInfo, @NonNull Toolbar toolbar, @NonNull TextView tvCommitNum,
      @NonNull TextView tvLookTitleDetail, @NonNull TextView tvReferenceAnswer,
      @NonNull TextView tvTitle, @NonNull TextView tvWorkTitle, @NonNull View viewHeaderBottom) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.itvBack = itvBack;
    this.itvShareWork = itvShareWork;
    this.itvType = itvType;
    this.ivTop = ivTop;
    this.llyToolbar = llyToolbar;
    this.rlyTopInfo = rlyTopInfo;
    this.toolbar = toolbar;
    this.tvCommitNum = tvCommitNum;
    this.tvLookTitleDetail = tvLookTitleDetail;
    this.tvReferenceAnswer = tvReferenceAnswer;
    this.tvTitle = tvTitle;
    this.tvWorkTitle = tvWorkTitle;
    this.viewHeaderBottom = viewHeaderBottom;
  }

  /**
   * Returns the RelativeLayout the binding was built on; after inflate this is the inflated layout
   * root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout_* attributes into LayoutParams,
   * and the caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static ActStudyClockWorkAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyClockWorkAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachToParent is true: the parent is still used so
    // LayoutInflater can build matching LayoutParams, and attaching is done separately below so
    // the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.act_study_clock_work_answer_list, parent, false);
    // If attachToParent is true and parent is null, this fails at addView, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order, and the first absent id stops the
   * search. Example: if both tv_title and toolbar are missing, toolbar is reported because it is
   * checked earlier.
   */
  @NonNull
  public static ActStudyClockWorkAnswerListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_share_work;
      IconTextView itvShareWork = ViewBindings.findChildViewById(rootView, id);
      if (itvShareWork == null) {
        break missingId;
      }

      id = R.id.itv_type;
      IconTextView itvType = ViewBindings.findChildViewById(rootView, id);
      if (itvType == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lly_toolbar;
      RelativeLayout llyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbar == null) {
        break missingId;
      }

      id = R.id.rly_top_info;
      RelativeLayout rlyTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlyTopInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_commit_num;
      TextView tvCommitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitNum == null) {
        break missingId;
      }

      id = R.id.tv_look_title_detail;
      TextView tvLookTitleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTitleDetail == null) {
        break missingId;
      }

      id = R.id.tv_reference_answer;
      TextView tvReferenceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.view_header_bottom;
      View viewHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child id was found.
      return new ActStudyClockWorkAnswerListBinding((RelativeLayout) rootView, appBar,
          collapsingToolbar, itvBack, itvShareWork, itvType, ivTop, llyToolbar, rlyTopInfo, toolbar,
          tvCommitNum, tvLookTitleDetail, tvReferenceAnswer, tvTitle, tvWorkTitle,
          viewHeaderBottom);
    }
    // Reached only through a break, so id still holds the id that was tried last, which is the
    // missing one; getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout lacking any listed id fails at bind time instead of yielding a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
