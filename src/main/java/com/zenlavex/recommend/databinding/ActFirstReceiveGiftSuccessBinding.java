/*
 * Binds the act_first_receive_gift_success layout: a LinearLayout root with an IconTextView under
 * itv_back and a TextView under tv_go_study_center. A caller gets an instance from inflate, which
 * inflates the layout and hands the root to bind, or from bind on a view it already holds. The
 * constructor is private, so bind is the single place the fields are filled.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.recommend.R;

public final class ActFirstReceiveGiftSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final TextView tvGoStudyCenter;

  private ActFirstReceiveGiftSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvBack, @NonNull TextView tvGoStudyCenter) {
    this.rootView = rootView;
    this.itvBack = itvBack;
    this.tvGoStudyCenter = tvGoStudyCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFirstReceiveGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFirstReceiveGiftSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the inflated root rather than the parent,
    // which is what inflate returns when told to attach.
    View root = inflater.inflate(R.layout.act_first_receive_gift_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFirstReceiveGiftSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.tv_go_study_center;
      TextView tvGoStudyCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudyCenter == null) {
        break missingId;
      }

      return new ActFirstReceiveGiftSuccessBinding((LinearLayout) rootView, itvBack,
          tvGoStudyCenter);
    }
    // This line is reached only through break. getResourceName turns the failed id into its full
    // name in package:type/entry form, which ends in tv_go_study_center when that view is the one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
