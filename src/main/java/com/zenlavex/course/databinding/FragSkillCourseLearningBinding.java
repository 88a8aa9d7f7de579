/*
 * Holds typed references to the 14 required views of the frag_skill_course_learning layout, filled
 * in one pass over their IDs. Callers either inflate the layout through inflate, which then calls
 * bind, or call bind on a tree they already have; bind looks up each ID in a fixed order and
 * passes the results to the private constructor. Only one entry, layout_skill_header, is an
 * included sub-layout, and it is wrapped by calling its own binding class's bind. A missing view
 * stops the lookups and throws, naming the first absent ID.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * The same ID names, such as appbar or web_course_des, appear in the detail binding, but each
 * class looks them up in its own layout, so the two hold unrelated view instances.
 */
public final class FragSkillCourseLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvShare;

  /**
   * An included layout, reached through its own binding's fields rather than as a plain view.
   */
  @NonNull
  public final LayoutSkillCourseHeaderBinding layoutSkillHeader;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyConsult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvLearnedNumber;

  @NonNull
  public final TextView tvSkillCourseTitle;

  @NonNull
  public final TextView tvSkillCourseTitle2;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final OriginalWebView webCourseDes;

  private FragSkillCourseLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvShare,
      @NonNull LayoutSkillCourseHeaderBinding layoutSkillHeader, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyConsult, @NonNull Toolbar toolbar, @NonNull TextView tvCourseType,
      @NonNull TextView tvLearnedNumber, @NonNull TextView tvSkillCourseTitle,
      @NonNull TextView tvSkillCourseTitle2, @NonNull TextView tvStudy,
      @NonNull OriginalWebView webCourseDes) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.itvBack = itvBack;
    this.itvShare = itvShare;
    this.layoutSkillHeader = layoutSkillHeader;
    this.llyBottom = llyBottom;
    this.llyConsult = llyConsult;
    this.toolbar = toolbar;
    this.tvCourseType = tvCourseType;
    this.tvLearnedNumber = tvLearnedNumber;
    this.tvSkillCourseTitle = tvSkillCourseTitle;
    this.tvSkillCourseTitle2 = tvSkillCourseTitle2;
    this.tvStudy = tvStudy;
    this.webCourseDes = webCourseDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, which the fragment or caller is expected to display.
    return rootView;
  }

  @NonNull
  public static FragSkillCourseLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller decides where, and whether, to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSkillCourseLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.frag_skill_course_learning, parent, false);
    // With true, parent must not be null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree with the right IDs, but the root itself must be a ConstraintLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static FragSkillCourseLearningBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id unchanged, so the code after it knows which
    // of the 14 IDs was missing, always the earliest in lookup order.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.layout_skill_header;
      View layoutSkillHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillHeader == null) {
        break missingId;
      }
      // This call can itself throw for a view missing inside the header layout, before any of the
      // later IDs in this method are checked.
      LayoutSkillCourseHeaderBinding binding_layoutSkillHeader = LayoutSkillCourseHeaderBinding.bind(layoutSkillHeader);

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_consult;
      LinearLayout llyConsult = ViewBindings.findChildViewById(rootView, id);
      if (llyConsult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_learned_number;
      TextView tvLearnedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedNumber == null) {
        break missingId;
      }

      id = R.id.tv_skill_course_title;
      TextView tvSkillCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_skill_course_title2;
      TextView tvSkillCourseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillCourseTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.web_course_des;
      OriginalWebView webCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (webCourseDes == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only here, after all 14 lookups succeeded; a root of
      // another type throws ClassCastException.
      return new FragSkillCourseLearningBinding((ConstraintLayout) rootView, appbar,
          collapsingToolbar, itvBack, itvShare, binding_layoutSkillHeader, llyBottom, llyConsult,
          toolbar, tvCourseType, tvLearnedNumber, tvSkillCourseTitle, tvSkillCourseTitle2, tvStudy,
          webCourseDes);
    }
    // If, say, tv_study is missing, id holds R.id.tv_study and the resolved name ends in
    // id/tv_study.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so no caller ever sees a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
