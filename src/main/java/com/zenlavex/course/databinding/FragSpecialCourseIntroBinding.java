/*
 * Wraps the inflated frag_special_course_intro layout, whose root is a NestedScrollView, and
 * exposes six included layouts as their own binding objects plus five text views as fields.
 * inflate builds the tree and hands it to bind, and bind can also be used directly on an existing
 * tree. Every child is resolved by ID before the private constructor runs, and the first one
 * absent raises a NullPointerException carrying its resource name.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class FragSpecialCourseIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutCommonDetailCommentBinding layoutComment;

  @NonNull
  public final LayoutCommonCustomerServiceBinding layoutCs;

  @NonNull
  public final LayoutCommonDetailGroupBinding layoutGroup;

  @NonNull
  public final LayoutCommonDetailIntroBinding layoutIntro;

  @NonNull
  public final LayoutCommonDetailPriceBinding layoutPrice;

  @NonNull
  public final LayoutDetailPriceDescBinding layoutPriceDesc;

  /**
   * Refers to the root itself rather than a separate child, so nsv and getRoot() return the same
   * object.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvCourseDifficulty;

  @NonNull
  public final TextView tvCourseGuide;

  @NonNull
  public final TextView tvCourseScore;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLearnedNumber;

  /**
   * Private, so only bind can construct it, after every child has been checked.
   */
  private FragSpecialCourseIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCommonDetailCommentBinding layoutComment,
      @NonNull LayoutCommonCustomerServiceBinding layoutCs,
      @NonNull LayoutCommonDetailGroupBinding layoutGroup,
      @NonNull LayoutCommonDetailIntroBinding layoutIntro,
      @NonNull LayoutCommonDetailPriceBinding layoutPrice,
      @NonNull LayoutDetailPriceDescBinding layoutPriceDesc, @NonNull NestedScrollView nsv,
      @NonNull TextView tvCourseDifficulty, @NonNull TextView tvCourseGuide,
      @NonNull TextView tvCourseScore, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvLearnedNumber) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.layoutCs = layoutCs;
    this.layoutGroup = layoutGroup;
    this.layoutIntro = layoutIntro;
    this.layoutPrice = layoutPrice;
    this.layoutPriceDesc = layoutPriceDesc;
    this.nsv = nsv;
    this.tvCourseDifficulty = tvCourseDifficulty;
    this.tvCourseGuide = tvCourseGuide;
    this.tvCourseScore = tvCourseScore;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLearnedNumber = tvLearnedNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSpecialCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, because inflating with
   * attachment would return parent instead of the layout root. bind would then search the wrong
   * tree. parent must not be null when attachToParent is true, because parent.addView is called on
   * it.
   */
  @NonNull
  public static FragSpecialCourseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_special_course_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, and the first absent one ends binding. For instance, if
   * only tv_learned_number is missing, all six included layouts and four text views are found
   * first, and the exception then names that ID.
   */
  @NonNull
  public static FragSpecialCourseIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layout_comment;
      View layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }
      // Wrapping follows the null check directly, so each included binding is built only from a
      // view known to exist.
      LayoutCommonDetailCommentBinding binding_layoutComment = LayoutCommonDetailCommentBinding.bind(layoutComment);

      id = R.id.layout_cs;
      View layoutCs = ViewBindings.findChildViewById(rootView, id);
      if (layoutCs == null) {
        break missingId;
      }
      LayoutCommonCustomerServiceBinding binding_layoutCs = LayoutCommonCustomerServiceBinding.bind(layoutCs);

      id = R.id.layout_group;
      View layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }
      LayoutCommonDetailGroupBinding binding_layoutGroup = LayoutCommonDetailGroupBinding.bind(layoutGroup);

      id = R.id.layout_intro;
      View layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }
      LayoutCommonDetailIntroBinding binding_layoutIntro = LayoutCommonDetailIntroBinding.bind(layoutIntro);

      id = R.id.layout_price;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      LayoutCommonDetailPriceBinding binding_layoutPrice = LayoutCommonDetailPriceBinding.bind(layoutPrice);

      id = R.id.layout_price_desc;
      View layoutPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDesc == null) {
        break missingId;
      }
      LayoutDetailPriceDescBinding binding_layoutPriceDesc = LayoutDetailPriceDescBinding.bind(layoutPriceDesc);

      // The root is cast here rather than looked up, so nsv needs no null check. A root of another
      // type throws ClassCastException at this point, before the five text-view lookups that
      // follow.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.tv_course_difficulty;
      TextView tvCourseDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_course_guide;
      TextView tvCourseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGuide == null) {
        break missingId;
      }

      id = R.id.tv_course_score;
      TextView tvCourseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseScore == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_learned_number;
      TextView tvLearnedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedNumber == null) {
        break missingId;
      }

      return new FragSpecialCourseIntroBinding((NestedScrollView) rootView, binding_layoutComment,
          binding_layoutCs, binding_layoutGroup, binding_layoutIntro, binding_layoutPrice,
          binding_layoutPriceDesc, nsv, tvCourseDifficulty, tvCourseGuide, tvCourseScore,
          tvCourseTitle, tvLearnedNumber);
    }
    // Runs only after a break. id still holds the ID of the lookup that failed, which
    // getResourceName expands into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
