/*
 * Binds act_offline_detail, whose RelativeLayout root holds an IconTextView, an ImageView, several
 * LinearLayouts and TextViews, a NestedScrollView, a plain View, an OriginalWebView and two
 * included sub-layouts held as their own binding objects. inflate builds the tree and passes the
 * root to bind, which looks up twenty children in a fixed order. For each of the two includes,
 * bind finds the included view and hands it straight to that layout's binding class. It stores the
 * returned nested binding instead of the view. Any lookup that returns null stops the sequence,
 * and the method throws with that id's resource name.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ActOfflineDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final ImageView ivOffline;

  /**
   * Holds the binding built from the view found under layout_group, not a view itself. The views
   * inside that include are reached through its fields.
   */
  @NonNull
  public final LayoutCommonDetailGroupBinding layoutGroup;

  @NonNull
  public final LayoutCommonDetailPriceBinding layoutPrice;

  @NonNull
  public final LinearLayout llyAloneBuy;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final LinearLayout llyGroupBuy;

  @NonNull
  public final LinearLayout llyKf;

  @NonNull
  public final NestedScrollView nsvOfflineDetail;

  @NonNull
  public final RelativeLayout rlyOfflineTitle;

  @NonNull
  public final TextView tvAlonePrice;

  @NonNull
  public final TextView tvGroupPrice;

  @NonNull
  public final TextView tvOfflineAddress;

  @NonNull
  public final TextView tvOfflineTime;

  @NonNull
  public final TextView tvOfflineTitle;

  @NonNull
  public final TextView tvOtherState;

  @NonNull
  public final TextView tvSurplusGroupCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class that carries view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final OriginalWebView webContent;

  /**
   * Takes the twenty children in the same order bind finds them; the two included layouts arrive
   * already bound.
   */
  private ActOfflineDetailBinding(@NonNull RelativeLayout root, @NonNull IconTextView itvBack,
      @NonNull ImageView ivOffline, @NonNull LayoutCommonDetailGroupBinding layoutGroup,
      @NonNull LayoutCommonDetailPriceBinding layoutPrice, @NonNull LinearLayout llyAloneBuy,
      @NonNull LinearLayout llyBottom, @NonNull LinearLayout llyGroupBuy,
      @NonNull LinearLayout llyKf, @NonNull NestedScrollView nsvOfflineDetail,
      @NonNull RelativeLayout rlyOfflineTitle, @NonNull TextView tvAlonePrice,
      @NonNull TextView tvGroupPrice, @NonNull TextView tvOfflineAddress,
      @NonNull TextView tvOfflineTime, @NonNull TextView tvOfflineTitle,
      @NonNull TextView tvOtherState, @NonNull TextView tvSurplusGroupCount,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull OriginalWebView webContent) {
    this.root = root;
    this.itvBack = itvBack;
    this.ivOffline = ivOffline;
    this.layoutGroup = layoutGroup;
    this.layoutPrice = layoutPrice;
    this.llyAloneBuy = llyAloneBuy;
    this.llyBottom = llyBottom;
    this.llyGroupBuy = llyGroupBuy;
    this.llyKf = llyKf;
    this.nsvOfflineDetail = nsvOfflineDetail;
    this.rlyOfflineTitle = rlyOfflineTitle;
    this.tvAlonePrice = tvAlonePrice;
    this.tvGroupPrice = tvGroupPrice;
    this.tvOfflineAddress = tvOfflineAddress;
    this.tvOfflineTime = tvOfflineTime;
    this.tvOfflineTitle = tvOfflineTitle;
    this.tvOtherState = tvOtherState;
    this.tvSurplusGroupCount = tvSurplusGroupCount;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActOfflineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOfflineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when given, only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.act_offline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOfflineDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // itv_back is searched first, so a layout lacking all of these views reports itv_back.
      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.iv_offline;
      ImageView ivOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivOffline == null) {
        break missingId;
      }

      id = R.id.layout_group;
      // Fetched as a plain View; its concrete type is left to the nested binding class.
      View layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it raises leaves this
      // method before layout_price and the later ids are searched.
      LayoutCommonDetailGroupBinding binding_layoutGroup = LayoutCommonDetailGroupBinding.bind(layoutGroup);

      id = R.id.layout_price;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      // Same pattern for the price include: find the view, then wrap it at once so the constructor
      // receives a binding, not a raw view.
      LayoutCommonDetailPriceBinding binding_layoutPrice = LayoutCommonDetailPriceBinding.bind(layoutPrice);

      id = R.id.lly_alone_buy;
      LinearLayout llyAloneBuy = ViewBindings.findChildViewById(rootView, id);
      if (llyAloneBuy == null) {
        break missingId;
      }

      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.lly_group_buy;
      LinearLayout llyGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (llyGroupBuy == null) {
        break missingId;
      }

      id = R.id.lly_kf;
      LinearLayout llyKf = ViewBindings.findChildViewById(rootView, id);
      if (llyKf == null) {
        break missingId;
      }

      id = R.id.nsv_offline_detail;
      NestedScrollView nsvOfflineDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsvOfflineDetail == null) {
        break missingId;
      }

      id = R.id.rly_offline_title;
      RelativeLayout rlyOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyOfflineTitle == null) {
        break missingId;
      }

      id = R.id.tv_alone_price;
      TextView tvAlonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAlonePrice == null) {
        break missingId;
      }

      id = R.id.tv_group_price;
      TextView tvGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupPrice == null) {
        break missingId;
      }

      id = R.id.tv_offline_address;
      TextView tvOfflineAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineAddress == null) {
        break missingId;
      }

      id = R.id.tv_offline_time;
      TextView tvOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTime == null) {
        break missingId;
      }

      id = R.id.tv_offline_title;
      TextView tvOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTitle == null) {
        break missingId;
      }

      id = R.id.tv_other_state;
      TextView tvOtherState = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherState == null) {
        break missingId;
      }

      id = R.id.tv_surplus_group_count;
      TextView tvSurplusGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusGroupCount == null) {
        break missingId;
      }

      // tv_title and tv_offline_title are separate ids, each looked up on its own; a layout that
      // has only one of them fails at the other.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // web_content is the last lookup. For example, a layout missing both tv_other_state and
      // web_content reports tv_other_state, because the sequence stops at the first null.
      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // All twenty references, including the two nested bindings, are non-null by this point. The
      // root cast needs the layout's top element to be a RelativeLayout.
      return new ActOfflineDetailBinding((RelativeLayout) rootView, itvBack, ivOffline,
          binding_layoutGroup, binding_layoutPrice, llyAloneBuy, llyBottom, llyGroupBuy, llyKf,
          nsvOfflineDetail, rlyOfflineTitle, tvAlonePrice, tvGroupPrice, tvOfflineAddress,
          tvOfflineTime, tvOfflineTitle, tvOtherState, tvSurplusGroupCount, tvTitle, viewLine,
          webContent);
    }
    // id still holds the value assigned just before the failing lookup, which is why each step
    // sets id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
