/*
 * Wraps the item_knowledge_point_type layout, whose root is itself a RecyclerView. bind does no
 * child lookup; it casts the root and stores it in both fields.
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

public final class ItemKnowledgePointTypeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, because the root view is the RecyclerView.
   */
  @NonNull
  public final RecyclerView rcyKnowledgePoint;

  private ItemKnowledgePointTypeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcyKnowledgePoint) {
    this.rootView = rootView;
    this.rcyKnowledgePoint = rcyKnowledgePoint;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_point_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointTypeBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation: a null root fails with a NullPointerException whose
    // message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed, so no missing-id path exists. A root that is not a RecyclerView throws
    // ClassCastException.
    RecyclerView rcyKnowledgePoint = (RecyclerView) rootView;

    return new ItemKnowledgePointTypeBinding((RecyclerView) rootView, rcyKnowledgePoint);
  }
}
