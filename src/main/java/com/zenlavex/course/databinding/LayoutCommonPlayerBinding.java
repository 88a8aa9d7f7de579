/*
 * Gives typed access to the views of layout_common_player: the root RelativeLayout, an audio image
 * and title, a loading progress bar, a player controller and a video view. The constructor is
 * private, so instances come only from the static methods, and both inflate overloads end in bind.
 * bind resolves each required child by id and throws a NullPointerException naming the first one
 * absent, so any binding it returns has every field set.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerController;
import com.zenlavex.course.R;

public final class LayoutCommonPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind assigns the cast root to clyPlayer, so clyPlayer and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout clyPlayer;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final LinearLayout llyAudioPlayShow;

  @NonNull
  public final PolyPlayerController playerController;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final PolyvVideoView videoView;

  private LayoutCommonPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clyPlayer, @NonNull ImageView ivAudio,
      @NonNull LinearLayout llyAudioPlayShow, @NonNull PolyPlayerController playerController,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvAudioTitle,
      @NonNull PolyvVideoView videoView) {
    this.rootView = rootView;
    this.clyPlayer = clyPlayer;
    this.ivAudio = ivAudio;
    this.llyAudioPlayShow = llyAudioPlayShow;
    this.playerController = playerController;
    this.progressLoading = progressLoading;
    this.tvAudioTitle = tvAudioTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies layout params for the root; attaching
    // is done by addView below. Passing attachToParent true with a null parent throws
    // NullPointerException on that call.
    View root = inflater.inflate(R.layout.layout_common_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block leaves id
    // naming the first missing view. For example, if iv_audio is found but lly_audio_play_show is
    // not, id is R.id.lly_audio_play_show and the four later lookups never run.
    missingId: {
      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException before any
      // child is looked up.
      RelativeLayout clyPlayer = (RelativeLayout) rootView;

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.lly_audio_play_show;
      LinearLayout llyAudioPlayShow = ViewBindings.findChildViewById(rootView, id);
      if (llyAudioPlayShow == null) {
        break missingId;
      }

      id = R.id.player_controller;
      PolyPlayerController playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutCommonPlayerBinding((RelativeLayout) rootView, clyPlayer, ivAudio,
          llyAudioPlayShow, playerController, progressLoading, tvAudioTitle, videoView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
