/*
 * Binds the item_search_result layout, whose root is itself a single TextView, so the binding has
 * no children to look up. inflate builds the view detached, attaches it when asked, and bind wraps
 * it, exposing that one view both as root and as tvOperation.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.user.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvOperation;

  /**
   * Both arguments are the same TextView object in every path through bind.
   */
  private ItemSearchResultBinding(@NonNull TextView root, @NonNull TextView tvOperation) {
    this.root = root;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the per-child lookups; this is the only way bind here fails
    // apart from a wrong root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView. tvOperation is the root
    // itself, so changing its text changes what getRoot shows.
    TextView tvOperation = (TextView) rootView;

    return new ItemSearchResultBinding((TextView) rootView, tvOperation);
  }
}
