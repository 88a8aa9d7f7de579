/*
 * Wraps one inflated course subsection row and keeps direct references to its ten named child
 * views, so callers can fill them without repeated lookups. A caller either uses one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up each child by id, stops at the first one that is absent and throws, so a returned
 * binding holds every view. All fields are final and are set once by the private constructor,
 * which only bind calls.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 专栏 子节点课程
 */
public final class ItemSpecialCourseSubsectionBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the row; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final IconTextView itvDownloadLocal;

  @NonNull
  public final IconTextView itvVideoIcon;

  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llyChapter;

  @NonNull
  public final LinearLayout llyUnit;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSequence;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoTry;

  private ItemSpecialCourseSubsectionBinding(@NonNull LinearLayout root,
      @NonNull IconTextView itvDownloadLocal, @NonNull IconTextView itvVideoIcon,
      @NonNull GifImageView ivLiving, @NonNull View lineTop, @NonNull LinearLayout llyChapter,
      @NonNull LinearLayout llyUnit, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoSequence, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvVideoTry) {
    this.root = root;
    this.itvDownloadLocal = itvDownloadLocal;
    this.itvVideoIcon = itvVideoIcon;
    this.ivLiving = ivLiving;
    this.lineTop = lineTop;
    this.llyChapter = llyChapter;
    this.llyUnit = llyUnit;
    this.tvVideoName = tvVideoName;
    this.tvVideoSequence = tvVideoSequence;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoTry = tvVideoTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialCourseSubsectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the row is inflated without parent layout params and
    // is left unattached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseSubsectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the parent only supplies layout params and bind
    // receives the row's own root rather than the parent. Attaching is done separately below, so
    // when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_special_course_subsection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseSubsectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break out of this labeled block leaves id
    // naming the first missing view. Lookups run in this fixed order, so with both tv_video_name
    // and tv_video_title absent, the error names tv_video_name.
    missingId: {
      id = R.id.itv_download_local;
      IconTextView itvDownloadLocal = ViewBindings.findChildViewById(rootView, id);
      if (itvDownloadLocal == null) {
        break missingId;
      }

      id = R.id.itv_video_icon;
      IconTextView itvVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (itvVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_living;
      GifImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.lly_chapter;
      LinearLayout llyChapter = ViewBindings.findChildViewById(rootView, id);
      if (llyChapter == null) {
        break missingId;
      }

      id = R.id.lly_unit;
      LinearLayout llyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llyUnit == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_sequence;
      TextView tvVideoSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSequence == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_try;
      TextView tvVideoTry = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTry == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemSpecialCourseSubsectionBinding((LinearLayout) rootView, itvDownloadLocal,
          itvVideoIcon, ivLiving, lineTop, llyChapter, llyUnit, tvVideoName, tvVideoSequence,
          tvVideoTitle, tvVideoTry);
    }
    // This is reached only through a break, since every success path returns above. It turns the
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
