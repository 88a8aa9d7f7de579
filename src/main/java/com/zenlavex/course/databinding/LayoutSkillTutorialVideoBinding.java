/*
 * Gives typed access to the views of the skill tutorial video layout: the player container,
 * start-play icon, cover image, lite player controller, loading spinner and video view. Both
 * inflate overloads build the view tree from layout_skill_tutorial_video and pass the root to
 * bind. bind looks up every child by ID and either returns a fully populated instance or throws.
 * The root RelativeLayout serves both as getRoot and as clyPlayer.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerLiteController;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class LayoutSkillTutorialVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the layout root instead of looking up a child;
   * changes to clyPlayer act on the whole inflated tree.
   */
  @NonNull
  public final RelativeLayout clyPlayer;

  @NonNull
  public final IconTextView itvStartPlay;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final PolyPlayerLiteController playerController;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final PolyvVideoView videoView;

  private LayoutSkillTutorialVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clyPlayer, @NonNull IconTextView itvStartPlay,
      @NonNull ImageView ivPlayerCover, @NonNull PolyPlayerLiteController playerController,
      @NonNull ProgressBar progressLoading, @NonNull PolyvVideoView videoView) {
    this.rootView = rootView;
    this.clyPlayer = clyPlayer;
    this.itvStartPlay = itvStartPlay;
    this.ivPlayerCover = ivPlayerCover;
    this.playerController = playerController;
    this.progressLoading = progressLoading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkillTutorialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkillTutorialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent can still supply layout params while attaching is
    // left to the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_skill_tutorial_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkillTutorialVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID being searched, and
    // the code after the block turns that ID into the error message.
    missingId: {
      RelativeLayout clyPlayer = (RelativeLayout) rootView;

      id = R.id.itv_start_play;
      IconTextView itvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (itvStartPlay == null) {
        break missingId;
      }

      id = R.id.iv_player_cover;
      ImageView ivPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerCover == null) {
        break missingId;
      }

      id = R.id.player_controller;
      PolyPlayerLiteController playerController = ViewBindings.findChildViewById(rootView, id);
      if (playerController == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.video_view;
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new LayoutSkillTutorialVideoBinding((RelativeLayout) rootView, clyPlayer,
          itvStartPlay, ivPlayerCover, playerController, progressLoading, videoView);
    }
    // getResourceName maps the numeric ID to its full resource name, so a missing video_view is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
