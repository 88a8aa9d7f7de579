/*
 * Binds the item_wait_task layout, a LinearLayout root with four text views named tvGoLive,
 * tvLiveName, tvLiveType and tvTaskTime. Both inflate overloads end in bind, which resolves the
 * four children in order and returns a complete binding or throws naming the first one missing. A
 * caller can also bind a root it inflated itself, as long as it is a LinearLayout with these ids
 * beneath it.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemWaitTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveType;

  @NonNull
  public final TextView tvTaskTime;

  private ItemWaitTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoLive,
      @NonNull TextView tvLiveName, @NonNull TextView tvLiveType, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.tvGoLive = tvGoLive;
    this.tvLiveName = tvLiveName;
    this.tvLiveType = tvLiveType;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied as LayoutParams and the row
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; with attaching, the inflater would
    // return the parent.
    View root = inflater.inflate(R.layout.item_wait_task, parent, false);
    // True with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of these four lookups decides which id is reported when several are missing: the
    // earliest absent one wins.
    missingId: {
      id = R.id.tv_go_live;
      TextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_type;
      TextView tvLiveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all four ids were
      // found.
      return new ItemWaitTaskBinding((LinearLayout) rootView, tvGoLive, tvLiveName, tvLiveType,
          tvTaskTime);
    }
    // Example: with tv_go_live and tv_live_name found but tv_live_type absent, id is
    // R.id.tv_live_type and the message ends with the package-qualified name ending in
    // id/tv_live_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
