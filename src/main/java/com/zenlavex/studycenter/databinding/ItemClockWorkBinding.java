/*
 * Binds the item_clock_work layout: a LinearLayout root with a ScrollEditText, an inner
 * LinearLayout, two TextViews and an OriginalWebView found by id. inflate inflates and then binds,
 * and bind accepts an existing tree. bind searches the five children in a fixed order and throws
 * with the resource name of the first one absent, otherwise passing them with the root to the
 * private constructor.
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

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.adaptscroll.ScrollEditText;
import com.zenlavex.studycenter.R;

public final class ItemClockWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollEditText etAnswerInput;

  /**
   * Unlike the title-content fields in the other bindings here, this LinearLayout is a child found
   * by id, not the root.
   */
  @NonNull
  public final LinearLayout llyWorkDownload;

  @NonNull
  public final TextView tvDownloadFileName;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final OriginalWebView webWorkPro;

  /**
   * Only stores references that bind has checked; no view is modified.
   */
  private ItemClockWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollEditText etAnswerInput, @NonNull LinearLayout llyWorkDownload,
      @NonNull TextView tvDownloadFileName, @NonNull TextView tvWorkTitle,
      @NonNull OriginalWebView webWorkPro) {
    this.rootView = rootView;
    this.etAnswerInput = etAnswerInput;
    this.llyWorkDownload = llyWorkDownload;
    this.tvDownloadFileName = tvDownloadFileName;
    this.tvWorkTitle = tvWorkTitle;
    this.webWorkPro = webWorkPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView below attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clock_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockWorkBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the throw can name the first view that was not found.
    int id;
    missingId: {
      // Example: if et_answer_input is found but lly_work_download is not, the block exits with id
      // equal to R.id.lly_work_download and the message names it.
      id = R.id.et_answer_input;
      ScrollEditText etAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerInput == null) {
        break missingId;
      }

      id = R.id.lly_work_download;
      LinearLayout llyWorkDownload = ViewBindings.findChildViewById(rootView, id);
      if (llyWorkDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_file_name;
      TextView tvDownloadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFileName == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      id = R.id.web_work_pro;
      OriginalWebView webWorkPro = ViewBindings.findChildViewById(rootView, id);
      if (webWorkPro == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemClockWorkBinding((LinearLayout) rootView, etAnswerInput, llyWorkDownload,
          tvDownloadFileName, tvWorkTitle, webWorkPro);
    }
    // Converts the missing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
