/*
 * Binds one special-course search-result item to typed fields: a rounded cover, the course name, a
 * score and a study count. inflate builds R.layout.item_search_result_special and delegates to
 * bind. bind resolves the four views in order riv_cover, tv_course_name, tv_course_score,
 * tv_study_count and fails on the first missing one. Because the constructor is private, every
 * instance has all four references set.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.search.R;

public final class ItemSearchResultSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseScore;

  @NonNull
  public final TextView tvStudyCount;

  private ItemSearchResultSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseScore, @NonNull TextView tvStudyCount) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvCourseScore = tvCourseScore;
    this.tvStudyCount = tvStudyCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens through addView, then
   * bind checks the children. A true attachToParent with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ItemSearchResultSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultSpecialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so a missing tv_course_score, for example, breaks out with
    // id still equal to R.id.tv_course_score.
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_score;
      TextView tvCourseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseScore == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemSearchResultSpecialBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvCourseScore, tvStudyCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
