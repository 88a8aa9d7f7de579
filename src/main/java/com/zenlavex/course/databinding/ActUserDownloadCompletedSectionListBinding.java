/*
 * Binds the act_user_download_completed_section_list layout's five required children to typed
 * fields under a LinearLayout root. inflate creates the tree and passes its root to bind, which
 * checks each id in turn and either builds the binding or throws with the name of the first absent
 * id.
 */
package com.zenlavex.course.databinding;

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

import com.zenlavex.course.R;

public final class ActUserDownloadCompletedSectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyEditAll;

  @NonNull
  public final RecyclerView rcySection;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedDel;

  @NonNull
  public final TextView tvStudyState;

  /**
   * Only bind calls this, after finding every argument non-null; the three TextView parameters
   * share a type, so their order must match the call in bind.
   */
  private ActUserDownloadCompletedSectionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyEditAll, @NonNull RecyclerView rcySection,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedDel,
      @NonNull TextView tvStudyState) {
    this.rootView = rootView;
    this.llyEditAll = llyEditAll;
    this.rcySection = rcySection;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedDel = tvSelectedDel;
    this.tvStudyState = tvStudyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserDownloadCompletedSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserDownloadCompletedSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand keeps root as the
    // layout's own LinearLayout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_user_download_completed_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the end requires rootView to be a LinearLayout. A child of an unexpected class
   * under one of these ids fails with ClassCastException at its assignment instead of taking the
   * missing-view exit.
   */
  @NonNull
  public static ActUserDownloadCompletedSectionListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lly_edit_all;
      LinearLayout llyEditAll = ViewBindings.findChildViewById(rootView, id);
      if (llyEditAll == null) {
        break missingId;
      }

      id = R.id.rcy_section;
      RecyclerView rcySection = ViewBindings.findChildViewById(rootView, id);
      if (rcySection == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected_del;
      TextView tvSelectedDel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDel == null) {
        break missingId;
      }

      id = R.id.tv_study_state;
      TextView tvStudyState = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyState == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so no field of the result is null.
      return new ActUserDownloadCompletedSectionListBinding((LinearLayout) rootView, llyEditAll,
          rcySection, tvSelectAll, tvSelectedDel, tvStudyState);
    }
    // Names whichever id caused the first break: if tv_select_all and tv_study_state were both
    // absent, tv_select_all is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
