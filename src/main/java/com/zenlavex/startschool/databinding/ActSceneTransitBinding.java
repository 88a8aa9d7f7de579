/*
 * Binds the act_scene_transit layout, whose only exposed view is its ConstraintLayout root.
 * inflate loads the layout detached, attaches it on request, and then calls bind. bind performs no
 * child lookups, so its only failure modes are a null root or a root of another type.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.startschool.R;

public final class ActSceneTransitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clyContent;

  private ActSceneTransitBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyContent) {
    this.root = root;
    this.clyContent = clyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSceneTransitBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSceneTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent shape layout params without attaching, and attaching is left to the
    // optional addView.
    View root = inflater.inflate(R.layout.act_scene_transit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSceneTransitBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout clyContent = (ConstraintLayout) rootView;

    return new ActSceneTransitBinding((ConstraintLayout) rootView, clyContent);
  }
}
