/*
 * Binds a layout of recommended class packages, whose root ConstraintLayout, exposed also as
 * clyClassPackages, holds a RecyclerView and a text view. The inflate methods load the layout and
 * call bind. bind resolves both children by id and throws, naming the first one that is missing.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutClassPackgesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clyClassPackages;

  @NonNull
  public final RecyclerView rcyPackages;

  @NonNull
  public final TextView tvRecommend;

  private LayoutClassPackgesBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyClassPackages, @NonNull RecyclerView rcyPackages,
      @NonNull TextView tvRecommend) {
    this.root = root;
    this.clyClassPackages = clyClassPackages;
    this.rcyPackages = rcyPackages;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutClassPackgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassPackgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the packages root is what bind receives. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_class_packges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassPackgesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is cast rather than looked up, because it is rootView itself and
      // findChildViewById searches only its descendants.
      ConstraintLayout clyClassPackages = (ConstraintLayout) rootView;

      // rcy_packages is checked before tv_recommend, so if both are absent the error names
      // rcy_packages.
      id = R.id.rcy_packages;
      RecyclerView rcyPackages = ViewBindings.findChildViewById(rootView, id);
      if (rcyPackages == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new LayoutClassPackgesBinding((ConstraintLayout) rootView, clyClassPackages,
          rcyPackages, tvRecommend);
    }
    // id still holds the failed lookup's id here, since every lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
