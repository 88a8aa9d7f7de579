/*
 * Binds the CoordinatorLayout root of one layout and seven views below it, among them an
 * AppBarLayout, an appcompat Toolbar and a RecyclerView, as final fields. inflate creates the tree
 * and passes it to bind, which resolves the seven ids in order and throws on the first that is
 * missing, so an instance always has every view.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * Binding for R.layout.act_member_study_plans: the header over the member study plan list, with its collapsing toolbar.
 */
public final class ActMemberStudyPlansBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, the class bind casts the root to; getRoot returns this same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clyHeader;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvInstruction;

  @NonNull
  public final RecyclerView rcyPlans;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; a view of the platform class under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Called only from bind, with arguments in this order.
   */
  private ActMemberStudyPlansBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout clyHeader,
      @NonNull IconTextView itvBack,
      @NonNull IconTextView itvInstruction,
      @NonNull RecyclerView rcyPlans,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clyHeader = clyHeader;
    this.itvBack = itvBack;
    this.itvInstruction = itvInstruction;
    this.rcyPlans = rcyPlans;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root's layout params come only from the layout.
   */
  @NonNull
  public static ActMemberStudyPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand so bind receives the layout's own root; a true attachToParent
   * requires a non-null parent.
   */
  @NonNull
  public static ActMemberStudyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_member_study_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a CoordinatorLayout, or the cast in the return statement throws.
   */
  @NonNull
  public static ActMemberStudyPlansBinding bind(@NonNull View rootView) {
    // The first id not found in the layout is named in the exception below.
    int id;
    // A null lookup breaks out with id set to the view just tried; with appbar present and
    // cly_header missing, id is R.id.cly_header and five lookups are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cly_header;
      ConstraintLayout clyHeader = ViewBindings.findChildViewById(rootView, id);
      if (clyHeader == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_instruction;
      IconTextView itvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (itvInstruction == null) {
        break missingId;
      }

      id = R.id.rcy_plans;
      RecyclerView rcyPlans = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlans == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActMemberStudyPlansBinding((CoordinatorLayout) rootView,
          appbar,
          clyHeader,
          itvBack,
          itvInstruction,
          rcyPlans,
          toolbar,
          tvToolbarTitle);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
