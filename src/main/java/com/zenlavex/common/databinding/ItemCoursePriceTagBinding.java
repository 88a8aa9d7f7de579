/*
 * Binds the item_course_price_tag layout: a LinearLayout root holding an IconTextView and a
 * TextView, both required. The inflate overloads inflate the layout, optionally attach it, and
 * pass it to bind, which resolves the two children by id in field order and throws naming the
 * first one it cannot find. The binding only stores these references for callers to read.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * ViewBinding for {@code item_course_price_tag.xml}
 */
public final class ItemCoursePriceTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvPriceTag;

  @NonNull
  public final TextView tvPriceTag;

  private ItemCoursePriceTagBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvPriceTag, @NonNull TextView tvPriceTag) {
    this.rootView = rootView;
    this.itvPriceTag = itvPriceTag;
    this.tvPriceTag = tvPriceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePriceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePriceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is not added here; the parent only supplies layout params,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_course_price_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePriceTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A miss on either lookup jumps straight to the throw after this block, so the constructor
    // never receives a null view; if itv_price_tag is missing, tv_price_tag is not checked at all.
    missingId: {
      id = R.id.itv_price_tag;
      IconTextView itvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (itvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown even though both children were found.
      return new ItemCoursePriceTagBinding((LinearLayout) rootView, itvPriceTag, tvPriceTag);
    }
    // Builds the message from the resource name of whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
