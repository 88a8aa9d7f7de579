/*
 * Binds the frag_live_course_detail layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required descendant by
 * id, in a fixed order, and wraps six included sub-layouts in their own binding objects before
 * building one instance that holds them all. The first id that finds no view ends the search and
 * throws NullPointerException naming that id, so a layout that drops or renames a view fails here
 * rather than at first use. The root must be a ConstraintLayout, because bind casts it.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.common.widget.CountDownView;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Holds one final reference per required view. Instances come only from bind, which checks each
 * lookup for null first, so no field is ever null.
 */
public final class FragLiveCourseDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clyListenNotes;

  @NonNull
  public final ConstraintLayout clyRecentLive;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvExpandCollapse2;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final ImageView ivWeChatService;

  /**
   * Bindings for the included layouts. Each wraps the view found under the include's id and is
   * built through that layout's own bind method, so their fields are reached as layoutBottom.x and
   * so on.
   */
  @NonNull
  public final LayoutBottomActionBarBinding layoutBottom;

  @NonNull
  public final LayoutCommonCustomerServiceBinding layoutCs;

  @NonNull
  public final LayoutCommonDetailIntroBinding layoutIntro;

  @NonNull
  public final LayoutLiveCourseHeaderBinding layoutLiveHeader;

  @NonNull
  public final LayoutCommonDetailPriceBinding layoutPrice;

  @NonNull
  public final LayoutDetailPriceDescBinding layoutPriceDesc;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcyLiveRoom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAllLiveRoom;

  @NonNull
  public final TextView tvCreateReminder;

  @NonNull
  public final TextView tvLastLiveTime;

  @NonNull
  public final TextView tvListenNotes;

  @NonNull
  public final TextView tvLiveCourseTitle;

  @NonNull
  public final TextView tvLiveCourseTitle2;

  @NonNull
  public final TextView tvTimeRemain;

  /**
   * Private: bind is its only caller, and bind passes views it has already checked for null.
   */
  private FragLiveCourseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clyListenNotes, @NonNull ConstraintLayout clyRecentLive,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CountDownView countDown,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvExpandCollapse2,
      @NonNull IconTextView itvShare, @NonNull ImageView ivWeChatService,
      @NonNull LayoutBottomActionBarBinding layoutBottom,
      @NonNull LayoutCommonCustomerServiceBinding layoutCs,
      @NonNull LayoutCommonDetailIntroBinding layoutIntro,
      @NonNull LayoutLiveCourseHeaderBinding layoutLiveHeader,
      @NonNull LayoutCommonDetailPriceBinding layoutPrice,
      @NonNull LayoutDetailPriceDescBinding layoutPriceDesc, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rcyLiveRoom, @NonNull Toolbar toolbar, @NonNull TextView tvAllLiveRoom,
      @NonNull TextView tvCreateReminder, @NonNull TextView tvLastLiveTime,
      @NonNull TextView tvListenNotes, @NonNull TextView tvLiveCourseTitle,
      @NonNull TextView tvLiveCourseTitle2, @NonNull TextView tvTimeRemain) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clyListenNotes = clyListenNotes;
    this.clyRecentLive = clyRecentLive;
    this.collapsingToolbar = collapsingToolbar;
    this.countDown = countDown;
    this.itvBack = itvBack;
    this.itvExpandCollapse2 = itvExpandCollapse2;
    this.itvShare = itvShare;
    this.ivWeChatService = ivWeChatService;
    this.layoutBottom = layoutBottom;
    this.layoutCs = layoutCs;
    this.layoutIntro = layoutIntro;
    this.layoutLiveHeader = layoutLiveHeader;
    this.layoutPrice = layoutPrice;
    this.layoutPriceDesc = layoutPriceDesc;
    this.nsvContent = nsvContent;
    this.rcyLiveRoom = rcyLiveRoom;
    this.toolbar = toolbar;
    this.tvAllLiveRoom = tvAllLiveRoom;
    this.tvCreateReminder = tvCreateReminder;
    this.tvLastLiveTime = tvLastLiveTime;
    this.tvListenNotes = tvListenNotes;
    this.tvLiveCourseTitle = tvLiveCourseTitle;
    this.tvLiveCourseTitle2 = tvLiveCourseTitle2;
    this.tvTimeRemain = tvTimeRemain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLiveCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and no container is used to resolve its
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLiveCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout's own root. A non-null
    // parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.frag_live_course_detail, parent, false);
    if (attachToParent) {
      // Attaching here keeps root pointing at the layout root and not at the parent. A null parent
      // with attachToParent true throws NullPointerException on this line.
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object wraps the same root that is now in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragLiveCourseDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was missing, for the
    // error message.
    int id;
    // Labeled block. Each failed lookup breaks out to the throw below, and reaching the return
    // inside means every id was found.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches, which is what the null checks rely on.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cly_listen_notes;
      ConstraintLayout clyListenNotes = ViewBindings.findChildViewById(rootView, id);
      if (clyListenNotes == null) {
        break missingId;
      }

      id = R.id.cly_recent_live;
      ConstraintLayout clyRecentLive = ViewBindings.findChildViewById(rootView, id);
      if (clyRecentLive == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_expand_collapse2;
      IconTextView itvExpandCollapse2 = ViewBindings.findChildViewById(rootView, id);
      if (itvExpandCollapse2 == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.iv_we_chat_service;
      ImageView ivWeChatService = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatService == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Fetched as a plain View because only the include's root is needed at this point. The typed
      // binding is built from it just below.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Wrapped right after the null check, so the include is bound before any later id is
      // searched.
      LayoutBottomActionBarBinding binding_layoutBottom = LayoutBottomActionBarBinding.bind(layoutBottom);

      id = R.id.layout_cs;
      View layoutCs = ViewBindings.findChildViewById(rootView, id);
      if (layoutCs == null) {
        break missingId;
      }
      LayoutCommonCustomerServiceBinding binding_layoutCs = LayoutCommonCustomerServiceBinding.bind(layoutCs);

      id = R.id.layout_intro;
      View layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }
      LayoutCommonDetailIntroBinding binding_layoutIntro = LayoutCommonDetailIntroBinding.bind(layoutIntro);

      id = R.id.layout_live_header;
      View layoutLiveHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveHeader == null) {
        break missingId;
      }
      LayoutLiveCourseHeaderBinding binding_layoutLiveHeader = LayoutLiveCourseHeaderBinding.bind(layoutLiveHeader);

      id = R.id.layout_price;
      View layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }
      LayoutCommonDetailPriceBinding binding_layoutPrice = LayoutCommonDetailPriceBinding.bind(layoutPrice);

      id = R.id.layout_price_desc;
      View layoutPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDesc == null) {
        break missingId;
      }
      LayoutDetailPriceDescBinding binding_layoutPriceDesc = LayoutDetailPriceDescBinding.bind(layoutPriceDesc);

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rcy_live_room;
      RecyclerView rcyLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (rcyLiveRoom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_live_room;
      TextView tvAllLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLiveRoom == null) {
        break missingId;
      }

      id = R.id.tv_create_reminder;
      TextView tvCreateReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateReminder == null) {
        break missingId;
      }

      id = R.id.tv_last_live_time;
      TextView tvLastLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_listen_notes;
      TextView tvListenNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvListenNotes == null) {
        break missingId;
      }

      id = R.id.tv_live_course_title;
      TextView tvLiveCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_course_title2;
      TextView tvLiveCourseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCourseTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_time_remain;
      TextView tvTimeRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemain == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a ConstraintLayout. A different root type
      // throws ClassCastException here, even though every id was found.
      return new FragLiveCourseDetailBinding((ConstraintLayout) rootView, appbar, clyListenNotes,
          clyRecentLive, collapsingToolbar, countDown, itvBack, itvExpandCollapse2, itvShare,
          ivWeChatService, binding_layoutBottom, binding_layoutCs, binding_layoutIntro,
          binding_layoutLiveHeader, binding_layoutPrice, binding_layoutPriceDesc, nsvContent,
          rcyLiveRoom, toolbar, tvAllLiveRoom, tvCreateReminder, tvLastLiveTime, tvListenNotes,
          tvLiveCourseTitle, tvLiveCourseTitle2, tvTimeRemain);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that no longer matches these fields as this NullPointerException,
    // raised at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
