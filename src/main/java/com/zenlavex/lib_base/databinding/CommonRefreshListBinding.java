/*
 * Binds the common_refresh_list layout, whose root SmartRefreshLayout wraps a custom refresh
 * header, a RecyclerView and a classic footer. bind finds the footer, header and list by id in
 * that order and reuses the root for refreshLayout. It throws a NullPointerException naming the
 * first id it could not find.
 */
package com.zenlavex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.widget.refreshcustom.CustomRefreshHeader;

public final class CommonRefreshListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsFooter loadFooter;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  /**
   * This is the same object as the root, so getRoot() and this field can be used interchangeably.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private CommonRefreshListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsFooter loadFooter, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.loadFooter = loadFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses the parent only for LayoutParams. The explicit
    // addView that follows attaches the root when asked, and it needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.common_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRefreshListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the ID that was not found.
    int id;
    // Lookups run in the order footer, header, list. For example, with load_footer present and
    // refresh_header missing, the block exits with id set to R.id.refresh_header, and the list is
    // never searched.
    missingId: {
      id = R.id.load_footer;
      ClassicsFooter loadFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root cast throws ClassCastException if the
      // layout's root is not a SmartRefreshLayout.
      return new CommonRefreshListBinding((SmartRefreshLayout) rootView, loadFooter, refreshHeader,
          refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
