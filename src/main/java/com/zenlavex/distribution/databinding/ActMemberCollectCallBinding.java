/*
 * Gives typed access to the root RelativeLayout and ten child views of the act_member_collect_call
 * layout. Both inflate overloads inflate that layout and hand its root to bind. bind resolves
 * every child by id and builds the object only if all are present; otherwise it throws with the
 * name of the first missing id. Fields are final and set once by the private constructor, so an
 * instance stays tied to the one view tree it was bound to.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActMemberCollectCallBinding implements ViewBinding {
  /**
   * Always the view handed to bind, cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Each public child field is non-null after construction, because bind never reaches the
   * constructor when a lookup returns null.
   */
  @NonNull
  public final CircleImageView civMyAvatar;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final RecyclerView rcyCall;

  @NonNull
  public final TextView tvAttentionWeChat;

  @NonNull
  public final TextView tvCallLastCount;

  @NonNull
  public final TextView tvCallReadyCount;

  @NonNull
  public final TextView tvCallRule;

  @NonNull
  public final TextView tvMemberIntro;

  @NonNull
  public final TextView tvShareCall;

  /**
   * Private, so the only way in is bind, which has already null-checked every argument.
   */
  private ActMemberCollectCallBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView civMyAvatar, @NonNull IconTextView itvBack,
      @NonNull ImageView ivTopImg, @NonNull RecyclerView rcyCall,
      @NonNull TextView tvAttentionWeChat, @NonNull TextView tvCallLastCount,
      @NonNull TextView tvCallReadyCount, @NonNull TextView tvCallRule,
      @NonNull TextView tvMemberIntro, @NonNull TextView tvShareCall) {
    this.root = root;
    this.civMyAvatar = civMyAvatar;
    this.itvBack = itvBack;
    this.ivTopImg = ivTopImg;
    this.rcyCall = rcyCall;
    this.tvAttentionWeChat = tvAttentionWeChat;
    this.tvCallLastCount = tvCallLastCount;
    this.tvCallReadyCount = tvCallReadyCount;
    this.tvCallRule = tvCallRule;
    this.tvMemberIntro = tvMemberIntro;
    this.tvShareCall = tvShareCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMemberCollectCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberCollectCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, which leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.act_member_collect_call, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberCollectCallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // A break leaves this labeled block, skips the return and reaches the throw after it;
    // finishing the block means all ten lookups succeeded.
    missingId: {
      id = R.id.civ_my_avatar;
      // The result is cast to CircleImageView on assignment, so a view with this id but another
      // class throws ClassCastException rather than taking the break.
      CircleImageView civMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civMyAvatar == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_top_img;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.rcy_call;
      RecyclerView rcyCall = ViewBindings.findChildViewById(rootView, id);
      if (rcyCall == null) {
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

      id = R.id.tv_call_ready_count;
      TextView tvCallReadyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCallReadyCount == null) {
        break missingId;
      }

      // Order matters for the message: with tv_call_rule and tv_share_call both absent,
      // tv_call_rule is checked first and is the id reported.
      id = R.id.tv_call_rule;
      TextView tvCallRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRule == null) {
        break missingId;
      }

      id = R.id.tv_member_intro;
      TextView tvMemberIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberIntro == null) {
        break missingId;
      }

      id = R.id.tv_share_call;
      TextView tvShareCall = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCall == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even after every
      // child was found.
      return new ActMemberCollectCallBinding((RelativeLayout) rootView, civMyAvatar, itvBack,
          ivTopImg, rcyCall, tvAttentionWeChat, tvCallLastCount, tvCallReadyCount, tvCallRule,
          tvMemberIntro, tvShareCall);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tv_call_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
