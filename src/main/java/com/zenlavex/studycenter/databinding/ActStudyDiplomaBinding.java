/*
 * Binds the act_study_diploma layout, a LinearLayout root with a RoundedImageView and a TextView,
 * so callers get both as non-null fields. inflate reads the layout and calls bind, which finds the
 * two children in order and throws with the missing id's name if either is absent.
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

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.studycenter.R;

public final class ActStudyDiplomaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it must be a LinearLayout because bind casts rootView to that
   * type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView rivDiploma;

  @NonNull
  public final TextView tvShareDiploma;

  private ActStudyDiplomaBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView rivDiploma, @NonNull TextView tvShareDiploma) {
    this.root = root;
    this.rivDiploma = rivDiploma;
    this.tvShareDiploma = tvShareDiploma;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActStudyDiplomaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyDiplomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the optional addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_study_diploma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyDiplomaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // riv_diploma is checked first, so when both views are missing the message names riv_diploma.
    missingId: {
      id = R.id.riv_diploma;
      RoundedImageView rivDiploma = ViewBindings.findChildViewById(rootView, id);
      if (rivDiploma == null) {
        break missingId;
      }

      id = R.id.tv_share_diploma;
      TextView tvShareDiploma = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDiploma == null) {
        break missingId;
      }

      return new ActStudyDiplomaBinding((LinearLayout) rootView, rivDiploma, tvShareDiploma);
    }
    // id is the lookup that failed, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
