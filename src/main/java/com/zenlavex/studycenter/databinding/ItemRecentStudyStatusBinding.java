/*
 * Gives typed access to the status icon and the date text of the item_recent_study_status layout.
 * inflate builds the view tree and passes it to bind. bind resolves both children by id, casts the
 * root to LinearLayout and returns a binding with fixed final fields. If a child is missing, bind
 * throws a NullPointerException that names the resource id it could not find.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemRecentStudyStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStudyStatus;

  @NonNull
  public final TextView tvStudyDate;

  private ItemRecentStudyStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStudyStatus, @NonNull TextView tvStudyDate) {
    this.rootView = rootView;
    this.ivStudyStatus = ivStudyStatus;
    this.tvStudyDate = tvStudyDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentStudyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ size attributes are not turned into LayoutParams, so a
    // later container decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentStudyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent only contributes LayoutParams; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_recent_study_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentStudyStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_study_status;
      ImageView ivStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyStatus == null) {
        break missingId;
      }

      id = R.id.tv_study_date;
      TextView tvStudyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyDate == null) {
        break missingId;
      }

      return new ItemRecentStudyStatusBinding((LinearLayout) rootView, ivStudyStatus, tvStudyDate);
    }
    // id keeps the lookup that broke out; if iv_study_status is absent, tv_study_date is never
    // tried and the message names iv_study_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
