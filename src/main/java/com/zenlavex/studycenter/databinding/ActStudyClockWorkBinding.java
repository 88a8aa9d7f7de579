/*
 * Gives typed access to the five child views of the act_study_clock_work layout, which has a
 * RelativeLayout root. The inflate overloads inflate the layout, attach it to a parent only on
 * request, and delegate to bind. bind checks the ids in field order and either returns a fully
 * populated binding or throws, naming the first missing id.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ActStudyClockWorkBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the five public fields are set once from bind and are never
   * null on a constructed instance.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivSubmitBg;

  @NonNull
  public final RelativeLayout rlySubmitWorkOk;

  @NonNull
  public final RecyclerView rvClockWork;

  @NonNull
  public final TextView tvChapterEvaluates;

  @NonNull
  public final TextView tvStudyNext;

  private ActStudyClockWorkBinding(@NonNull RelativeLayout root, @NonNull ImageView ivSubmitBg,
      @NonNull RelativeLayout rlySubmitWorkOk, @NonNull RecyclerView rvClockWork,
      @NonNull TextView tvChapterEvaluates, @NonNull TextView tvStudyNext) {
    this.root = root;
    this.ivSubmitBg = ivSubmitBg;
    this.rlySubmitWorkOk = rlySubmitWorkOk;
    this.rvClockWork = rvClockWork;
    this.tvChapterEvaluates = tvChapterEvaluates;
    this.tvStudyNext = tvStudyNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActStudyClockWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller is responsible for placing getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyClockWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching happens below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.act_study_clock_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyClockWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order is iv_submit_bg, rly_submit_work_ok, rv_clock_work, tv_chapter_evaluates,
    // tv_study_next; if rv_clock_work and tv_study_next are both absent, only rv_clock_work is
    // reported.
    missingId: {
      id = R.id.iv_submit_bg;
      ImageView ivSubmitBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitBg == null) {
        break missingId;
      }

      id = R.id.rly_submit_work_ok;
      RelativeLayout rlySubmitWorkOk = ViewBindings.findChildViewById(rootView, id);
      if (rlySubmitWorkOk == null) {
        break missingId;
      }

      id = R.id.rv_clock_work;
      RecyclerView rvClockWork = ViewBindings.findChildViewById(rootView, id);
      if (rvClockWork == null) {
        break missingId;
      }

      id = R.id.tv_chapter_evaluates;
      TextView tvChapterEvaluates = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterEvaluates == null) {
        break missingId;
      }

      id = R.id.tv_study_next;
      TextView tvStudyNext = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNext == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException for a root of any other
      // type.
      return new ActStudyClockWorkBinding((RelativeLayout) rootView, ivSubmitBg, rlySubmitWorkOk,
          rvClockWork, tvChapterEvaluates, tvStudyNext);
    }
    // id holds whichever lookup broke out, and its resource name makes the exception message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
