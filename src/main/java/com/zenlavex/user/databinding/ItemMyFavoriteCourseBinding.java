/*
 * Binds the item_my_favorite_course layout, whose root is a SwipeMenuLayout, to typed fields for a
 * delete text view, a RelativeLayout content area, a rounded image and two text views. The inflate
 * overloads create the root detached, attach it to the parent only when asked, and then call bind.
 * bind resolves the five children by id and constructs the binding only when none is missing;
 * otherwise it throws with the missing id's resource name.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.user.R;

/**
 * getRoot returns the SwipeMenuLayout itself, so callers can use its own API through the binding
 * without casting.
 */
public final class ItemMyFavoriteCourseBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout root;

  @NonNull
  public final TextView itvDelete;

  @NonNull
  public final RelativeLayout llyContent;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private ItemMyFavoriteCourseBinding(@NonNull SwipeMenuLayout root, @NonNull TextView itvDelete,
      @NonNull RelativeLayout llyContent, @NonNull RoundedImageView rivImg,
      @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.root = root;
    this.itvDelete = itvDelete;
    this.llyContent = llyContent;
    this.rivImg = rivImg;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyFavoriteCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without a parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFavoriteCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the item root; attachment happens separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_favorite_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFavoriteCourseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.itv_delete;
      // findChildViewById is generic, so the view under itv_delete is cast to TextView on
      // assignment; a view of an unrelated class there throws ClassCastException rather than
      // breaking out.
      TextView itvDelete = ViewBindings.findChildViewById(rootView, id);
      if (itvDelete == null) {
        break missingId;
      }

      id = R.id.lly_content;
      RelativeLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a SwipeMenuLayout, or this cast throws even though all five children were
      // found.
      return new ItemMyFavoriteCourseBinding((SwipeMenuLayout) rootView, itvDelete, llyContent,
          rivImg, tvState, tvTitle);
    }
    // Reports the first id, in lookup order, whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
