/*
 * Gives typed access to the act_invite_reward layout under a LinearLayout root: a
 * TabPageIndicator, a back IconTextView and a ViewPager. Inflating delegates to bind, which
 * resolves each id in turn. If one is missing, bind throws with that view's name, so it never
 * returns a partly filled binding.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActInviteRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final ViewPager vpInvite;

  /**
   * Only bind reaches this constructor, once all three views are found.
   */
  private ActInviteRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TabPageIndicator indicator, @NonNull IconTextView itvBack,
      @NonNull ViewPager vpInvite) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.itvBack = itvBack;
    this.vpInvite = vpInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInviteRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's top view; adding it to the parent happens
    // afterwards when requested.
    View root = inflater.inflate(R.layout.act_invite_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteRewardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups go indicator, itv_back, vp_invite. The first null leaves id at that view's constant
    // and jumps past the return.
    missingId: {
      id = R.id.indicator;
      TabPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.vp_invite;
      ViewPager vpInvite = ViewBindings.findChildViewById(rootView, id);
      if (vpInvite == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the declared rootView type.
      return new ActInviteRewardBinding((LinearLayout) rootView, indicator, itvBack, vpInvite);
    }
    // Turns the id of the missing view into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
