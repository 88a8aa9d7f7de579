/*
 * Connects the act_exchange_equitys layout to typed fields for its twelve child views and its
 * CoordinatorLayout root. Callers either inflate the layout, which builds it detached and then
 * passes it to bind, or call bind on a view that is already inflated. bind resolves each required
 * ID in a fixed order and stops at the first one that is absent, so an object is built only when
 * all twelve views exist. The fields are final and are set once, in the private constructor.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.member.R;

/**
 * Implements ViewBinding so that code written against that interface can get the root view through
 * getRoot without knowing this layout's concrete type.
 */
public final class ActExchangeEquitysBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clyHeader;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flyContent;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final LinearLayout llyExchangeRecord;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExchangeTypeTips;

  @NonNull
  public final TextView tvExchangedCount;

  @NonNull
  public final TextView tvRemainingNumber;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each view is non-null. The arguments are stored unchanged.
   */
  private ActExchangeEquitysBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clyHeader,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout flyContent,
      @NonNull IconTextView itvBack, @NonNull LinearLayout llyExchangeRecord,
      @NonNull Toolbar toolbar, @NonNull TextView tvExchangeTypeTips,
      @NonNull TextView tvExchangedCount, @NonNull TextView tvRemainingNumber,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clyHeader = clyHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.flyContent = flyContent;
    this.itvBack = itvBack;
    this.llyExchangeRecord = llyExchangeRecord;
    this.toolbar = toolbar;
    this.tvExchangeTypeTips = tvExchangeTypeTips;
    this.tvExchangedCount = tvExchangedCount;
    this.tvRemainingNumber = tvRemainingNumber;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, already narrowed from View by the cast
   * in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the XML root are not
   * resolved against any parent.
   */
  @NonNull
  public static ActExchangeEquitysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExchangeEquitysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout parameters.
    // Attaching is done by hand below, which keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.act_exchange_equitys, parent, false);
    // When attachToParent is true, parent must be non-null. For example, inflate(inflater, null,
    // true) reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID under rootView, then casts rootView to CoordinatorLayout. rootView
   * must therefore be this layout's root: any other View type throws ClassCastException once all
   * the IDs are found.
   */
  @NonNull
  public static ActExchangeEquitysBinding bind(@NonNull View rootView) {
    // id keeps the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this
    // labelled block with id still naming the missing view. For example, if cly_header is absent,
    // appbar is found, id becomes R.id.cly_header, the search returns null, and the break skips
    // the constructor.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cly_header;
      ConstraintLayout clyHeader = ViewBindings.findChildViewById(rootView, id);
      if (clyHeader == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fly_content;
      FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
      if (flyContent == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.lly_exchange_record;
      LinearLayout llyExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyExchangeRecord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_exchange_type_tips;
      TextView tvExchangeTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_exchanged_count;
      TextView tvExchangedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangedCount == null) {
        break missingId;
      }

      id = R.id.tv_remaining_number;
      TextView tvRemainingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingNumber == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_right;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActExchangeEquitysBinding((CoordinatorLayout) rootView, appbar, clyHeader,
          collapsingToolbar, flyContent, itvBack, llyExchangeRecord, toolbar, tvExchangeTypeTips,
          tvExchangedCount, tvRemainingNumber, tvToolbarRight, tvToolbarTitle);
    }
    // Runs only after a failed lookup. getResourceName turns the numeric ID into its
    // package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
