/*
 * Holds typed references to the views of the head teacher's WeChat layout. inflate creates
 * R.layout.act_add_head_teacher_we_chat and passes the root to bind. bind looks up each required
 * id below the root in turn and either builds the binding or throws, naming the first id not
 * found. bind can also be called on a root inflated elsewhere, and getRoot returns that
 * RelativeLayout root.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * Binding for R.layout.act_add_head_teacher_we_chat: the head teacher's WeChat QR code, id and remark, with the button into the class.
 */
public final class ActAddHeadTeacherWeChatBinding implements ViewBinding {
  /**
   * The root that bind was given; getRoot is its only accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.itv_back. Each public field below is filled from the id of the same name in
   * snake case, and none is null once bind returns.
   */
  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final ImageView ivWeChatCode;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAddWeChatTips;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassName2;

  @NonNull
  public final TextView tvCopyRemarks;

  @NonNull
  public final TextView tvCopyWeChat;

  @NonNull
  public final TextView tvGoClass;

  @NonNull
  public final TextView tvRemarksTips;

  @NonNull
  public final TextView tvWeChatTips;

  /**
   * Typed as a plain View, so any view type with R.id.view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create a binding, and every reference passed here has
   * already been found.
   */
  private ActAddHeadTeacherWeChatBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvBack,
      @NonNull ImageView ivWeChatCode,
      @NonNull RelativeLayout rlyTitle,
      @NonNull NestedScrollView svContent,
      @NonNull TextView tvAddWeChatTips,
      @NonNull TextView tvClassName,
      @NonNull TextView tvClassName2,
      @NonNull TextView tvCopyRemarks,
      @NonNull TextView tvCopyWeChat,
      @NonNull TextView tvGoClass,
      @NonNull TextView tvRemarksTips,
      @NonNull TextView tvWeChatTips,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.ivWeChatCode = ivWeChatCode;
    this.rlyTitle = rlyTitle;
    this.svContent = svContent;
    this.tvAddWeChatTips = tvAddWeChatTips;
    this.tvClassName = tvClassName;
    this.tvClassName2 = tvClassName2;
    this.tvCopyRemarks = tvCopyRemarks;
    this.tvCopyWeChat = tvCopyWeChat;
    this.tvGoClass = tvGoClass;
    this.tvRemarksTips = tvRemarksTips;
    this.tvWeChatTips = tvWeChatTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddHeadTeacherWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddHeadTeacherWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so a parent still supplies layout
    // params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_add_head_teacher_we_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActAddHeadTeacherWeChatBinding bind(@NonNull View rootView) {
    // The first id not found in the layout is named in the exception below.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id at the missing
    // view.
    missingId: {
      id = R.id.itv_back;
      // findChildViewById searches the views below rootView, not rootView itself.
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_code;
      ImageView ivWeChatCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatCode == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_add_we_chat_tips;
      TextView tvAddWeChatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWeChatTips == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name2;
      TextView tvClassName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName2 == null) {
        break missingId;
      }

      id = R.id.tv_copy_remarks;
      TextView tvCopyRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRemarks == null) {
        break missingId;
      }

      id = R.id.tv_copy_we_chat;
      TextView tvCopyWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWeChat == null) {
        break missingId;
      }

      id = R.id.tv_go_class;
      TextView tvGoClass = ViewBindings.findChildViewById(rootView, id);
      if (tvGoClass == null) {
        break missingId;
      }

      id = R.id.tv_remarks_tips;
      TextView tvRemarksTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksTips == null) {
        break missingId;
      }

      id = R.id.tv_we_chat_tips;
      TextView tvWeChatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a RelativeLayout or the
      // cast throws.
      return new ActAddHeadTeacherWeChatBinding((RelativeLayout) rootView,
          itvBack,
          ivWeChatCode,
          rlyTitle,
          svContent,
          tvAddWeChatTips,
          tvClassName,
          tvClassName2,
          tvCopyRemarks,
          tvCopyWeChat,
          tvGoClass,
          tvRemarksTips,
          tvWeChatTips,
          viewLine);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
