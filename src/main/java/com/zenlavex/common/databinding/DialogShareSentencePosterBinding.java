/*
 * Gives typed access to the single ViewStub of the dialog_share_sentence_poster layout, whose root
 * must be a LinearLayout. Either inflate overload leads to bind, which throws if the stub is not
 * found, so the stub field is never null on a returned instance.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class DialogShareSentencePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub stubPoster;

  private DialogShareSentencePosterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub stubPoster) {
    this.rootView = rootView;
    this.stubPoster = stubPoster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSentencePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSentencePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root reaches bind. Passing attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_share_sentence_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSentencePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stub_poster;
      // The field keeps the ViewStub itself; any view the stub inflates later is not tracked by
      // this binding. A missing stub makes the exception name stub_poster.
      ViewStub stubPoster = ViewBindings.findChildViewById(rootView, id);
      if (stubPoster == null) {
        break missingId;
      }

      return new DialogShareSentencePosterBinding((LinearLayout) rootView, stubPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
