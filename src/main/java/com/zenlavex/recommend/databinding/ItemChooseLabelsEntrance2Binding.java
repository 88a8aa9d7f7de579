/*
 * Binds the item_choose_labels_entrance2 layout, whose ConstraintLayout root also serves as the
 * clyEntrance view and contains one required TextView, tv_choose_tips. inflate builds the tree and
 * delegates to bind, which is the only path to the private constructor.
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

public final class ItemChooseLabelsEntrance2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyEntrance;

  @NonNull
  public final TextView tvChooseTips;

  private ItemChooseLabelsEntrance2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemChooseLabelsEntrance2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseLabelsEntrance2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_labels_entrance2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseLabelsEntrance2Binding bind(@NonNull View rootView) {
    // The root itself is the entrance view, so it is cast rather than looked up, since
    // findChildViewById searches the root's children. The cast runs first, so a root of any other
    // type throws ClassCastException before tv_choose_tips is searched.
    ConstraintLayout clyEntrance = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_choose_tips;
      TextView tvChooseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTips == null) {
        break missingId;
      }

      // rootView and clyEntrance end up as the same object, so getRoot() and clyEntrance return
      // one view.
      return new ItemChooseLabelsEntrance2Binding((ConstraintLayout) rootView, clyEntrance,
          tvChooseTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
