/*
 * Holds typed references to the views of the class rank list layout, whose root is a
 * RelativeLayout. inflate loads the layout and hands its root to bind, which looks up twelve
 * children by ID and returns the holder only when all are present. One child is found as a plain
 * View and then wrapped in its own LayoutRankThreeBinding, so callers reach its inner views
 * through that nested object. A missing view ends bind with a NullPointerException naming its
 * resource ID.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class ActStudyClassRankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CircleImageView civMyAvatar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvBack;

  /**
   * Holds the nested binding built in bind, not the raw view found under R.id.layout_rank_three.
   */
  @NonNull
  public final LayoutRankThreeBinding layoutRankThree;

  @NonNull
  public final LinearLayout llyMyRank;

  @NonNull
  public final SmartRefreshLayout refreshLayoutList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final TextView tvMyTaskNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after all twelve lookups succeed, so no field is ever null.
   */
  private ActStudyClassRankListBinding(@NonNull RelativeLayout root, @NonNull AppBarLayout appbar,
      @NonNull CircleImageView civMyAvatar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconTextView itvBack, @NonNull LayoutRankThreeBinding layoutRankThree,
      @NonNull LinearLayout llyMyRank, @NonNull SmartRefreshLayout refreshLayoutList,
      @NonNull Toolbar toolbar, @NonNull TextView tvMyName, @NonNull TextView tvMyRank,
      @NonNull TextView tvMyTaskNum, @NonNull TextView tvTitle) {
    this.root = root;
    this.appbar = appbar;
    this.civMyAvatar = civMyAvatar;
    this.collapsingToolbar = collapsingToolbar;
    this.itvBack = itvBack;
    this.layoutRankThree = layoutRankThree;
    this.llyMyRank = llyMyRank;
    this.refreshLayoutList = refreshLayoutList;
    this.toolbar = toolbar;
    this.tvMyName = tvMyName;
    this.tvMyRank = tvMyRank;
    this.tvMyTaskNum = tvMyTaskNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActStudyClassRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyClassRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately so that bind receives the inflated RelativeLayout
    // itself, which its cast depends on; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.act_study_class_rank_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyClassRankListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error below can name the view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.civ_my_avatar;
      CircleImageView civMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civMyAvatar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.layout_rank_three;
      // Typed as a plain View because this step only checks that the subtree exists; the nested
      // bind call on the next lines resolves the views inside it.
      View layoutRankThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankThree == null) {
        break missingId;
      }
      // Runs right after the null check and before the remaining lookups, so any exception it
      // raises comes ahead of the checks for lly_my_rank and later IDs.
      LayoutRankThreeBinding binding_layoutRankThree = LayoutRankThreeBinding.bind(layoutRankThree);

      id = R.id.lly_my_rank;
      LinearLayout llyMyRank = ViewBindings.findChildViewById(rootView, id);
      if (llyMyRank == null) {
        break missingId;
      }

      id = R.id.refresh_layout_list;
      SmartRefreshLayout refreshLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_my_rank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tv_my_task_num;
      TextView tvMyTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's RelativeLayout root; passing one of its
      // child views fails with a ClassCastException.
      return new ActStudyClassRankListBinding((RelativeLayout) rootView, appbar, civMyAvatar,
          collapsingToolbar, itvBack, binding_layoutRankThree, llyMyRank, refreshLayoutList, toolbar,
          tvMyName, tvMyRank, tvMyTaskNum, tvTitle);
    }
    // If appbar through layout_rank_three resolve but lly_my_rank does not, id still holds
    // R.id.lly_my_rank, and the message ends with id/lly_my_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
