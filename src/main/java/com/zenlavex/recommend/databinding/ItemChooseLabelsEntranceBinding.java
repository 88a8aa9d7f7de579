/*
 * Binds the item_choose_labels_entrance layout to a ConstraintLayout root, exposed both through
 * getRoot and as clyEntrance, plus the tv_choose_tips TextView inside it. Creation always goes
 * through bind, either directly on an existing view or after inflate builds one.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.recommend.R;

public final class ItemChooseLabelsEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyEntrance;

  @NonNull
  public final TextView tvChooseTips;

  private ItemChooseLabelsEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyEntrance, @NonNull TextView tvChooseTips) {
    this.rootView = rootView;
    this.clyEntrance = clyEntrance;
    this.tvChooseTips = tvChooseTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseLabelsEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseLabelsEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_labels_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseLabelsEntranceBinding bind(@NonNull View rootView) {
    // The entrance view is the root, so it is taken by cast and not by id. A root of another type
    // throws ClassCastException here, before tv_choose_tips is looked up.
    ConstraintLayout clyEntrance = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Only one child is required. If it is absent, the break keeps id at this value and the
      // throw below names tv_choose_tips.
      id = R.id.tv_choose_tips;
      TextView tvChooseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTips == null) {
        break missingId;
      }

      return new ItemChooseLabelsEntranceBinding((ConstraintLayout) rootView, clyEntrance,
          tvChooseTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
