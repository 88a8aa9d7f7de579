/*
 * Binds the item_clock_reference_answer layout: a LinearLayout root, a RelativeLayout, three
 * TextViews and an OriginalWebView found by id. inflate inflates and then binds, while bind works
 * on any existing tree from that layout. bind looks up the five children in a fixed order, stops
 * at the first one absent and throws with its resource name; otherwise it hands all of them, plus
 * the root, to the private constructor.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.studycenter.R;

/**
 * Holds view references only; it keeps no data and does no view setup, so filling the web view and
 * text views is left to callers.
 */
public final class ItemClockReferenceAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, taken by cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llyTitleContent;

  @NonNull
  public final RelativeLayout rlyAnswerFile;

  @NonNull
  public final TextView tvAnswerFileName;

  @NonNull
  public final TextView tvSubNumber;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final OriginalWebView webReferenceAnswer;

  /**
   * Only stores the references that bind has already checked for null.
   */
  private ItemClockReferenceAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyTitleContent, @NonNull RelativeLayout rlyAnswerFile,
      @NonNull TextView tvAnswerFileName, @NonNull TextView tvSubNumber, @NonNull TextView tvTips,
      @NonNull OriginalWebView webReferenceAnswer) {
    this.rootView = rootView;
    this.llyTitleContent = llyTitleContent;
    this.rlyAnswerFile = rlyAnswerFile;
    this.tvAnswerFileName = tvAnswerFileName;
    this.tvSubNumber = tvSubNumber;
    this.tvTips = tvTips;
    this.webReferenceAnswer = webReferenceAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockReferenceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockReferenceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below by addView, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clock_reference_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockReferenceAnswerBinding bind(@NonNull View rootView) {
    // Records the id being searched so the throw below can name the first view that was not found.
    int id;
    missingId: {
      // Cast before any id is set; a non-LinearLayout root fails here with ClassCastException, not
      // with the missing-view message.
      LinearLayout llyTitleContent = (LinearLayout) rootView;

      // Example: if rly_answer_file is found but tv_sub_number is not, the block exits with id
      // equal to R.id.tv_sub_number and the message names that resource.
      id = R.id.rly_answer_file;
      RelativeLayout rlyAnswerFile = ViewBindings.findChildViewById(rootView, id);
      if (rlyAnswerFile == null) {
        break missingId;
      }

      id = R.id.tv_answer_file_name;
      TextView tvAnswerFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerFileName == null) {
        break missingId;
      }

      id = R.id.tv_sub_number;
      TextView tvSubNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.web_reference_answer;
      // The declared type fixes the type of the generic lookup, so a view with this id but of
      // another class would fail with ClassCastException rather than be stored.
      OriginalWebView webReferenceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (webReferenceAnswer == null) {
        break missingId;
      }

      return new ItemClockReferenceAnswerBinding((LinearLayout) rootView, llyTitleContent,
          rlyAnswerFile, tvAnswerFileName, tvSubNumber, tvTips, webReferenceAnswer);
    }
    // Turns the missing id into its full package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
