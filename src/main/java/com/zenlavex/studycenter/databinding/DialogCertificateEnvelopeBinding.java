/*
 * Binds the dialog_certificate_envelope layout, a LinearLayout root with two text views, into
 * final fields. The inflate overloads create the root and pass it to bind, which finds
 * tv_continue_study and then tv_tips. The object is built only when both exist; otherwise bind
 * throws with the missing id's resource name.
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

import com.zenlavex.studycenter.R;

public final class DialogCertificateEnvelopeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContinueStudy;

  @NonNull
  public final TextView tvTips;

  private DialogCertificateEnvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContinueStudy, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvContinueStudy = tvContinueStudy;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertificateEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertificateEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_certificate_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCertificateEnvelopeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from either lookup skips the return below and lands on the throw.
    missingId: {
      id = R.id.tv_continue_study;
      TextView tvContinueStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueStudy == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      // tv_tips is searched only after tv_continue_study is found, so if both are absent the error
      // names tv_continue_study.
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new DialogCertificateEnvelopeBinding((LinearLayout) rootView, tvContinueStudy,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
