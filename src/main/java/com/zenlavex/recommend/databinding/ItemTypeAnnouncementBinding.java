package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.recommend.R;

/**
 * View Binding implementation for {@code R.layout.item_type_announcement}. This class provides
 * an implementation of {@link ViewBinding} that has direct references to the views of the given layout
 * rather than using {@code R} to locate them.
 */
public final class ItemTypeAnnouncementBinding implements ViewBinding {
  /**
   * The view given to bind(), cast to ConstraintLayout; getRoot() returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IconTextView itvCloseNotice;

  @NonNull
  public final TextView tvNoticeContent;

  private ItemTypeAnnouncementBinding(@NonNull ConstraintLayout root,
      @NonNull IconTextView itvCloseNotice, @NonNull TextView tvNoticeContent) {
    this.root = root;
    this.itvCloseNotice = itvCloseNotice;
    this.tvNoticeContent = tvNoticeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTypeAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item view, not the parent.
    View root = inflater.inflate(R.layout.item_type_announcement, parent, false);
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The close icon is checked first. If both views are absent, only itv_close_notice is named.
    missingId: {
      id = R.id.itv_close_notice;
      // A view with this id but not an IconTextView throws ClassCastException here.
      IconTextView itvCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (itvCloseNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemTypeAnnouncementBinding((ConstraintLayout) rootView, itvCloseNotice,
          tvNoticeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
