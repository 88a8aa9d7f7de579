/*
 * Gives typed access to the act_course_call_status layout: its ConstraintLayout root and thirteen
 * child views. Either inflate overload builds the view tree without attaching it and passes it to
 * bind. bind looks up each child by id in a fixed order, then passes all of them to the private
 * constructor. If any lookup returns null, bind stops at that child and throws with its resource
 * name, so a binding object exists only when every view was found.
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

public final class ActCourseCallStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding interface returns it with its
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyCallStatus;

  @NonNull
  public final ConstraintLayout clyCourseInfo;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final RecyclerView rcyCall;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvAttentionWeChat;

  @NonNull
  public final TextView tvCallLastCount;

  @NonNull
  public final TextView tvCallRule;

  @NonNull
  public final TextView tvCallRuleInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvShareCall;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each field can be marked
   * non-null.
   */
  private ActCourseCallStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyCallStatus, @NonNull ConstraintLayout clyCourseInfo,
      @NonNull IconTextView itvBack, @NonNull RecyclerView rcyCall,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvAttentionWeChat,
      @NonNull TextView tvCallLastCount, @NonNull TextView tvCallRule,
      @NonNull TextView tvCallRuleInfo, @NonNull TextView tvCourseName,
      @NonNull TextView tvShareCall, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherTag) {
    this.rootView = rootView;
    this.clyCallStatus = clyCallStatus;
    this.clyCourseInfo = clyCourseInfo;
    this.itvBack = itvBack;
    this.rcyCall = rcyCall;
    this.rivCover = rivCover;
    this.tvAttentionWeChat = tvAttentionWeChat;
    this.tvCallLastCount = tvCallLastCount;
    this.tvCallRule = tvCallRule;
    this.tvCallRuleInfo = tvCallRuleInfo;
    this.tvCourseName = tvCourseName;
    this.tvShareCall = tvShareCall;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own top view rather than the
    // parent; attaching is done by hand next, and bind receives the layout root it casts at the
    // end.
    View root = inflater.inflate(R.layout.act_course_call_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseCallStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run top to bottom. For example, if tv_call_rule is absent, id still holds that
    // constant when the break fires, and the eight lookups before it have already succeeded, so
    // the message names the first missing view.
    missingId: {
      id = R.id.cly_call_status;
      ConstraintLayout clyCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (clyCallStatus == null) {
        break missingId;
      }

      id = R.id.cly_course_info;
      ConstraintLayout clyCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clyCourseInfo == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.rcy_call;
      RecyclerView rcyCall = ViewBindings.findChildViewById(rootView, id);
      if (rcyCall == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_attention_we_chat;
      TextView tvAttentionWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionWeChat == null) {
        break missingId;
      }

      id = R.id.tv_call_last_count;
      TextView tvCallLastCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLastCount == null) {
        break missingId;
      }

      id = R.id.tv_call_rule;
      TextView tvCallRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRule == null) {
        break missingId;
      }

      id = R.id.tv_call_rule_info;
      TextView tvCallRuleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRuleInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_share_call;
      TextView tvShareCall = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCall == null) {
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

      // The cast assumes the layout's top-level view is a ConstraintLayout; another root type
      // would throw ClassCastException here.
      return new ActCourseCallStatusBinding((ConstraintLayout) rootView, clyCallStatus,
          clyCourseInfo, itvBack, rcyCall, rivCover, tvAttentionWeChat, tvCallLastCount,
          tvCallRule, tvCallRuleInfo, tvCourseName, tvShareCall, tvTeacherName, tvTeacherTag);
    }
    // Reached only through a break; getResourceName turns the remembered numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
