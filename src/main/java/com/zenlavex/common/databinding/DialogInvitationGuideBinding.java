/*
 * Gives typed access to the icon view and text view of the dialog_invitation_guide layout, whose
 * root must be a LinearLayout. Inflating through either overload ends in bind, which checks each
 * child by ID and throws on the first missing one, so every field of a returned instance refers to
 * a found view.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class DialogInvitationGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvRuleClose;

  @NonNull
  public final TextView tvRuleContent;

  private DialogInvitationGuideBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvRuleClose, @NonNull TextView tvRuleContent) {
    this.rootView = rootView;
    this.itvRuleClose = itvRuleClose;
    this.tvRuleContent = tvRuleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root for bind. When
    // attachToParent is true, the root is added to parent afterwards, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_invitation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itv_rule_close;
      IconTextView itvRuleClose = ViewBindings.findChildViewById(rootView, id);
      if (itvRuleClose == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      return new DialogInvitationGuideBinding((LinearLayout) rootView, itvRuleClose, tvRuleContent);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows the ID as
    // named in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
