/*
 * Binds the item_invite_records layout: a LinearLayout root carrying date, reward and type text
 * views. bind treats the root itself as itemCourseAlbum, so that field and getRoot() return the
 * same object. Only the three text views are searched for by id, and a missing one ends binding
 * with a NullPointerException naming its id.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;

public final class ItemInviteRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout itemCourseAlbum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvType;

  private ItemInviteRecordsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout itemCourseAlbum, @NonNull TextView tvDate, @NonNull TextView tvReward,
      @NonNull TextView tvType) {
    this.root = root;
    this.itemCourseAlbum = itemCourseAlbum;
    this.tvDate = tvDate;
    this.tvReward = tvReward;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInviteRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. With attachToParent true but
    // parent null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_invite_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here rather than looked up, so a root of another type fails with
      // ClassCastException before any child search. No null check is needed, since rootView is the
      // view itself.
      LinearLayout itemCourseAlbum = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemInviteRecordsBinding((LinearLayout) rootView, itemCourseAlbum, tvDate,
          tvReward, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
