/*
 * Binds the act_main layout, holding its tab strip and its ViewPager2 as typed fields. inflate
 * loads the layout detached, attaches it only on request, and then hands it to bind. bind finds
 * both children by id and fails with the name of the first one that is absent. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.startschool.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TabLayout tabFrag;

  @NonNull
  public final ViewPager2 vpMainFrag;

  private ActMainBinding(@NonNull ConstraintLayout root, @NonNull TabLayout tabFrag,
      @NonNull ViewPager2 vpMainFrag) {
    this.root = root;
    this.tabFrag = tabFrag;
    this.vpMainFrag = vpMainFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given parent layout params nor attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the optional addView below is the only place the
    // root joins a parent.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The tab strip is searched first, so if both children are absent the message names tab_frag
    // rather than vp_main_frag.
    missingId: {
      id = R.id.tab_frag;
      TabLayout tabFrag = ViewBindings.findChildViewById(rootView, id);
      if (tabFrag == null) {
        break missingId;
      }

      id = R.id.vp_main_frag;
      ViewPager2 vpMainFrag = ViewBindings.findChildViewById(rootView, id);
      if (vpMainFrag == null) {
        break missingId;
      }

      // Both children were found, so every constructor argument is non-null. The cast fails if the
      // root is not a ConstraintLayout.
      return new ActMainBinding((ConstraintLayout) rootView, tabFrag, vpMainFrag);
    }
    // Resolves the id left set by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
