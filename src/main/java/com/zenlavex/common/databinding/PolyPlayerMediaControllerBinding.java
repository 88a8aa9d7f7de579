/*
 * Binds the full player controller layout: back, share, download, collect, mode, screen and
 * play/pause icons, the bitrate and speed labels, the title, the seek bar, the time labels and
 * several container rows. inflate creates the tree from the layout and hands it to bind. bind
 * looks up every child by id in a fixed order and builds the binding only if all of them are
 * found. The root must be a RelativeLayout and doubles as mediaController. A missing child fails
 * with a NullPointerException carrying its resource name.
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
 * The private constructor means a caller can get an instance only through bind or inflate. Because
 * of that, all twenty-four view fields are guaranteed non-null once an instance exists.
 */
public final class PolyPlayerMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvChangeScreen;

  @NonNull
  public final IconTextView itvPlayPause;

  @NonNull
  public final IconTextView itvPolyPlayerBack;

  @NonNull
  public final IconTextView itvPolyPlayerCollect;

  @NonNull
  public final IconTextView itvPolyPlayerCurrentMode;

  @NonNull
  public final IconTextView itvPolyPlayerDownload;

  @NonNull
  public final IconTextView itvPolyPlayerShare;

  @NonNull
  public final LinearLayout llyBitrate;

  @NonNull
  public final LinearLayout llyBottomControl;

  @NonNull
  public final LinearLayout llyPlayTitle;

  @NonNull
  public final LinearLayout llyRightLandscape;

  @NonNull
  public final LinearLayout llyRightPortrait;

  /**
   * This refers to the layout root itself, so it is identical to getRoot(), not a separate child
   * view.
   */
  @NonNull
  public final RelativeLayout mediaController;

  @NonNull
  public final SeekBar mediaProgress;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeTotal;

  /**
   * All four bitrate labels from here through tvBitrateSc are required. The layout must contain
   * each of them even if some are hidden, or bind fails.
   */
  @NonNull
  public final TextView tvBitrateAuto;

  @NonNull
  public final TextView tvBitrateFlu;

  @NonNull
  public final TextView tvBitrateHd;

  @NonNull
  public final TextView tvBitrateSc;

  @NonNull
  public final TextView tvPolyPlayerBitrate;

  @NonNull
  public final TextView tvPolyPlayerSpeedType;

  @NonNull
  public final TextView tvSlantLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views that bind has already found, without checking them. bind is the only caller and
   * passes the root twice, once as rootView and once as mediaController.
   */
  private PolyPlayerMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvChangeScreen, @NonNull IconTextView itvPlayPause,
      @NonNull IconTextView itvPolyPlayerBack, @NonNull IconTextView itvPolyPlayerCollect,
      @NonNull IconTextView itvPolyPlayerCurrentMode, @NonNull IconTextView itvPolyPlayerDownload,
      @NonNull IconTextView itvPolyPlayerShare, @NonNull LinearLayout llyBitrate,
      @NonNull LinearLayout llyBottomControl, @NonNull LinearLayout llyPlayTitle,
      @NonNull LinearLayout llyRightLandscape, @NonNull LinearLayout llyRightPortrait,
      @NonNull RelativeLayout mediaController, @NonNull SeekBar mediaProgress,
      @NonNull TextView timeCurrent, @NonNull TextView timeTotal, @NonNull TextView tvBitrateAuto,
      @NonNull TextView tvBitrateFlu, @NonNull TextView tvBitrateHd, @NonNull TextView tvBitrateSc,
      @NonNull TextView tvPolyPlayerBitrate, @NonNull TextView tvPolyPlayerSpeedType,
      @NonNull TextView tvSlantLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itvChangeScreen = itvChangeScreen;
    this.itvPlayPause = itvPlayPause;
    this.itvPolyPlayerBack = itvPolyPlayerBack;
    this.itvPolyPlayerCollect = itvPolyPlayerCollect;
    this.itvPolyPlayerCurrentMode = itvPolyPlayerCurrentMode;
    this.itvPolyPlayerDownload = itvPolyPlayerDownload;
    this.itvPolyPlayerShare = itvPolyPlayerShare;
    this.llyBitrate = llyBitrate;
    this.llyBottomControl = llyBottomControl;
    this.llyPlayTitle = llyPlayTitle;
    this.llyRightLandscape = llyRightLandscape;
    this.llyRightPortrait = llyRightPortrait;
    this.mediaController = mediaController;
    this.mediaProgress = mediaProgress;
    this.timeCurrent = timeCurrent;
    this.timeTotal = timeTotal;
    this.tvBitrateAuto = tvBitrateAuto;
    this.tvBitrateFlu = tvBitrateFlu;
    this.tvBitrateHd = tvBitrateHd;
    this.tvBitrateSc = tvBitrateSc;
    this.tvPolyPlayerBitrate = tvPolyPlayerBitrate;
    this.tvPolyPlayerSpeedType = tvPolyPlayerSpeedType;
    this.tvSlantLine = tvSlantLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyPlayerMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to resolve against. Use
    // the three-argument form when the controller will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyPlayerMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build layout params. Attaching is
    // done separately by addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.poly_player_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyPlayerMediaControllerBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Lookups run in alphabetical order of field name, so when several children are missing, the
    // message names the earliest one. For example, if both itv_change_screen and tv_title are
    // absent, only itv_change_screen is reported.
    missingId: {
      id = R.id.itv_change_screen;
      IconTextView itvChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeScreen == null) {
        break missingId;
      }

      id = R.id.itv_play_pause;
      IconTextView itvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (itvPlayPause == null) {
        break missingId;
      }

      id = R.id.itv_poly_player_back;
      IconTextView itvPolyPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (itvPolyPlayerBack == null) {
        break missingId;
      }

      id = R.id.itv_poly_player_collect;
      IconTextView itvPolyPlayerCollect = ViewBindings.findChildViewById(rootView, id);
      if (itvPolyPlayerCollect == null) {
        break missingId;
      }

      id = R.id.itv_poly_player_current_mode;
      IconTextView itvPolyPlayerCurrentMode = ViewBindings.findChildViewById(rootView, id);
      if (itvPolyPlayerCurrentMode == null) {
        break missingId;
      }

      id = R.id.itv_poly_player_download;
      IconTextView itvPolyPlayerDownload = ViewBindings.findChildViewById(rootView, id);
      if (itvPolyPlayerDownload == null) {
        break missingId;
      }

      id = R.id.itv_poly_player_share;
      IconTextView itvPolyPlayerShare = ViewBindings.findChildViewById(rootView, id);
      if (itvPolyPlayerShare == null) {
        break missingId;
      }

      id = R.id.lly_bitrate;
      LinearLayout llyBitrate = ViewBindings.findChildViewById(rootView, id);
      if (llyBitrate == null) {
        break missingId;
      }

      id = R.id.lly_bottom_control;
      LinearLayout llyBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llyBottomControl == null) {
        break missingId;
      }

      id = R.id.lly_play_title;
      LinearLayout llyPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (llyPlayTitle == null) {
        break missingId;
      }

      id = R.id.lly_right_landscape;
      LinearLayout llyRightLandscape = ViewBindings.findChildViewById(rootView, id);
      if (llyRightLandscape == null) {
        break missingId;
      }

      id = R.id.lly_right_portrait;
      LinearLayout llyRightPortrait = ViewBindings.findChildViewById(rootView, id);
      if (llyRightPortrait == null) {
        break missingId;
      }

      // The root needs no lookup here. This cast throws ClassCastException if the root is not a
      // RelativeLayout, but only after the eleven lookups above have succeeded.
      RelativeLayout mediaController = (RelativeLayout) rootView;

      // This and the lookups after it run only once the root cast has succeeded, since the labeled
      // block is evaluated top to bottom.
      id = R.id.media_progress;
      SeekBar mediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaProgress == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_auto;
      TextView tvBitrateAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateAuto == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_flu;
      TextView tvBitrateFlu = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateFlu == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_hd;
      TextView tvBitrateHd = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateHd == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_sc;
      TextView tvBitrateSc = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateSc == null) {
        break missingId;
      }

      id = R.id.tv_poly_player_bitrate;
      TextView tvPolyPlayerBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvPolyPlayerBitrate == null) {
        break missingId;
      }

      id = R.id.tv_poly_player_speed_type;
      TextView tvPolyPlayerSpeedType = ViewBindings.findChildViewById(rootView, id);
      if (tvPolyPlayerSpeedType == null) {
        break missingId;
      }

      id = R.id.tv_slant_line;
      TextView tvSlantLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSlantLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded, so every argument is non-null. The early return skips
      // the exception below.
      return new PolyPlayerMediaControllerBinding((RelativeLayout) rootView, itvChangeScreen,
          itvPlayPause, itvPolyPlayerBack, itvPolyPlayerCollect, itvPolyPlayerCurrentMode,
          itvPolyPlayerDownload, itvPolyPlayerShare, llyBitrate, llyBottomControl, llyPlayTitle,
          llyRightLandscape, llyRightPortrait, mediaController, mediaProgress, timeCurrent,
          timeTotal, tvBitrateAuto, tvBitrateFlu, tvBitrateHd, tvBitrateSc, tvPolyPlayerBitrate,
          tvPolyPlayerSpeedType, tvSlantLine, tvTitle);
    }
    // This is reached only through a break, so id holds the first id that was not found.
    // getResourceName turns it into the package:type/entry form, ending in something like
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
