/*
 * Gives typed access to the views of the dialog_study_plan_list layout: a LinearLayout root, an
 * IconTextView, a RecyclerView and four TextViews. inflate only produces and optionally attaches
 * the view tree. bind checks the six required ids one after another and builds the binding only if
 * all exist. The first absent id ends the checks and becomes the subject of the exception, so
 * callers either get a fully populated binding or none at all.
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

public final class DialogStudyPlanListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final RecyclerView rcyChapterPlan;

  @NonNull
  public final TextView tvCreateRemind;

  @NonNull
  public final TextView tvPlanNotes;

  @NonNull
  public final TextView tvPlanTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only after bind found all six views, which keeps every public field
   * non-null.
   */
  private DialogStudyPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull RecyclerView rcyChapterPlan,
      @NonNull TextView tvCreateRemind, @NonNull TextView tvPlanNotes,
      @NonNull TextView tvPlanTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.rcyChapterPlan = rcyChapterPlan;
    this.tvCreateRemind = tvCreateRemind;
    this.tvPlanNotes = tvPlanNotes;
    this.tvPlanTips = tvPlanTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and its own layout
    // attributes are not resolved into LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches through the inflater; a true flag
    // requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.dialog_study_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyPlanListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order; with itv_close and tv_title both missing, only itv_close
      // appears in the exception because the block is left at this first failure.
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.rcy_chapter_plan;
      RecyclerView rcyChapterPlan = ViewBindings.findChildViewById(rootView, id);
      if (rcyChapterPlan == null) {
        break missingId;
      }

      id = R.id.tv_create_remind;
      TextView tvCreateRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRemind == null) {
        break missingId;
      }

      id = R.id.tv_plan_notes;
      TextView tvPlanNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNotes == null) {
        break missingId;
      }

      id = R.id.tv_plan_tips;
      TextView tvPlanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogStudyPlanListBinding((LinearLayout) rootView, itvClose, rcyChapterPlan,
          tvCreateRemind, tvPlanNotes, tvPlanTips, tvTitle);
    }
    // id holds the id assigned just before the failed lookup, and getResourceName expands it to
    // the package-qualified form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
