/*
 * Binds another study guide page with the same view structure: a ConstraintLayout root that
 * doubles as clyContent, plus a LinearLayout and confirm and jump text views found beneath it.
 * inflate turns the page's layout resource into a view tree and calls bind, which checks each
 * child in field order. Any child not found stops binding and raises a NullPointerException with
 * that child's resource name, so a partly bound instance is never returned.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class LayoutGuideStudyPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvJump;

  private LayoutGuideStudyPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyContent, @NonNull LinearLayout llyContent,
      @NonNull TextView tvConfirm, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.clyContent = clyContent;
    this.llyContent = llyContent;
    this.tvConfirm = tvConfirm;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideStudyPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStudyPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The following step does the attaching instead of the inflater, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_guide_study_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStudyPage1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clyContent = (ConstraintLayout) rootView;

      id = R.id.lly_content;
      LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new LayoutGuideStudyPage1Binding((ConstraintLayout) rootView, clyContent, llyContent,
          tvConfirm, tvJump);
    }
    // id is the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
