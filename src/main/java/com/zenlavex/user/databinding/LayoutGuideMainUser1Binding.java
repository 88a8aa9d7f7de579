/*
 * Binds the layout_guide_main_user1 layout, whose ConstraintLayout root is also exposed as
 * clyContent, plus a LinearLayout and a confirm TextView found by id. inflate builds the root
 * detached, attaches it to the parent only on request, and calls bind. bind takes the root
 * directly for clyContent and looks up the other two, throwing with the first missing id's name if
 * either is absent.
 */
package com.zenlavex.user.databinding;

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

import com.zenlavex.user.R;

public final class LayoutGuideMainUser1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * clyContent and getRoot() return the same object, so changes through either field affect the
   * one root view.
   */
  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final TextView tvConfirm;

  private LayoutGuideMainUser1Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyContent, @NonNull LinearLayout llyContent,
      @NonNull TextView tvConfirm) {
    this.root = root;
    this.clyContent = clyContent;
    this.llyContent = llyContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuideMainUser1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent LayoutParams to
    // apply to until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideMainUser1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attachment, if wanted, is the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_main_user1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideMainUser1Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // clyContent comes straight from the root with no lookup, so it can never be the reported
      // missing id, but a non-ConstraintLayout root throws ClassCastException before any lookup.
      ConstraintLayout clyContent = (ConstraintLayout) rootView;

      // Only lly_content and tv_confirm are searched, in that order; if both are absent,
      // lly_content is reported.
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

      return new LayoutGuideMainUser1Binding((ConstraintLayout) rootView, clyContent, llyContent,
          tvConfirm);
    }
    // id holds the lookup that returned null, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
