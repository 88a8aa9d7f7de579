/*
 * Gives typed access to the five child views of the item_notice layout under a LinearLayout root.
 * One of those children, llyDownload, is itself a LinearLayout. Both inflate overloads inflate the
 * layout and go through bind. bind resolves each child by ID and creates the holder only when all
 * of them are present, otherwise it throws. The order is inflate, then bind, then field access.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyDownload;

  @NonNull
  public final TextView tvDownloadFileName;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTitle;

  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llyDownload,
      @NonNull TextView tvDownloadFileName, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.llyDownload = llyDownload;
    this.tvDownloadFileName = tvDownloadFileName;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a root with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying the parent gives the root that parent's layout params
    // without attaching it. When attachToParent is true, the addView call below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view reports its own ID.
    int id;
    // lly_download is resolved first, then the four TextViews. Breaking out of the label on any
    // null goes straight to the error path.
    missingId: {
      id = R.id.lly_download;
      LinearLayout llyDownload = ViewBindings.findChildViewById(rootView, id);
      if (llyDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_file_name;
      TextView tvDownloadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFileName == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. It still requires rootView to be a
      // LinearLayout for the cast.
      return new ItemNoticeBinding((LinearLayout) rootView, llyDownload, tvDownloadFileName,
          tvNoticeContent, tvNoticeTime, tvNoticeTitle);
    }
    // For example, if tv_notice_time cannot be found, id is left at R.id.tv_notice_time, so the
    // thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
