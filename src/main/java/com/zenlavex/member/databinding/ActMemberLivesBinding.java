/*
 * Binds the act_member_lives layout, a LinearLayout root that holds a TabLayout and a ViewPager2,
 * both exposed as final fields. Instances come from inflate or bind. bind checks tab_live_type
 * first and then vp_live, and builds the object only if both are present.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.member.R;

public final class ActMemberLivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLiveType;

  @NonNull
  public final ViewPager2 vpLive;

  private ActMemberLivesBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLiveType, @NonNull ViewPager2 vpLive) {
    this.rootView = rootView;
    this.tabLiveType = tabLiveType;
    this.vpLive = vpLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMemberLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the value given to bind is always the
    // inflated layout itself, never the parent.
    View root = inflater.inflate(R.layout.act_member_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberLivesBinding bind(@NonNull View rootView) {
    // id keeps the ID of the view being looked up, so a missing one can be reported.
    int id;
    // If tab_live_type is absent, id still holds R.id.tab_live_type when the break leaves this
    // block. The message then names that view, and vp_live is never searched.
    missingId: {
      id = R.id.tab_live_type;
      TabLayout tabLiveType = ViewBindings.findChildViewById(rootView, id);
      if (tabLiveType == null) {
        break missingId;
      }

      id = R.id.vp_live;
      ViewPager2 vpLive = ViewBindings.findChildViewById(rootView, id);
      if (vpLive == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ActMemberLivesBinding((LinearLayout) rootView, tabLiveType, vpLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
