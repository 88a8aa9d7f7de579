/*
 * Binds the dialog_confrence_scheduling layout: a LinearLayout root with a close IconTextView, a
 * MaxHeightRecyclerView and two TextViews. inflate creates the layout detached, attaches it only
 * on request, and passes it to bind. bind looks up itv_close, rcy_scheduling, tv_previous and
 * tv_title in that order and either returns a complete binding or throws at the first ID it cannot
 * find.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.MaxHeightRecyclerView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.member.R;

/**
 * Every public field is final and non-null once construction succeeds, so callers can use any of
 * them without a null check.
 */
public final class DialogConfrenceSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final MaxHeightRecyclerView rcyScheduling;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTitle;

  private DialogConfrenceSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull MaxHeightRecyclerView rcyScheduling,
      @NonNull TextView tvPrevious, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.rcyScheduling = rcyScheduling;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfrenceSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfrenceSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false. The optional parent is used only for layout
    // parameters unless attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_confrence_scheduling, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfrenceSchedulingBinding bind(@NonNull View rootView) {
    // id keeps the ID of the view being looked up, so a missing one can be reported.
    int id;
    // The lookups run in declaration order, and each one overwrites id before it searches. After a
    // break, id therefore identifies the first view that is absent. For example, if only tv_title
    // is missing, the first three lookups succeed and id ends as R.id.tv_title.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.rcy_scheduling;
      MaxHeightRecyclerView rcyScheduling = ViewBindings.findChildViewById(rootView, id);
      if (rcyScheduling == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes this layout's root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new DialogConfrenceSchedulingBinding((LinearLayout) rootView, itvClose, rcyScheduling,
          tvPrevious, tvTitle);
    }
    // Reached only through a break. The numeric id is converted to its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
