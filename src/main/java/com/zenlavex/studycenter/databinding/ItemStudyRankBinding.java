/*
 * Binds the item_study_rank layout, a LinearLayout row with a CircleImageView avatar and three
 * text views: tvStudentName, tvStudentTank and tvStudentTaskNum. An inflate overload or a
 * caller-supplied root leads to bind, which checks the four children in order and returns a
 * binding only when all are present, otherwise throwing with the first missing id. The fields are
 * final and public, so a holder reads the views directly.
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

public final class ItemStudyRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civStudentAvatar;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentTank;

  @NonNull
  public final TextView tvStudentTaskNum;

  private ItemStudyRankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civStudentAvatar, @NonNull TextView tvStudentName,
      @NonNull TextView tvStudentTank, @NonNull TextView tvStudentTaskNum) {
    this.rootView = rootView;
    this.civStudentAvatar = civStudentAvatar;
    this.tvStudentName = tvStudentName;
    this.tvStudentTank = tvStudentTank;
    this.tvStudentTaskNum = tvStudentTaskNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, the form for a row the caller adds to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the root's layout_ attributes become
    // LayoutParams for that parent's type.
    View root = inflater.inflate(R.layout.item_study_rank, parent, false);
    // A true flag with a null parent fails with NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRankBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.civ_student_avatar;
      CircleImageView civStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civStudentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_tank;
      TextView tvStudentTank = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentTank == null) {
        break missingId;
      }

      id = R.id.tv_student_task_num;
      TextView tvStudentTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentTaskNum == null) {
        break missingId;
      }

      // Binding a view that is not a LinearLayout fails here with ClassCastException even if all
      // four ids are found beneath it.
      return new ItemStudyRankBinding((LinearLayout) rootView, civStudentAvatar, tvStudentName,
          tvStudentTank, tvStudentTaskNum);
    }
    // Example: with the avatar and name found but tv_student_tank absent, id is
    // R.id.tv_student_tank and the message ends with the package-qualified name ending in
    // id/tv_student_tank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
