/*
 * Binds one layout: inflates it, or takes an existing root, and looks up eight required child
 * views by id, keeping them in public final fields beside the ConstraintLayout root. Both inflate
 * overloads end in bind, the only caller of the private constructor, so an instance always holds
 * non-null views from a single tree. A missing child stops bind with a NullPointerException that
 * names its id. A root of another type fails the cast with ClassCastException.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlavex.course.R;

public final class LayoutCommonDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivErrorState;

  @NonNull
  public final LinearLayout llyAddComment;

  @NonNull
  public final LinearLayout llyCommentError;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final SmartRefreshLayout refreshComment;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvEvaluationScore;

  @NonNull
  public final TextView tvFootTips;

  private LayoutCommonDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivErrorState, @NonNull LinearLayout llyAddComment,
      @NonNull LinearLayout llyCommentError, @NonNull RecyclerView rcyComment,
      @NonNull SmartRefreshLayout refreshComment, @NonNull TextView tvErrorTips,
      @NonNull TextView tvEvaluationScore, @NonNull TextView tvFootTips) {
    this.rootView = rootView;
    this.ivErrorState = ivErrorState;
    this.llyAddComment = llyAddComment;
    this.llyCommentError = llyCommentError;
    this.rcyComment = rcyComment;
    this.refreshComment = refreshComment;
    this.tvErrorTips = tvErrorTips;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvFootTips = tvFootTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static LayoutCommonDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build LayoutParams
    // and returns the layout root itself, not the parent. Attaching is then done by hand below.
    // attachToParent true with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_common_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so breaking out of this block leaves it
    // naming the first child not found. When several children are missing, the lookup order
    // decides which one is reported.
    missingId: {
      id = R.id.iv_error_state;
      // findChildViewById searches beneath rootView. A view found with this id but of another type
      // fails the implicit generic cast with ClassCastException instead of reaching the error
      // path.
      ImageView ivErrorState = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorState == null) {
        break missingId;
      }

      id = R.id.lly_add_comment;
      LinearLayout llyAddComment = ViewBindings.findChildViewById(rootView, id);
      if (llyAddComment == null) {
        break missingId;
      }

      id = R.id.lly_comment_error;
      LinearLayout llyCommentError = ViewBindings.findChildViewById(rootView, id);
      if (llyCommentError == null) {
        break missingId;
      }

      id = R.id.rcy_comment;
      RecyclerView rcyComment = ViewBindings.findChildViewById(rootView, id);
      if (rcyComment == null) {
        break missingId;
      }

      id = R.id.refresh_comment;
      SmartRefreshLayout refreshComment = ViewBindings.findChildViewById(rootView, id);
      if (refreshComment == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_score;
      TextView tvEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationScore == null) {
        break missingId;
      }

      id = R.id.tv_foot_tips;
      TextView tvFootTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFootTips == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast to ConstraintLayout comes last, so a
      // missing child is reported before a wrong root type.
      return new LayoutCommonDetailCommentBinding((ConstraintLayout) rootView, ivErrorState,
          llyAddComment, llyCommentError, rcyComment, refreshComment, tvErrorTips,
          tvEvaluationScore, tvFootTips);
    }
    // For example, if lly_add_comment is absent, id still holds R.id.lly_add_comment, and
    // getResourceName yields a name of the form package:id/lly_add_comment for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
