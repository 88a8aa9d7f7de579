/*
 * Binds the dialog_live_qa_list layout into final fields: a LinearLayout root holding a close
 * control, two LinearLayout sections, two RecyclerViews, a text view and a plain View. Both
 * inflate overloads end in bind, which looks up the seven children in a fixed order. All seven
 * must be present for the constructor to run. The first absent child stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.zenlavex.studycenter.databinding;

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

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogLiveQaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final LinearLayout llyComingLive;

  @NonNull
  public final LinearLayout llyLiveReplay;

  @NonNull
  public final RecyclerView rcyComingLive;

  @NonNull
  public final RecyclerView rcyLiveReplay;

  @NonNull
  public final TextView tvScheduleLive;

  /**
   * Typed only as View, so any kind of view carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewComingLiveBottom;

  private DialogLiveQaListBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvClose,
      @NonNull LinearLayout llyComingLive, @NonNull LinearLayout llyLiveReplay,
      @NonNull RecyclerView rcyComingLive, @NonNull RecyclerView rcyLiveReplay,
      @NonNull TextView tvScheduleLive, @NonNull View viewComingLiveBottom) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.llyComingLive = llyComingLive;
    this.llyLiveReplay = llyLiveReplay;
    this.rcyComingLive = rcyComingLive;
    this.rcyLiveReplay = rcyLiveReplay;
    this.tvScheduleLive = tvScheduleLive;
    this.viewComingLiveBottom = viewComingLiveBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveQaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns this layout's root, which bind needs; with
    // true it would return the parent.
    View root = inflater.inflate(R.layout.dialog_live_qa_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveQaListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the throw; the block cannot complete
    // normally in any other way.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.lly_coming_live;
      LinearLayout llyComingLive = ViewBindings.findChildViewById(rootView, id);
      if (llyComingLive == null) {
        break missingId;
      }

      id = R.id.lly_live_replay;
      LinearLayout llyLiveReplay = ViewBindings.findChildViewById(rootView, id);
      if (llyLiveReplay == null) {
        break missingId;
      }

      id = R.id.rcy_coming_live;
      // Lookup order decides the reported id: with itv_close and both sections found but
      // rcy_coming_live absent, id holds R.id.rcy_coming_live and the three later ids are never
      // searched.
      RecyclerView rcyComingLive = ViewBindings.findChildViewById(rootView, id);
      if (rcyComingLive == null) {
        break missingId;
      }

      id = R.id.rcy_live_replay;
      RecyclerView rcyLiveReplay = ViewBindings.findChildViewById(rootView, id);
      if (rcyLiveReplay == null) {
        break missingId;
      }

      id = R.id.tv_schedule_live;
      TextView tvScheduleLive = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleLive == null) {
        break missingId;
      }

      id = R.id.view_coming_live_bottom;
      View viewComingLiveBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewComingLiveBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogLiveQaListBinding((LinearLayout) rootView, itvClose, llyComingLive,
          llyLiveReplay, rcyComingLive, rcyLiveReplay, tvScheduleLive, viewComingLiveBottom);
    }
    // getResourceName yields the full package:type/entry name, so the message shows a readable id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
