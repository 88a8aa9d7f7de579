/*
 * Binds the views of the act_offline_group_status layout, including a RecyclerView and several
 * text views, into typed public fields. The inflate overloads create the tree and hand its root to
 * bind. bind looks up nine required children in a fixed order and stops at the first missing one.
 * When a view is missing, it reports the id through a NullPointerException instead of returning a
 * partly filled binding. Construction is private, so an instance exists only when every field
 * refers to a found view.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActOfflineGroupStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final ImageView ivOffline;

  @NonNull
  public final RecyclerView rcyGroup;

  @NonNull
  public final TextView tvAttentionWeChat;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGroupBuyRule;

  @NonNull
  public final TextView tvLastCountTips;

  @NonNull
  public final TextView tvReadyCountTips;

  @NonNull
  public final TextView tvShareGroup;

  /**
   * Reached only through bind, once each of the nine views has been found.
   */
  private ActOfflineGroupStatusBinding(@NonNull NestedScrollView root,
      @NonNull IconTextView itvBack, @NonNull ImageView ivOffline, @NonNull RecyclerView rcyGroup,
      @NonNull TextView tvAttentionWeChat, @NonNull TextView tvCountDown,
      @NonNull TextView tvGroupBuyRule, @NonNull TextView tvLastCountTips,
      @NonNull TextView tvReadyCountTips, @NonNull TextView tvShareGroup) {
    this.root = root;
    this.itvBack = itvBack;
    this.ivOffline = ivOffline;
    this.rcyGroup = rcyGroup;
    this.tvAttentionWeChat = tvAttentionWeChat;
    this.tvCountDown = tvCountDown;
    this.tvGroupBuyRule = tvGroupBuyRule;
    this.tvLastCountTips = tvLastCountTips;
    this.tvReadyCountTips = tvReadyCountTips;
    this.tvShareGroup = tvShareGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActOfflineGroupStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no container and not attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOfflineGroupStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is deferred to the
    // addView call below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.act_offline_group_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached, so lookups depend only on the
    // inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActOfflineGroupStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets one throw serve all nine lookups. A break leaves id holding the last
    // id tried, which is the one that was not found.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_offline;
      ImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.rcy_group;
      // findChildViewById is generic, so the result is cast to RecyclerView on assignment. A view
      // with this id but another class would raise ClassCastException rather than return null.
      RecyclerView rcyGroup = ViewBindings.findChildViewById(rootView, id);
      if (rcyGroup == null) {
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

      id = R.id.tv_group_buy_rule;
      TextView tvGroupBuyRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBuyRule == null) {
        break missingId;
      }

      id = R.id.tv_last_count_tips;
      TextView tvLastCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCountTips == null) {
        break missingId;
      }

      id = R.id.tv_ready_count_tips;
      TextView tvReadyCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyCountTips == null) {
        break missingId;
      }

      id = R.id.tv_share_group;
      TextView tvShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroup == null) {
        break missingId;
      }

      // All nine references are non-null at this point. The root is cast on the assumption that
      // the layout's top element is a NestedScrollView.
      return new ActOfflineGroupStatusBinding((NestedScrollView) rootView, itvBack, ivOffline,
          rcyGroup, tvAttentionWeChat, tvCountDown, tvGroupBuyRule, tvLastCountTips,
          tvReadyCountTips, tvShareGroup);
    }
    // Reached only after a break, so id is the failed lookup's resource. For example, a missing
    // tv_share_group yields a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
