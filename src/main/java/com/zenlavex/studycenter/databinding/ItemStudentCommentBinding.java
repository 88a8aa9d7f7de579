/*
 * Gives typed access to the avatar, comment text, comment time and student name of the
 * item_student_comment layout. inflate builds the tree and defers to bind. bind resolves all four
 * children by id, casts the root to LinearLayout and returns a binding whose final fields stay
 * fixed. It throws a NullPointerException naming the first id it cannot find.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.studycenter.R;

public final class ItemStudentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must hold a CircleImageView or a subclass under civ_student_avatar; any other view
   * class throws ClassCastException during bind.
   */
  @NonNull
  public final CircleImageView civStudentAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvStudentName;

  private ItemStudentCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civStudentAvatar, @NonNull TextView tvComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.civStudentAvatar = civStudentAvatar;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes produce no LayoutParams, so the eventual
    // container sizes the item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToParent true requires a non-null parent, since
    // addView is called on it below.
    View root = inflater.inflate(R.layout.item_student_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.civ_student_avatar;
      CircleImageView civStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civStudentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new ItemStudentCommentBinding((LinearLayout) rootView, civStudentAvatar, tvComment,
          tvCommentTime, tvStudentName);
    }
    // id holds the lookup that broke out; if only tv_student_name is absent, the three earlier
    // lookups succeed and the message names tv_student_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
