/*
 * Gives typed access to the views of the act_common_title layout. inflate builds the view tree and
 * hands it to bind, which finds the content FrameLayout by id and pairs it with the root
 * LinearLayout. If the FrameLayout is absent, bind throws a NullPointerException naming its
 * resource id.
 */
package com.zenlavex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.R;

public final class ActCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flyBaseContent;

  @NonNull
  public final LinearLayout llyParent;

  private ActCommonTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyBaseContent, @NonNull LinearLayout llyParent) {
    this.rootView = rootView;
    this.flyBaseContent = flyBaseContent;
    this.llyParent = llyParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply the root's LayoutParams. The view
    // is added below only when asked, and a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the ID that was not found.
    int id;
    missingId: {
      id = R.id.fly_base_content;
      FrameLayout flyBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (flyBaseContent == null) {
        break missingId;
      }

      // This field is not looked up by id; it is the root view itself, so llyParent and getRoot()
      // are the same object, and a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout llyParent = (LinearLayout) rootView;

      return new ActCommonTitleBinding((LinearLayout) rootView, flyBaseContent, llyParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
