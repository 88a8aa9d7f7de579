/*
 * Binds the frag_main_recommend layout, whose LinearLayout root contains two LinearLayouts, a
 * RelativeLayout under rly_my_msg and a TextView under tv_unread_tips. All four children are
 * required: bind resolves them one by one and reports the first absent id. When all are found,
 * bind passes them with the cast root to the private constructor. The inflate overloads only
 * create the view tree and delegate to bind.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.recommend.R;

public final class FragMainRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llySearch;

  @NonNull
  public final LinearLayout llyToolbarRecommend;

  @NonNull
  public final RelativeLayout rlyMyMsg;

  @NonNull
  public final TextView tvUnreadTips;

  private FragMainRecommendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llySearch,
      @NonNull LinearLayout llyToolbarRecommend, @NonNull RelativeLayout rlyMyMsg,
      @NonNull TextView tvUnreadTips) {
    this.rootView = rootView;
    this.llySearch = llySearch;
    this.llyToolbarRecommend = llyToolbarRecommend;
    this.rlyMyMsg = rlyMyMsg;
    this.tvUnreadTips = tvUnreadTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because attaching there would make it
    // return the parent. The root is added below instead, which needs parent to be non-null
    // whenever the flag is true.
    View root = inflater.inflate(R.layout.frag_main_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lly_search;
      LinearLayout llySearch = ViewBindings.findChildViewById(rootView, id);
      if (llySearch == null) {
        break missingId;
      }

      id = R.id.lly_toolbar_recommend;
      LinearLayout llyToolbarRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbarRecommend == null) {
        break missingId;
      }

      id = R.id.rly_my_msg;
      RelativeLayout rlyMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlyMyMsg == null) {
        break missingId;
      }

      id = R.id.tv_unread_tips;
      TextView tvUnreadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTips == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-id message.
      return new FragMainRecommendBinding((LinearLayout) rootView, llySearch, llyToolbarRecommend,
          rlyMyMsg, tvUnreadTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
