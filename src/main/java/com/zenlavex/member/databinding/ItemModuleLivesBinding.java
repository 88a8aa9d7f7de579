/*
 * Binds a ConstraintLayout item that holds a RecyclerView and two TextViews. inflate builds the
 * tree from the layout and hands it to bind, which finds each child by id and throws if any is
 * absent. As a result, every public field of a returned instance refers to a real view.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.member.R;

public final class ItemModuleLivesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyMemberLive;

  @NonNull
  public final RecyclerView rcyMemberLive;

  @NonNull
  public final TextView tvModuleTitle;

  @NonNull
  public final TextView tvMoreLive;

  private ItemModuleLivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyMemberLive, @NonNull RecyclerView rcyMemberLive,
      @NonNull TextView tvModuleTitle, @NonNull TextView tvMoreLive) {
    this.rootView = rootView;
    this.clyMemberLive = clyMemberLive;
    this.rcyMemberLive = rcyMemberLive;
    this.tvModuleTitle = tvModuleTitle;
    this.tvMoreLive = tvMoreLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so the root gets no layout params from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed so the root's layout params are resolved against it, while attach
    // stays false. Adding the root to the parent is left to the next step, which runs only when
    // asked.
    View root = inflater.inflate(R.layout.item_module_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleLivesBinding bind(@NonNull View rootView) {
    // The root itself serves as clyMemberLive, so getRoot and clyMemberLive return the same
    // object.
    ConstraintLayout clyMemberLive = (ConstraintLayout) rootView;

    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first child not
    // found. Lookups run in a fixed order: if tv_module_title and tv_more_live were both missing,
    // the message would name tv_module_title.
    missingId: {
      id = R.id.rcy_member_live;
      RecyclerView rcyMemberLive = ViewBindings.findChildViewById(rootView, id);
      if (rcyMemberLive == null) {
        break missingId;
      }

      id = R.id.tv_module_title;
      TextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_live;
      TextView tvMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLive == null) {
        break missingId;
      }

      return new ItemModuleLivesBinding((ConstraintLayout) rootView, clyMemberLive, rcyMemberLive,
          tvModuleTitle, tvMoreLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
