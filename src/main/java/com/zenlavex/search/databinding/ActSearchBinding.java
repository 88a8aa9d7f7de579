/*
 * Binds the search screen layout to typed view references. inflate builds the view tree from
 * R.layout.act_search, adds it to a parent if asked, and hands it to bind; callers that already
 * hold an inflated view call bind directly. bind resolves eleven child views by ID and keeps them
 * in final fields, so later code reads them without more lookups. A layout lacking any of those
 * IDs fails inside bind, not when the view is first used.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.search.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * getRoot returns the LinearLayout that bind cast from the inflated root. Each public field is a
 * non-null descendant found under that root.
 */
public final class ActSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowHotKey;

  @NonNull
  public final TagFlowLayout flySearchHistory;

  @NonNull
  public final TabPageIndicator indicatorType;

  @NonNull
  public final AccountInputLayout inputSearch;

  @NonNull
  public final IconTextView itvBackLevel;

  @NonNull
  public final IconTextView itvClearHistory;

  @NonNull
  public final RelativeLayout rlyHistory;

  @NonNull
  public final ScrollView scrollSearchKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHotTitle;

  @NonNull
  public final LocalViewPager vpSearchResult;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself does no checking.
   */
  private ActSearchBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout flowHotKey,
      @NonNull TagFlowLayout flySearchHistory, @NonNull TabPageIndicator indicatorType,
      @NonNull AccountInputLayout inputSearch, @NonNull IconTextView itvBackLevel,
      @NonNull IconTextView itvClearHistory, @NonNull RelativeLayout rlyHistory,
      @NonNull ScrollView scrollSearchKey, @NonNull TextView tvCancel, @NonNull TextView tvHotTitle,
      @NonNull LocalViewPager vpSearchResult) {
    this.rootView = rootView;
    this.flowHotKey = flowHotKey;
    this.flySearchHistory = flySearchHistory;
    this.indicatorType = indicatorType;
    this.inputSearch = inputSearch;
    this.itvBackLevel = itvBackLevel;
    this.itvClearHistory = itvClearHistory;
    this.rlyHistory = rlyHistory;
    this.scrollSearchKey = scrollSearchKey;
    this.tvCancel = tvCancel;
    this.tvHotTitle = tvHotTitle;
    this.vpSearchResult = vpSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * container until someone adds it.
   */
  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout params are generated from it. Attaching
   * is left false there and done with addView afterwards, so the view is already in the parent
   * when bind checks its children. When attachToParent is true, parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks to the error path below. id is assigned before each lookup, so
    // after a break it still holds the ID that was not found. Lookups run in the listed order: if
    // both tv_cancel and vp_search_result are absent, only tv_cancel is reported.
    missingId: {
      id = R.id.flow_hot_key;
      TagFlowLayout flowHotKey = ViewBindings.findChildViewById(rootView, id);
      if (flowHotKey == null) {
        break missingId;
      }

      id = R.id.fly_search_history;
      TagFlowLayout flySearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flySearchHistory == null) {
        break missingId;
      }

      id = R.id.indicator_type;
      TabPageIndicator indicatorType = ViewBindings.findChildViewById(rootView, id);
      if (indicatorType == null) {
        break missingId;
      }

      id = R.id.input_search;
      AccountInputLayout inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.itv_back_level;
      IconTextView itvBackLevel = ViewBindings.findChildViewById(rootView, id);
      if (itvBackLevel == null) {
        break missingId;
      }

      id = R.id.itv_clear_history;
      IconTextView itvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (itvClearHistory == null) {
        break missingId;
      }

      id = R.id.rly_history;
      RelativeLayout rlyHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlyHistory == null) {
        break missingId;
      }

      id = R.id.scroll_search_key;
      ScrollView scrollSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (scrollSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.vp_search_result;
      LocalViewPager vpSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActSearchBinding((LinearLayout) rootView, flowHotKey, flySearchHistory,
          indicatorType, inputSearch, itvBackLevel, itvClearHistory, rlyHistory, scrollSearchKey,
          tvCancel, tvHotTitle, vpSearchResult);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view, for example ending in
    // id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
