/*
 * Binds the album detail fragment layout: a ConstraintLayout root with an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, two IconTextViews, a RecyclerView, a title TextView and five
 * included sub-layouts. Both inflate overloads inflate the layout unattached and pass the tree to
 * bind, which resolves every required view under the root before the holder exists. Each included
 * layout is found as a plain View and handed to its own binding class's bind, so the holder
 * exposes nested bindings rather than raw views. Any missing ID stops the lookups and raises a
 * NullPointerException naming that ID, and nothing partial is returned.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class FragCourseAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvShare;

  /**
   * Included layouts are held as their own bindings. Reach their views through these fields, and
   * their root views through getRoot.
   */
  @NonNull
  public final LayoutAlbumHeaderBinding layoutAlbumHeader;

  @NonNull
  public final LayoutBottomActionBarBinding layoutBottom;

  @NonNull
  public final LayoutCommonCustomerServiceBinding layoutCs;

  @NonNull
  public final LayoutCommonDetailPriceBinding layoutPrice;

  @NonNull
  public final LayoutDetailPriceDescBinding layoutPriceDesc;

  @NonNull
  public final RecyclerView rcyCourses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlbumTitle;

  private FragCourseAlbumDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvShare,
      @NonNull LayoutAlbumHeaderBinding layoutAlbumHeader,
      @NonNull LayoutBottomActionBarBinding layoutBottom,
      @NonNull LayoutCommonCustomerServiceBinding layoutCs,
      @NonNull LayoutCommonDetailPriceBinding layoutPrice,
      @NonNull LayoutDetailPriceDescBinding layoutPriceDesc, @NonNull RecyclerView rcyCourses,
      @NonNull Toolbar toolbar, @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.itvBack = itvBack;
    this.itvShare = itvShare;
    this.layoutAlbumHeader = layoutAlbumHeader;
    this.layoutBottom = layoutBottom;
    this.layoutCs = layoutCs;
    this.layoutPrice = layoutPrice;
    this.layoutPriceDesc = layoutPriceDesc;
    this.rcyCourses = rcyCourses;
    this.toolbar = toolbar;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCourseAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // In this default form there is no parent, so the root gets no parent-derived layout params
    // and is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCourseAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still supplies layout params, and
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.frag_course_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCourseAlbumDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and the first absent view decides which
      // ID the exception names. For example, if both appbar and toolbar are missing, the message
      // names appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.layout_album_header;
      // An included layout is found by the include's ID and typed only as View, because its nested
      // binding does the typed lookups.
      View layoutAlbumHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbumHeader == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the IDs after
      // layout_album_header are looked up.
      LayoutAlbumHeaderBinding binding_layoutAlbumHeader = LayoutAlbumHeaderBinding.bind(layoutAlbumHeader);

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      LayoutBottomActionBarBinding binding_layoutBottom = LayoutBottomActionBarBinding.bind(layoutBottom);

      id = R.id.layout_cs;
      View layoutCs = ViewBindings.findChildViewById(rootView, id);
      if (layoutCs == null) {
        break missingId;
      }
      LayoutCommonCustomerServiceBinding binding_layoutCs = LayoutCommonCustomerServiceBinding.bind(layoutCs);

      id = R.id.layout_price;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      LayoutCommonDetailPriceBinding binding_layoutPrice = LayoutCommonDetailPriceBinding.bind(layoutPrice);

      id = R.id.layout_price_desc;
      View layoutPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDesc == null) {
        break missingId;
      }
      LayoutDetailPriceDescBinding binding_layoutPriceDesc = LayoutDetailPriceDescBinding.bind(layoutPriceDesc);

      id = R.id.rcy_courses;
      RecyclerView rcyCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast to ConstraintLayout is the last check
      // and fails with ClassCastException for a root of another type.
      return new FragCourseAlbumDetailBinding((ConstraintLayout) rootView, appbar,
          collapsingToolbar, itvBack, itvShare, binding_layoutAlbumHeader, binding_layoutBottom,
          binding_layoutCs, binding_layoutPrice, binding_layoutPriceDesc, rcyCourses, toolbar,
          tvAlbumTitle);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
