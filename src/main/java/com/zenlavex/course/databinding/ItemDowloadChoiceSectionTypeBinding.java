/*
 * Collects the four children of the item_dowload_choice_section_type layout (an IconTextView, an
 * ImageView and two TextViews) under a LinearLayout root. Either inflate overload inflates the
 * layout and passes its root to bind, which verifies each child before the private constructor
 * stores them. A missing child ends in a NullPointerException rather than a binding with an empty
 * field.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * A view binding for resource layout {@code item_dowload_choice_section_type.xml}.
 */
public final class ItemDowloadChoiceSectionTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvDownloadState;

  @NonNull
  public final ImageView ivDownloading;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvSectionName;

  /**
   * Only bind calls this, so every argument has already been checked non-null.
   */
  private ItemDowloadChoiceSectionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvDownloadState, @NonNull ImageView ivDownloading,
      @NonNull TextView tvFileSize, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.itvDownloadState = itvDownloadState;
    this.ivDownloading = ivDownloading;
    this.tvFileSize = tvFileSize;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDowloadChoiceSectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDowloadChoiceSectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true the root is added
    // by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dowload_choice_section_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDowloadChoiceSectionTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // Each failed check breaks here with id set to that child; for example, a missing tv_file_size
    // skips the tv_section_name lookup and reports tv_file_size.
    missingId: {
      id = R.id.itv_download_state;
      IconTextView itvDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (itvDownloadState == null) {
        break missingId;
      }

      id = R.id.iv_downloading;
      ImageView ivDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      return new ItemDowloadChoiceSectionTypeBinding((LinearLayout) rootView, itvDownloadState,
          ivDownloading, tvFileSize, tvSectionName);
    }
    // getResourceName maps the int back to its package:id/entry name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
