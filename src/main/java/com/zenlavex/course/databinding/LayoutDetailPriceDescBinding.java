/*
 * Gives typed access to the views of layout_detail_price_desc: the ConstraintLayout root, an
 * IconTextView, a LinearLayout, a TextView and a plain View. inflate builds the tree and hands it
 * to bind, which uses the root as clyPriceDesc, resolves four children by id and throws a
 * NullPointerException naming the first one absent.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class LayoutDetailPriceDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyPriceDesc;

  @NonNull
  public final IconTextView itvExpandCollapse;

  @NonNull
  public final LinearLayout llyPriceDesc;

  @NonNull
  public final TextView tvPriceDesc;

  /**
   * Typed as View, so a view of any class with the id view_top_line satisfies the lookup.
   */
  @NonNull
  public final View viewTopLine;

  private LayoutDetailPriceDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyPriceDesc, @NonNull IconTextView itvExpandCollapse,
      @NonNull LinearLayout llyPriceDesc, @NonNull TextView tvPriceDesc,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.clyPriceDesc = clyPriceDesc;
    this.itvExpandCollapse = itvExpandCollapse;
    this.llyPriceDesc = llyPriceDesc;
    this.tvPriceDesc = tvPriceDesc;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailPriceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailPriceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done by addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_detail_price_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailPriceDescBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. With itv_expand_collapse and
    // lly_price_desc present but tv_price_desc absent, the break leaves id at R.id.tv_price_desc,
    // and view_top_line is never searched.
    missingId: {
      // Cast without a check: a root of another class throws ClassCastException before any lookup.
      ConstraintLayout clyPriceDesc = (ConstraintLayout) rootView;

      id = R.id.itv_expand_collapse;
      IconTextView itvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (itvExpandCollapse == null) {
        break missingId;
      }

      id = R.id.lly_price_desc;
      LinearLayout llyPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (llyPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new LayoutDetailPriceDescBinding((ConstraintLayout) rootView, clyPriceDesc,
          itvExpandCollapse, llyPriceDesc, tvPriceDesc, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
