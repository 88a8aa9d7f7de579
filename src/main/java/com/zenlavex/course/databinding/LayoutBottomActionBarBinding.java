/*
 * Binds the bottom action bar layout and gives callers its favorite, buy, member, study and
 * distribution views as ready references. Both inflate methods load the layout and delegate to
 * bind. bind walks the child ids in a fixed order and throws on the first one it cannot find, so
 * each returned binding carries all ten public views. The root LinearLayout appears twice, as
 * getRoot and as llyBottom, so changes made through either affect the same view.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * 底部操作栏 收藏、开通会员、购买等等
 */
public final class LayoutBottomActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvFavorite;

  /**
   * Refers to the same LinearLayout as root; both come from the one rootView passed to bind.
   */
  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyDistributionState;

  @NonNull
  public final LinearLayout llyFavorite;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDistributionTheme;

  @NonNull
  public final TextView tvDistributionTips;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvOpenMember;

  @NonNull
  public final TextView tvStudy;

  private LayoutBottomActionBarBinding(@NonNull LinearLayout root,
      @NonNull IconTextView itvFavorite, @NonNull LinearLayout llyBottom,
      @NonNull LinearLayout llyDistributionState, @NonNull LinearLayout llyFavorite,
      @NonNull TextView tvBuy, @NonNull TextView tvDistributionTheme,
      @NonNull TextView tvDistributionTips, @NonNull TextView tvFavorite,
      @NonNull TextView tvOpenMember, @NonNull TextView tvStudy) {
    this.root = root;
    this.itvFavorite = itvFavorite;
    this.llyBottom = llyBottom;
    this.llyDistributionState = llyDistributionState;
    this.llyFavorite = llyFavorite;
    this.tvBuy = tvBuy;
    this.tvDistributionTheme = tvDistributionTheme;
    this.tvDistributionTips = tvDistributionTips;
    this.tvFavorite = tvFavorite;
    this.tvOpenMember = tvOpenMember;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBottomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot apply the root's layout_ attributes, and the bar is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the bar's root and not the parent. Attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomActionBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break it still names the view that was
    // missing. For example, if lly_favorite is absent, the message names lly_favorite and the
    // later text views are never looked up.
    missingId: {
      id = R.id.itv_favorite;
      IconTextView itvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itvFavorite == null) {
        break missingId;
      }

      // The bar container is rootView itself and cannot be found by findChildViewById, which
      // searches only below rootView. This cast sits between lookups without changing id, and it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llyBottom = (LinearLayout) rootView;

      id = R.id.lly_distribution_state;
      LinearLayout llyDistributionState = ViewBindings.findChildViewById(rootView, id);
      if (llyDistributionState == null) {
        break missingId;
      }

      id = R.id.lly_favorite;
      LinearLayout llyFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llyFavorite == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_distribution_theme;
      TextView tvDistributionTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTheme == null) {
        break missingId;
      }

      id = R.id.tv_distribution_tips;
      TextView tvDistributionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTips == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_open_member;
      TextView tvOpenMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMember == null) {
        break missingId;
      }

      id = R.id.tv_study;
      TextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      return new LayoutBottomActionBarBinding((LinearLayout) rootView, itvFavorite, llyBottom,
          llyDistributionState, llyFavorite, tvBuy, tvDistributionTheme, tvDistributionTips,
          tvFavorite, tvOpenMember, tvStudy);
    }
    // This is reached only when some lookup returned null; it converts that id into a resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
