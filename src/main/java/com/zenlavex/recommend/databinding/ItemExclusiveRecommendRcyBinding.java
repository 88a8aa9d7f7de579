/*
 * Binds the item_exclusive_recommend_rcy layout, whose root is the rcyRecommendCourses
 * RecyclerView itself, so getRoot() and rcyRecommendCourses return the same object. inflate builds
 * the view and passes it to bind.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.recommend.R;

public final class ItemExclusiveRecommendRcyBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcyRecommendCourses;

  private ItemExclusiveRecommendRcyBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcyRecommendCourses) {
    this.rootView = rootView;
    this.rcyRecommendCourses = rcyRecommendCourses;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExclusiveRecommendRcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExclusiveRecommendRcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the RecyclerView root. The root is
    // added to parent only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_exclusive_recommend_rcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExclusiveRecommendRcyBinding bind(@NonNull View rootView) {
    // Nothing is searched by id, so the only failures are a null view, reported here with the
    // message rootView, or a root that is not a RecyclerView, which fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rcyRecommendCourses = (RecyclerView) rootView;

    return new ItemExclusiveRecommendRcyBinding((RecyclerView) rootView, rcyRecommendCourses);
  }
}
