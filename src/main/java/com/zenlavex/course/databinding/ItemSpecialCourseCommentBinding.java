/*
 * Inflates or wraps the item_special_course_comment layout and exposes its user avatar, a
 * TagFlowLayout of tags, a StarBar and three comment text views as typed fields. Both inflate
 * overloads end in bind, which looks up all six children by id before creating the holder. The
 * first child that cannot be found aborts binding with a NullPointerException carrying that
 * child's resource name. The root is cast to ConstraintLayout only after every lookup succeeds.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.StarBar;
import com.zenlavex.course.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemSpecialCourseCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as the project's CircleImageView, so the layout must use that class for this id or the
   * lookup's generic cast fails.
   */
  @NonNull
  public final CircleImageView civCommentUser;

  @NonNull
  public final TagFlowLayout flowLayoutTag;

  @NonNull
  public final StarBar starBarComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentName;

  private ItemSpecialCourseCommentBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView civCommentUser, @NonNull TagFlowLayout flowLayoutTag,
      @NonNull StarBar starBarComment, @NonNull TextView tvComment, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentName) {
    this.root = root;
    this.civCommentUser = civCommentUser;
    this.flowLayoutTag = flowLayoutTag;
    this.starBarComment = starBarComment;
    this.tvComment = tvComment;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentName = tvCommentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, returning a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params. Attaching is done below when the flag is
    // true, and then a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_special_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseCommentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Six lookups run in field order: avatar, tag flow, star bar, comment, date, then name. The
    // first null result leaves the block, so if civ_comment_user and flow_layout_tag exist but
    // star_bar_comment does not, the message names star_bar_comment and the three text views are
    // not searched.
    missingId: {
      id = R.id.civ_comment_user;
      CircleImageView civCommentUser = ViewBindings.findChildViewById(rootView, id);
      if (civCommentUser == null) {
        break missingId;
      }

      id = R.id.flow_layout_tag;
      // TagFlowLayout comes from an external flow-layout library, and this binding only holds the
      // reference to it.
      TagFlowLayout flowLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutTag == null) {
        break missingId;
      }

      id = R.id.star_bar_comment;
      StarBar starBarComment = ViewBindings.findChildViewById(rootView, id);
      if (starBarComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemSpecialCourseCommentBinding((ConstraintLayout) rootView, civCommentUser,
          flowLayoutTag, starBarComment, tvComment, tvCommentDate, tvCommentName);
    }
    // Only reached via a break; id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
