/*
 * Binds the share-result dialog layout, whose RelativeLayout root holds one required TextView.
 * inflate builds the view tree unattached and hands it to bind. bind looks up tv_share_result
 * under the root and either returns the holder or throws an exception naming the absent ID.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class DialogShareFreeOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvShareResult;

  private DialogShareFreeOkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvShareResult) {
    this.rootView = rootView;
    this.tvShareResult = tvShareResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFreeOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFreeOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_share_free_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFreeOkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.tv_share_result;
      TextView tvShareResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShareResult == null) {
        break missingId;
      }

      return new DialogShareFreeOkBinding((RelativeLayout) rootView, tvShareResult);
    }
    // Reached only when the lookup failed. id still holds tv_share_result, which is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
