/*
 * Binds the views of the act_offline_group_complete layout so callers get typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves six required child views by id and returns an instance only if every lookup succeeds.
 * If any view is absent, it throws a NullPointerException naming that id. Because the constructor
 * is private and reached only from bind, every public field of an instance is non-null.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActOfflineGroupCompleteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView ivOffline;

  @NonNull
  public final TextView tvConfigTips;

  @NonNull
  public final TextView tvLookOrder;

  @NonNull
  public final TextView tvSuccessTips;

  /**
   * Called only from bind, after all six lookups have returned non-null views.
   */
  private ActOfflineGroupCompleteBinding(@NonNull NestedScrollView root,
      @NonNull IconTextView itvBack, @NonNull ImageView ivConfig, @NonNull ImageView ivOffline,
      @NonNull TextView tvConfigTips, @NonNull TextView tvLookOrder,
      @NonNull TextView tvSuccessTips) {
    this.root = root;
    this.itvBack = itvBack;
    this.ivConfig = ivConfig;
    this.ivOffline = ivOffline;
    this.tvConfigTips = tvConfigTips;
    this.tvLookOrder = tvLookOrder;
    this.tvSuccessTips = tvSuccessTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActOfflineGroupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not resolved against any
    // container, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOfflineGroupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so the root gets layout parameters
    // suited to it, and attaching is done by hand below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_offline_group_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOfflineGroupCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to the failing view. For example, if iv_config is absent, id
    // stays R.id.iv_config and the message names that resource.
    missingId: {
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_config;
      ImageView ivConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivConfig == null) {
        break missingId;
      }

      id = R.id.iv_offline;
      ImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.tv_config_tips;
      TextView tvConfigTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTips == null) {
        break missingId;
      }

      id = R.id.tv_look_order;
      TextView tvLookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOrder == null) {
        break missingId;
      }

      id = R.id.tv_success_tips;
      TextView tvSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView. Any other root type
      // fails here with a ClassCastException.
      return new ActOfflineGroupCompleteBinding((NestedScrollView) rootView, itvBack, ivConfig,
          ivOffline, tvConfigTips, tvLookOrder, tvSuccessTips);
    }
    // getResourceName returns the full package:type/entry name, which makes the error point at the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
