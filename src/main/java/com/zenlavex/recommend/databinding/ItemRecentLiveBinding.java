/*
 * Inflates or wraps the item_recent_live layout and returns typed references to its
 * ConstraintLayout root, an IconTextView and five TextViews. Both inflate overloads hand the
 * layout root to bind. bind finds the six required children by id, one after another, and either
 * passes all of them to the private constructor or throws. When it throws, the error names the
 * first id it could not find. Callers hold the returned binding to reach these views without
 * further lookups.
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

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.recommend.R;

public final class ItemRecentLiveBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IconTextView child, resolved first in bind; a layout without itv_time_tag fails before any
   * TextView is searched.
   */
  @NonNull
  public final IconTextView itvTimeTag;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  private ItemRecentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvTimeTag, @NonNull TextView tvLiveState,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvTeacherDesc,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itvTimeTag = itvTimeTag;
    this.tvLiveState = tvLiveState;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root instead of parent, so bind receives it
    // directly.
    View root = inflater.inflate(R.layout.item_recent_live, parent, false);
    if (attachToParent) {
      // Attaching by hand needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.itv_time_tag;
      IconTextView itvTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (itvTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_desc;
      TextView tvTeacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDesc == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless bind was given a ConstraintLayout.
      return new ItemRecentLiveBinding((ConstraintLayout) rootView, itvTimeTag, tvLiveState,
          tvLiveTitle, tvTeacherDesc, tvTeacherName, tvTime);
    }
    // For example, with five children present but tv_time absent, id holds R.id.tv_time, the last
    // lookup. The message then names that resource in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
