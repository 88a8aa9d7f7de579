/*
 * Binds the item_teacher_comment layout: a LinearLayout root with a CircleImageView avatar and
 * three text views for the comment, its time and the teacher's name. Both inflate overloads end in
 * bind, which finds the four children in order and either returns a binding holding all of them or
 * throws naming the first one absent. Callers may also bind a root they inflated themselves,
 * provided it is a LinearLayout containing these ids.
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

public final class ItemTeacherCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civTeacherAvatar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvTeacherName;

  private ItemTeacherCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civTeacherAvatar, @NonNull TextView tvComment,
      @NonNull TextView tvCommentTime, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.civTeacherAvatar = civTeacherAvatar;
    this.tvComment = tvComment;
    this.tvCommentTime = tvCommentTime;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, because an inflater asked to
    // attach returns the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_teacher_comment, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run avatar, comment, comment time, teacher name; a break skips the rest, so only
    // one missing id is ever reported.
    missingId: {
      id = R.id.civ_teacher_avatar;
      CircleImageView civTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherAvatar == null) {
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

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout, regardless of the children.
      return new ItemTeacherCommentBinding((LinearLayout) rootView, civTeacherAvatar, tvComment,
          tvCommentTime, tvTeacherName);
    }
    // Example: if only tv_teacher_name is absent, three lookups pass, id is R.id.tv_teacher_name,
    // and the message ends with the package-qualified name ending in id/tv_teacher_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
