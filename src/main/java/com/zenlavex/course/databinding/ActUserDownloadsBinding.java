/*
 * Binds the act_user_downloads layout, a LinearLayout root holding a TabPageIndicator, a ViewPager
 * and ten other required views, each kept in a public final field. Both inflate overloads build
 * the tree and delegate to bind. bind resolves each id in the order listed and either constructs
 * the binding with all twelve children or throws with the resource name of the first one it cannot
 * find. Instances are never changed after construction.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.course.R;

public final class ActUserDownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabPageIndicator indicatorType;

  @NonNull
  public final LinearLayout llyDownloadOperation;

  @NonNull
  public final LinearLayout llyEditAll;

  @NonNull
  public final ProgressBar progressCache;

  @NonNull
  public final RelativeLayout rlyCacheSpace;

  @NonNull
  public final TextView tvAllPause;

  @NonNull
  public final TextView tvAllStart;

  @NonNull
  public final TextView tvCacheSpaceTips;

  @NonNull
  public final TextView tvClearTask;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedDel;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Private, and bind is its only caller; bind passes the twelve views in the same order as these
   * parameters. Six of them are TextViews and two are LinearLayouts, so reordering either side
   * would silently swap fields.
   */
  private ActUserDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull TabPageIndicator indicatorType, @NonNull LinearLayout llyDownloadOperation,
      @NonNull LinearLayout llyEditAll, @NonNull ProgressBar progressCache,
      @NonNull RelativeLayout rlyCacheSpace, @NonNull TextView tvAllPause,
      @NonNull TextView tvAllStart, @NonNull TextView tvCacheSpaceTips,
      @NonNull TextView tvClearTask, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelectedDel, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.indicatorType = indicatorType;
    this.llyDownloadOperation = llyDownloadOperation;
    this.llyEditAll = llyEditAll;
    this.progressCache = progressCache;
    this.rlyCacheSpace = rlyCacheSpace;
    this.tvAllPause = tvAllPause;
    this.tvAllStart = tvAllStart;
    this.tvCacheSpaceTips = tvCacheSpaceTips;
    this.tvClearTask = tvClearTask;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedDel = tvSelectedDel;
    this.vpContent = vpContent;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActUserDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the inflated root rather than parent, which the
    // cast in bind depends on. Attaching is done below and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_user_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while root is already inside parent.
    return bind(root);
  }

  /**
   * Each lookup searches rootView's descendants for one id. The generic result is cast to the
   * declared type on assignment, so a view of another class there throws ClassCastException
   * instead of reaching the missing-view exit.
   */
  @NonNull
  public static ActUserDownloadsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.indicator_type;
      TabPageIndicator indicatorType = ViewBindings.findChildViewById(rootView, id);
      if (indicatorType == null) {
        break missingId;
      }

      id = R.id.lly_download_operation;
      LinearLayout llyDownloadOperation = ViewBindings.findChildViewById(rootView, id);
      if (llyDownloadOperation == null) {
        break missingId;
      }

      id = R.id.lly_edit_all;
      LinearLayout llyEditAll = ViewBindings.findChildViewById(rootView, id);
      if (llyEditAll == null) {
        break missingId;
      }

      id = R.id.progress_cache;
      ProgressBar progressCache = ViewBindings.findChildViewById(rootView, id);
      if (progressCache == null) {
        break missingId;
      }

      id = R.id.rly_cache_space;
      RelativeLayout rlyCacheSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlyCacheSpace == null) {
        break missingId;
      }

      id = R.id.tv_all_pause;
      TextView tvAllPause = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPause == null) {
        break missingId;
      }

      id = R.id.tv_all_start;
      TextView tvAllStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStart == null) {
        break missingId;
      }

      id = R.id.tv_cache_space_tips;
      TextView tvCacheSpaceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSpaceTips == null) {
        break missingId;
      }

      id = R.id.tv_clear_task;
      TextView tvClearTask = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTask == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected_del;
      TextView tvSelectedDel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDel == null) {
        break missingId;
      }

      // Last check; a break here leaves id equal to R.id.vp_content for the message below.
      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; casting rootView to LinearLayout throws
      // ClassCastException if the root is some other view type.
      return new ActUserDownloadsBinding((LinearLayout) rootView, indicatorType,
          llyDownloadOperation, llyEditAll, progressCache, rlyCacheSpace, tvAllPause, tvAllStart,
          tvCacheSpaceTips, tvClearTask, tvSelectAll, tvSelectedDel, vpContent);
    }
    // Converts the stored id to its resource name so the exception identifies the view; if both
    // llyEditAll and tvClearTask were missing, the message would name lly_edit_all, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
