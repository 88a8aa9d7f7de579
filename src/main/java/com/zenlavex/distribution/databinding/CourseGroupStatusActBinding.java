/*
 * Binds the course_group_status_act layout, whose ConstraintLayout root holds course-info and
 * group-status sections, a back icon, a group RecyclerView, a cover image and a set of text views.
 * The inflate overloads inflate the layout detached, optionally add it to a parent, and pass the
 * root to bind. bind resolves fourteen child ids in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Unlike the offline form binding, the root here has no separate public field; only getRoot
 * returns it. All public fields are final and non-null.
 */
public final class CourseGroupStatusActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clyCourseInfo;

  @NonNull
  public final ConstraintLayout clyGroupStatus;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final RecyclerView rcyGroup;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvAttentionWeChat;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvGroupLastCount;

  @NonNull
  public final TextView tvGroupRule;

  @NonNull
  public final TextView tvGroupRuleInfo;

  @NonNull
  public final TextView tvShareGroup;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  /**
   * Private constructor: instances exist only through bind, which has already checked every
   * argument for null.
   */
  private CourseGroupStatusActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyCourseInfo, @NonNull ConstraintLayout clyGroupStatus,
      @NonNull IconTextView itvBack, @NonNull RecyclerView rcyGroup,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvAttentionWeChat,
      @NonNull TextView tvCountDown, @NonNull TextView tvCourseName,
      @NonNull TextView tvGroupLastCount, @NonNull TextView tvGroupRule,
      @NonNull TextView tvGroupRuleInfo, @NonNull TextView tvShareGroup,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherTag) {
    this.root = rootView;
    this.clyCourseInfo = clyCourseInfo;
    this.clyGroupStatus = clyGroupStatus;
    this.itvBack = itvBack;
    this.rcyGroup = rcyGroup;
    this.rivCover = rivCover;
    this.tvAttentionWeChat = tvAttentionWeChat;
    this.tvCountDown = tvCountDown;
    this.tvCourseName = tvCourseName;
    this.tvGroupLastCount = tvGroupLastCount;
    this.tvGroupRule = tvGroupRule;
    this.tvGroupRuleInfo = tvGroupRuleInfo;
    this.tvShareGroup = tvShareGroup;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseGroupStatusActBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseGroupStatusActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps attachment in this method, so both cases add the
    // view first and then bind it.
    View root = inflater.inflate(R.layout.course_group_status_act, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseGroupStatusActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Only the first absent id in this order is reported. With both rcy_group and tv_teacher_tag
    // missing, the message names rcy_group.
    missingId: {
      id = R.id.cly_course_info;
      ConstraintLayout clyCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clyCourseInfo == null) {
        break missingId;
      }

      id = R.id.cly_group_status;
      ConstraintLayout clyGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (clyGroupStatus == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.rcy_group;
      RecyclerView rcyGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcyGroup == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      // The generic lookup is cast to RoundedImageView on assignment, so a view of another class
      // at riv_cover throws ClassCastException instead of being reported as missing.
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_attention_we_chat;
      TextView tvAttentionWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionWeChat == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_group_last_count;
      TextView tvGroupLastCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLastCount == null) {
        break missingId;
      }

      id = R.id.tv_group_rule;
      TextView tvGroupRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRule == null) {
        break missingId;
      }

      id = R.id.tv_group_rule_info;
      TextView tvGroupRuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupRuleInfo == null) {
        break missingId;
      }

      id = R.id.tv_share_group;
      TextView tvShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroup == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tag;
      TextView tvTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTag == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException, but only after all fourteen children were found.
      return new CourseGroupStatusActBinding((ConstraintLayout) rootView, clyCourseInfo,
          clyGroupStatus, itvBack, rcyGroup, rivCover, tvAttentionWeChat, tvCountDown, tvCourseName,
          tvGroupLastCount, tvGroupRule, tvGroupRuleInfo, tvShareGroup, tvTeacherName, tvTeacherTag);
    }
    // id still holds the value of the lookup that failed. getResourceName turns it into
    // package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
