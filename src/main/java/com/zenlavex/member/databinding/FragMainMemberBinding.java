/*
 * Wraps the frag_main_member layout so callers reach its fourteen named child views through typed
 * final fields instead of repeated id lookups. An instance is created in one of two ways: inflate
 * builds the view tree and hands its root to bind, or a caller passes an existing root straight to
 * bind. bind resolves every child by id in a fixed order and builds the object only when all of
 * them are present; otherwise it throws, naming the first absent id. After that the object holds
 * no further state and its fields never change.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.lib_base.widget.refreshcustom.CustomRefreshHeader;
import com.zenlavex.member.R;

public final class FragMainMemberBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView civUserAvatar;

  @NonNull
  public final ConstraintLayout clyUserCard;

  @NonNull
  public final CoordinatorLayout clyUserContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout llyMemberContent;

  @NonNull
  public final SmartRefreshLayout refreshContent;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTips;

  @NonNull
  public final View viewHeaderBg;

  @NonNull
  public final OriginalWebView webMemberIntro;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the argument order follows the lookup order in bind.
   */
  private FragMainMemberBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CircleImageView civUserAvatar, @NonNull ConstraintLayout clyUserCard,
      @NonNull CoordinatorLayout clyUserContent, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout llyMemberContent, @NonNull SmartRefreshLayout refreshContent,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull TextView tvGoLogin,
      @NonNull TextView tvPayment, @NonNull TextView tvUserName, @NonNull TextView tvUserTips,
      @NonNull View viewHeaderBg, @NonNull OriginalWebView webMemberIntro) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.civUserAvatar = civUserAvatar;
    this.clyUserCard = clyUserCard;
    this.clyUserContent = clyUserContent;
    this.collapsingToolbar = collapsingToolbar;
    this.llyMemberContent = llyMemberContent;
    this.refreshContent = refreshContent;
    this.refreshHeader = refreshHeader;
    this.tvGoLogin = tvGoLogin;
    this.tvPayment = tvPayment;
    this.tvUserName = tvUserName;
    this.tvUserTips = tvUserTips;
    this.viewHeaderBg = viewHeaderBg;
    this.webMemberIntro = webMemberIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params built
   * from a container; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragMainMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is false here, so LayoutInflater can create
    // layout params for the root that suit that parent's type; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.frag_main_member, parent, false);
    // With attachToParent true, the root becomes the parent's last child before binding runs, so
    // the parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout and contains all fourteen ids; a
   * root of another type that holds them still fails the cast below with ClassCastException.
   */
  @NonNull
  public static FragMainMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break id still names the view that was
    // not found. The checks run in the listed order, so if both tv_payment and tv_user_name are
    // absent, only tv_payment is reported.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // carries the id; the generic result takes the type of the local it is assigned to.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.cly_user_card;
      ConstraintLayout clyUserCard = ViewBindings.findChildViewById(rootView, id);
      if (clyUserCard == null) {
        break missingId;
      }

      id = R.id.cly_user_content;
      CoordinatorLayout clyUserContent = ViewBindings.findChildViewById(rootView, id);
      if (clyUserContent == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.lly_member_content;
      LinearLayout llyMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (llyMemberContent == null) {
        break missingId;
      }

      id = R.id.refresh_content;
      SmartRefreshLayout refreshContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshContent == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tips;
      TextView tvUserTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTips == null) {
        break missingId;
      }

      id = R.id.view_header_bg;
      View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      id = R.id.web_member_intro;
      OriginalWebView webMemberIntro = ViewBindings.findChildViewById(rootView, id);
      if (webMemberIntro == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragMainMemberBinding((ConstraintLayout) rootView, appBar, civUserAvatar,
          clyUserCard, clyUserContent, collapsingToolbar, llyMemberContent, refreshContent,
          refreshHeader, tvGoLogin, tvPayment, tvUserName, tvUserTips, viewHeaderBg,
          webMemberIntro);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing tv_user_name is reported by a name ending in
    // id/tv_user_name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a missing required view at binding time, before any field could be
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
