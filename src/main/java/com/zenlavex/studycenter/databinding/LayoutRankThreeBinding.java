/*
 * Binds the LinearLayout root of one layout and twelve views below it: three CircleImageViews,
 * three LinearLayouts and six TextViews, whose names group them by first, second and third place.
 * inflate creates the tree and hands it to bind, which resolves all twelve ids in a fixed order
 * and either returns a full binding or throws naming the first missing id.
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
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.studycenter.R;

/**
 * Binding for R.layout.layout_rank_three, included in the class rank page: the first three places, each hidden until filled.
 */
public final class LayoutRankThreeBinding implements ViewBinding {
  /**
   * The root bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civFirst;

  @NonNull
  public final CircleImageView civSecond;

  @NonNull
  public final CircleImageView civThree;

  @NonNull
  public final LinearLayout llyRankChampion;

  @NonNull
  public final LinearLayout llyRankSecond;

  @NonNull
  public final LinearLayout llyRankThree;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstTaskNum;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondTaskNum;

  @NonNull
  public final TextView tvThreeName;

  @NonNull
  public final TextView tvThreeTaskNum;

  /**
   * Private and called only from bind; the six TextView parameters are interchangeable to the
   * compiler, so the order here and in the call in bind must agree.
   */
  private LayoutRankThreeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civFirst,
      @NonNull CircleImageView civSecond,
      @NonNull CircleImageView civThree,
      @NonNull LinearLayout llyRankChampion,
      @NonNull LinearLayout llyRankSecond,
      @NonNull LinearLayout llyRankThree,
      @NonNull TextView tvFirstName,
      @NonNull TextView tvFirstTaskNum,
      @NonNull TextView tvSecondName,
      @NonNull TextView tvSecondTaskNum,
      @NonNull TextView tvThreeName,
      @NonNull TextView tvThreeTaskNum) {
    this.rootView = rootView;
    this.civFirst = civFirst;
    this.civSecond = civSecond;
    this.civThree = civThree;
    this.llyRankChampion = llyRankChampion;
    this.llyRankSecond = llyRankSecond;
    this.llyRankThree = llyRankThree;
    this.tvFirstName = tvFirstName;
    this.tvFirstTaskNum = tvFirstTaskNum;
    this.tvSecondName = tvSecondName;
    this.tvSecondTaskNum = tvSecondTaskNum;
    this.tvThreeName = tvThreeName;
    this.tvThreeTaskNum = tvThreeTaskNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the returned root is detached and has no container layout params.
   */
  @NonNull
  public static LayoutRankThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, since it would then return the parent; the root
   * is appended to parent afterwards only when attachToParent is true, which needs parent to be
   * non-null.
   */
  @NonNull
  public static LayoutRankThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rank_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root with all twelve ids somewhere below it; the root type is checked
   * only by the final cast, after every lookup has passed.
   */
  @NonNull
  public static LayoutRankThreeBinding bind(@NonNull View rootView) {
    // The first id not found in the layout is named in the exception below.
    int id;
    // Every failed check exits this block with id set to the id just tried. If the three images
    // and the first two containers are found but lly_rank_three is not, id is R.id.lly_rank_three
    // and the six text lookups are skipped.
    missingId: {
      id = R.id.civ_first;
      // findChildViewById looks only below rootView; its result is cast to CircleImageView on
      // assignment, so a view of another class under civ_first throws ClassCastException rather
      // than reaching the missing-id path.
      CircleImageView civFirst = ViewBindings.findChildViewById(rootView, id);
      if (civFirst == null) {
        break missingId;
      }

      id = R.id.civ_second;
      CircleImageView civSecond = ViewBindings.findChildViewById(rootView, id);
      if (civSecond == null) {
        break missingId;
      }

      id = R.id.civ_three;
      CircleImageView civThree = ViewBindings.findChildViewById(rootView, id);
      if (civThree == null) {
        break missingId;
      }

      id = R.id.lly_rank_champion;
      LinearLayout llyRankChampion = ViewBindings.findChildViewById(rootView, id);
      if (llyRankChampion == null) {
        break missingId;
      }

      id = R.id.lly_rank_second;
      LinearLayout llyRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (llyRankSecond == null) {
        break missingId;
      }

      id = R.id.lly_rank_three;
      LinearLayout llyRankThree = ViewBindings.findChildViewById(rootView, id);
      if (llyRankThree == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_first_task_num;
      TextView tvFirstTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_second_name;
      TextView tvSecondName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tv_second_task_num;
      TextView tvSecondTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_three_name;
      TextView tvThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeName == null) {
        break missingId;
      }

      id = R.id.tv_three_task_num;
      TextView tvThreeTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTaskNum == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views.
      return new LayoutRankThreeBinding((LinearLayout) rootView,
          civFirst,
          civSecond,
          civThree,
          llyRankChampion,
          llyRankSecond,
          llyRankThree,
          tvFirstName,
          tvFirstTaskNum,
          tvSecondName,
          tvSecondTaskNum,
          tvThreeName,
          tvThreeTaskNum);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so it surfaces from bind or from either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
