/*
 * Turns the item_clock_work_subject layout into typed final fields. Either inflate overload builds
 * the view tree and hands its root to bind, or a caller passes an already inflated root to bind
 * directly. bind casts that root to LinearLayout and looks up four child views in a fixed order.
 * It builds an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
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
import com.zenlavex.studycenter.R;

public final class ItemClockWorkSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through this field also change what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llyTitleContent;

  @NonNull
  public final LinearLayout llyWorkFile;

  @NonNull
  public final TextView tvWorkFileName;

  @NonNull
  public final TextView tvWorkTitle;

  @NonNull
  public final OriginalWebView webWorkPro;

  private ItemClockWorkSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyTitleContent, @NonNull LinearLayout llyWorkFile,
      @NonNull TextView tvWorkFileName, @NonNull TextView tvWorkTitle,
      @NonNull OriginalWebView webWorkPro) {
    this.rootView = rootView;
    this.llyTitleContent = llyTitleContent;
    this.llyWorkFile = llyWorkFile;
    this.tvWorkFileName = tvWorkFileName;
    this.tvWorkTitle = tvWorkTitle;
    this.webWorkPro = webWorkPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockWorkSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockWorkSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // that bind expects. A non-null parent still supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_clock_work_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockWorkSubjectBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if tv_work_file_name and tv_work_title are both absent, the search stops at
    // tv_work_file_name and only that ID is reported.
    int id;
    missingId: {
      // The root layout itself serves as the title content container
      LinearLayout llyTitleContent = (LinearLayout) rootView;

      id = R.id.lly_work_file;
      LinearLayout llyWorkFile = ViewBindings.findChildViewById(rootView, id);
      if (llyWorkFile == null) {
        break missingId;
      }

      id = R.id.tv_work_file_name;
      TextView tvWorkFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkFileName == null) {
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

      return new ItemClockWorkSubjectBinding((LinearLayout) rootView, llyTitleContent, llyWorkFile,
          tvWorkFileName, tvWorkTitle, webWorkPro);
    }
    // Produces a full name such as "com.zenlavex.studycenter:id/web_work_pro" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
