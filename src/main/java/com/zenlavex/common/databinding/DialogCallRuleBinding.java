/*
 * Inflates the dialog_call_rule layout and binds its LinearLayout root and the two TextViews
 * tvRule and tvRuleOk. bind resolves tvRule first, then tvRuleOk, and constructs the binding only
 * when both exist.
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

public final class DialogCallRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleOk;

  private DialogCallRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRule,
      @NonNull TextView tvRuleOk) {
    this.rootView = rootView;
    this.tvRule = tvRule;
    this.tvRuleOk = tvRuleOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The explicit addView below does that, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallRuleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block early. The constructor call inside it runs only when both
    // views were found.
    missingId: {
      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_ok;
      TextView tvRuleOk = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleOk == null) {
        break missingId;
      }

      return new DialogCallRuleBinding((LinearLayout) rootView, tvRule, tvRuleOk);
    }
    // If both IDs are absent, only tv_rule is named, since the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
