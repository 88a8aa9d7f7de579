/*
 * Gives typed access to the root LinearLayout and thirteen child views of the
 * act_member_group_status layout. These include a RecyclerView, a RelativeLayout title container
 * and nine text views. inflate creates the tree from that layout and forwards its root to bind,
 * which looks up each child by id in a fixed sequence. The instance is built only when every
 * lookup succeeds; the first failure ends binding with an exception naming that id.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActMemberGroupStatusBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvBack;

  /**
   * ivMemberType and tvMemberType are different views, bound from iv_member_type and
   * tv_member_type respectively.
   */
  @NonNull
  public final ImageView ivMemberType;

  @NonNull
  public final RecyclerView rcyMemberCollage;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final TextView tvAttentionWeChat;

  @NonNull
  public final TextView tvCollageBuyRule;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLastCountTips;

  @NonNull
  public final TextView tvMemberIntro;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvReadyCountTips;

  @NonNull
  public final TextView tvShareCollageBuy;

  @NonNull
  public final TextView tvSlog;

  /**
   * The order of these fourteen parameters must match bind's constructor call. Nine are TextView,
   * so a swap would compile and silently cross the references.
   */
  private ActMemberGroupStatusBinding(@NonNull LinearLayout root,
      @NonNull IconTextView itvBack, @NonNull ImageView ivMemberType,
      @NonNull RecyclerView rcyMemberCollage, @NonNull RelativeLayout rlyTitle,
      @NonNull TextView tvAttentionWeChat, @NonNull TextView tvCollageBuyRule,
      @NonNull TextView tvCountDown, @NonNull TextView tvLastCountTips,
      @NonNull TextView tvMemberIntro, @NonNull TextView tvMemberType,
      @NonNull TextView tvReadyCountTips, @NonNull TextView tvShareCollageBuy,
      @NonNull TextView tvSlog) {
    this.root = root;
    this.itvBack = itvBack;
    this.ivMemberType = ivMemberType;
    this.rcyMemberCollage = rcyMemberCollage;
    this.rlyTitle = rlyTitle;
    this.tvAttentionWeChat = tvAttentionWeChat;
    this.tvCollageBuyRule = tvCollageBuyRule;
    this.tvCountDown = tvCountDown;
    this.tvLastCountTips = tvLastCountTips;
    this.tvMemberIntro = tvMemberIntro;
    this.tvMemberType = tvMemberType;
    this.tvReadyCountTips = tvReadyCountTips;
    this.tvShareCollageBuy = tvShareCollageBuy;
    this.tvSlog = tvSlog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMemberGroupStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberGroupStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater only uses parent for layout params; the flag
    // below decides attachment.
    View root = inflater.inflate(R.layout.act_member_group_status, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberGroupStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // Any break exits this block before the return, so control reaches the throw with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_member_type;
      ImageView ivMemberType = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberType == null) {
        break missingId;
      }

      id = R.id.rcy_member_collage;
      RecyclerView rcyMemberCollage = ViewBindings.findChildViewById(rootView, id);
      if (rcyMemberCollage == null) {
        break missingId;
      }

      id = R.id.rly_title;
      // Assigning to a RelativeLayout variable casts the found view, so a rly_title view of
      // another class throws ClassCastException rather than breaking.
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_attention_we_chat;
      TextView tvAttentionWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionWeChat == null) {
        break missingId;
      }

      id = R.id.tv_collage_buy_rule;
      TextView tvCollageBuyRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCollageBuyRule == null) {
        break missingId;
      }

      // Checks run in this order, so a layout lacking both tv_count_down and tv_slog reports
      // tv_count_down.
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_last_count_tips;
      TextView tvLastCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCountTips == null) {
        break missingId;
      }

      id = R.id.tv_member_intro;
      TextView tvMemberIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberIntro == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      id = R.id.tv_ready_count_tips;
      TextView tvReadyCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyCountTips == null) {
        break missingId;
      }

      id = R.id.tv_share_collage_buy;
      TextView tvShareCollageBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCollageBuy == null) {
        break missingId;
      }

      id = R.id.tv_slog;
      TextView tvSlog = ViewBindings.findChildViewById(rootView, id);
      if (tvSlog == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActMemberGroupStatusBinding((LinearLayout) rootView, itvBack, ivMemberType,
          rcyMemberCollage, rlyTitle, tvAttentionWeChat, tvCollageBuyRule, tvCountDown,
          tvLastCountTips, tvMemberIntro, tvMemberType, tvReadyCountTips, tvShareCollageBuy, tvSlog);
    }
    // getResourceName maps the int id to its package:type/entry name, such as one ending in
    // id/tv_slog, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
