/*
 * Gives typed access to the views of the lite player controller layout. inflate builds the view
 * tree and passes it to bind, which looks up each required child by id and stores it in a final
 * field. If any child is missing, bind stops with an exception that names that child's resource
 * id. The layout root must be a RelativeLayout, and mediaController holds that same root object.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * Instances come only from bind, since the constructor is private. Callers can therefore assume
 * every field is non-null and no further id lookups are needed.
 */
public final class PolyPlayerLiteControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvPlayPause;

  @NonNull
  public final LinearLayout llyBottomControl;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mediaController;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  private PolyPlayerLiteControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvPlayPause, @NonNull LinearLayout llyBottomControl,
      @NonNull RelativeLayout mediaController, @NonNull SeekBar seekbarProgress,
      @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal) {
    this.rootView = rootView;
    this.itvPlayPause = itvPlayPause;
    this.llyBottomControl = llyBottomControl;
    this.mediaController = mediaController;
    this.seekbarProgress = seekbarProgress;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container generates layout params for the root and nothing gets
   * attached.
   */
  @NonNull
  public static PolyPlayerLiteControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyPlayerLiteControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets a parent supply layout params while this method
    // decides whether to attach. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.poly_player_lite_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyPlayerLiteControllerBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break keeps the id that failed for the message
    // below. The first missing child ends the search, so later children are never checked.
    missingId: {
      id = R.id.itv_play_pause;
      IconTextView itvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (itvPlayPause == null) {
        break missingId;
      }

      id = R.id.lly_bottom_control;
      LinearLayout llyBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llyBottomControl == null) {
        break missingId;
      }

      RelativeLayout mediaController = (RelativeLayout) rootView;

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      return new PolyPlayerLiteControllerBinding((RelativeLayout) rootView, itvPlayPause,
          llyBottomControl, mediaController, seekbarProgress, tvTimeCurrent, tvTimeTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
