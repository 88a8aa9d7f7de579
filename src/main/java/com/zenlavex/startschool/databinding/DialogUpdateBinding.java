/*
 * Gives typed access to the dialog_update layout: a close icon, a NumberProgressBar and four text
 * views for install, update, version description and version title. The inflate overloads create
 * the view tree and delegate to bind. bind checks every child id in field order and returns a
 * complete binding, or throws with the resource name of the first absent one. All references are
 * set once in the private constructor and never reassigned.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.NumberProgressBar;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final NumberProgressBar numberProgress;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionDesc;

  @NonNull
  public final TextView tvVersionTitle;

  private DialogUpdateBinding(@NonNull LinearLayout root, @NonNull IconTextView itvClose,
      @NonNull NumberProgressBar numberProgress, @NonNull TextView tvInstall,
      @NonNull TextView tvUpdate, @NonNull TextView tvVersionDesc,
      @NonNull TextView tvVersionTitle) {
    this.root = root;
    this.itvClose = itvClose;
    this.numberProgress = numberProgress;
    this.tvInstall = tvInstall;
    this.tvUpdate = tvUpdate;
    this.tvVersionDesc = tvVersionDesc;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Example: if the first three lookups succeed and tv_update is missing, the break leaves id at
    // R.id.tv_update, and the last two lookups never run.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.number_progress;
      // findChildViewById is generic. A view with this id but a different class compiles fine and
      // fails only with ClassCastException at this assignment.
      NumberProgressBar numberProgress = ViewBindings.findChildViewById(rootView, id);
      if (numberProgress == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_desc;
      TextView tvVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDesc == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      return new DialogUpdateBinding((LinearLayout) rootView, itvClose, numberProgress, tvInstall,
          tvUpdate, tvVersionDesc, tvVersionTitle);
    }
    // The exception type is NullPointerException even though nothing was dereferenced.
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
