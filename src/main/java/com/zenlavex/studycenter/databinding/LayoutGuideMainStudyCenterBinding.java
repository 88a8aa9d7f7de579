/*
 * Binds the study center guide layout, whose root is a ConstraintLayout, to a nested LinearLayout
 * and a confirm text view. inflate builds the tree and hands the root to bind, which casts the
 * root, then looks up the two children in order. It fails with a NullPointerException naming the
 * first ID it does not find.
 */
package com.zenlavex.studycenter.databinding;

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

import com.zenlavex.studycenter.R;

public final class LayoutGuideMainStudyCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final TextView tvConfirm;

  private LayoutGuideMainStudyCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyContent, @NonNull LinearLayout llyContent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clyContent = clyContent;
    this.llyContent = llyContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideMainStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideMainStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The next step attaches the root rather than the inflater; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_main_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideMainStudyCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clyContent is the root itself, so it and rootView are the same object; a root of another
      // type fails this cast with a ClassCastException before any lookup.
      ConstraintLayout clyContent = (ConstraintLayout) rootView;

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new LayoutGuideMainStudyCenterBinding((ConstraintLayout) rootView, clyContent,
          llyContent, tvConfirm);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
