/*
 * Wraps the act_first_gift_info layout in an object that exposes its RecyclerView and its
 * tv_receive TextView as typed fields. Both inflate overloads end in bind. bind finds each child
 * by id and throws before construction if any child is absent, so a returned binding never holds a
 * null view.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.recommend.R;

public final class ActFirstGiftInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyGiftCourse;

  @NonNull
  public final TextView tvReceive;

  private ActFirstGiftInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyGiftCourse, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.rcyGiftCourse = rcyGiftCourse;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFirstGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFirstGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With attach
    // set to false, the call returns the root itself, which is what bind needs. Because the root
    // is then attached by hand, a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.act_first_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFirstGiftInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order. The first missing child breaks out while id still holds its resource
    // id, so the error names that view.
    missingId: {
      id = R.id.rcy_gift_course;
      RecyclerView rcyGiftCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcyGiftCourse == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      return new ActFirstGiftInfoBinding((LinearLayout) rootView, rcyGiftCourse, tvReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
