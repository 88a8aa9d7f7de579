/*
 * Binds the album learning fragment layout: a ConstraintLayout root with an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar, two IconTextViews, a ProgressBar, a RecyclerView, six
 * TextViews and one included header layout. Both inflate overloads pass the inflated tree to bind,
 * which finds each required view under the root in declaration order and builds the holder only
 * when all are present. The header include is resolved as a View and wrapped by its own binding's
 * bind, so callers reach its contents through layoutAlbumHeader. A missing ID ends the lookups at
 * once and raises a NullPointerException naming that ID.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class FragCourseAlbumLearningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvShare;

  /**
   * Held as a nested binding rather than a View. It uses the same header binding class as the
   * album detail layout.
   */
  @NonNull
  public final LayoutAlbumHeaderBinding layoutAlbumHeader;

  @NonNull
  public final ProgressBar progressStudy;

  @NonNull
  public final RecyclerView rcyCourses;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvCompleteCourseCount;

  @NonNull
  public final TextView tvLearnedTime;

  @NonNull
  public final TextView tvLearningCourseCount;

  @NonNull
  public final TextView tvNoLearningCourseCount;

  @NonNull
  public final TextView tvProgressTips;

  private FragCourseAlbumLearningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvShare,
      @NonNull LayoutAlbumHeaderBinding layoutAlbumHeader, @NonNull ProgressBar progressStudy,
      @NonNull RecyclerView rcyCourses, @NonNull Toolbar toolbar, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvCompleteCourseCount, @NonNull TextView tvLearnedTime,
      @NonNull TextView tvLearningCourseCount, @NonNull TextView tvNoLearningCourseCount,
      @NonNull TextView tvProgressTips) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.itvBack = itvBack;
    this.itvShare = itvShare;
    this.layoutAlbumHeader = layoutAlbumHeader;
    this.progressStudy = progressStudy;
    this.rcyCourses = rcyCourses;
    this.toolbar = toolbar;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvCompleteCourseCount = tvCompleteCourseCount;
    this.tvLearnedTime = tvLearnedTime;
    this.tvLearningCourseCount = tvLearningCourseCount;
    this.tvNoLearningCourseCount = tvNoLearningCourseCount;
    this.tvProgressTips = tvProgressTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragCourseAlbumLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no parent-derived layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCourseAlbumLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent only supplies layout params. Attaching happens in the addView call
    // below, so a null parent with attachToParent true fails there with a NullPointerException
    // instead of inside the inflater.
    View root = inflater.inflate(R.layout.frag_course_album_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCourseAlbumLearningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Fourteen lookups follow in field order. For example, with tv_learned_time and
      // tv_progress_tips both missing, tv_learned_time is reported because the search stops at the
      // first null.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.layout_album_header;
      // The include's view is typed only as View; the typed lookups inside it belong to
      // LayoutAlbumHeaderBinding.bind.
      View layoutAlbumHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbumHeader == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught here, so it leaves this method before
      // progress_study and the later IDs are searched.
      LayoutAlbumHeaderBinding binding_layoutAlbumHeader = LayoutAlbumHeaderBinding.bind(layoutAlbumHeader);

      id = R.id.progress_study;
      ProgressBar progressStudy = ViewBindings.findChildViewById(rootView, id);
      if (progressStudy == null) {
        break missingId;
      }

      id = R.id.rcy_courses;
      RecyclerView rcyCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete_course_count;
      TextView tvCompleteCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_learned_time;
      TextView tvLearnedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedTime == null) {
        break missingId;
      }

      id = R.id.tv_learning_course_count;
      TextView tvLearningCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_no_learning_course_count;
      TextView tvNoLearningCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLearningCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_progress_tips;
      TextView tvProgressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTips == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have returned non-null. The ConstraintLayout cast
      // is the final check and throws ClassCastException for any other root type.
      return new FragCourseAlbumLearningBinding((ConstraintLayout) rootView, appbar,
          collapsingToolbar, itvBack, itvShare, binding_layoutAlbumHeader, progressStudy, rcyCourses,
          toolbar, tvAlbumTitle, tvCompleteCourseCount, tvLearnedTime, tvLearningCourseCount,
          tvNoLearningCourseCount, tvProgressTips);
    }
    // Reached only by a break. getResourceName turns the stored numeric ID into its
    // package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
