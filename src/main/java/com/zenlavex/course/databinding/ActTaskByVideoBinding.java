/*
 * Turns the act_task_by_video layout into an object whose public final fields hold its required
 * child views, each typed as the widget class declared for it. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves every child id in a fixed sequence and calls
 * the private constructor only once all of them are found; otherwise it throws with the name of
 * the first absent id. The root must be a RelativeLayout, and the child under layout_gesture is
 * wrapped in a LayoutCommonGestureBinding instead of being stored as a plain View. Fields are
 * assigned once in the constructor and never reassigned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerController;
import com.zenlavex.common.widget.polyvplayer.view.VideoViewContainer;
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ActTaskByVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoViewContainer container;

  @NonNull
  public final IconTextView itvDownload;

  @NonNull
  public final IconTextView itvDownloadLocal;

  @NonNull
  public final IconTextView itvReplay;

  @NonNull
  public final IconTextView itvStartPlay;

  @NonNull
  public final GifImageView ivAudioAnimation;

  @NonNull
  public final ImageView ivGestureBrightness;

  @NonNull
  public final ImageView ivGestureFastForward;

  @NonNull
  public final ImageView ivGestureVolume;

  /**
   * Unlike the other fields this holds a nested binding rather than a View, so code reaches the
   * gesture sub-tree through that binding's own members.
   */
  @NonNull
  public final LayoutCommonGestureBinding layoutGesture;

  @NonNull
  public final LinearLayout llyAudioShow;

  @NonNull
  public final LinearLayout llyPlayTips;

  @NonNull
  public final LinearLayout llyPlayerBg;

  @NonNull
  public final PolyPlayerController playerController;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout rlyDownload;

  @NonNull
  public final RelativeLayout rlyGestureGuide;

  @NonNull
  public final NestedScrollView scrollGuideAfter;

  @NonNull
  public final NestedScrollView scrollGuideBefore;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvBackVideo;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvChapterEvaluate;

  @NonNull
  public final TextView tvContinueStudy;

  @NonNull
  public final TextView tvFastForward;

  @NonNull
  public final TextView tvNextTask;

  @NonNull
  public final TextView tvPlayVideo;

  @NonNull
  public final TextView tvStudyNext;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final PolyvVideoView videoView;

  @NonNull
  public final OriginalWebView webGuideAfter;

  @NonNull
  public final OriginalWebView webGuideBefore;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking each
   * one against null. Parameter order must match the argument list in bind exactly: ten of the
   * parameters are TextViews, so swapping two of them would still compile but would attach the
   * wrong views to the fields.
   */
  private ActTaskByVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoViewContainer container, @NonNull IconTextView itvDownload,
      @NonNull IconTextView itvDownloadLocal, @NonNull IconTextView itvReplay,
      @NonNull IconTextView itvStartPlay, @NonNull GifImageView ivAudioAnimation,
      @NonNull ImageView ivGestureBrightness, @NonNull ImageView ivGestureFastForward,
      @NonNull ImageView ivGestureVolume, @NonNull LayoutCommonGestureBinding layoutGesture,
      @NonNull LinearLayout llyAudioShow, @NonNull LinearLayout llyPlayTips,
      @NonNull LinearLayout llyPlayerBg, @NonNull PolyPlayerController playerController,
      @NonNull ProgressBar progressLoading, @NonNull RelativeLayout rlyDownload,
      @NonNull RelativeLayout rlyGestureGuide, @NonNull NestedScrollView scrollGuideAfter,
      @NonNull NestedScrollView scrollGuideBefore, @NonNull TextView tvAudioTitle,
      @NonNull TextView tvBackVideo, @NonNull TextView tvBrightness,
      @NonNull TextView tvChapterEvaluate, @NonNull TextView tvContinueStudy,
      @NonNull TextView tvFastForward, @NonNull TextView tvNextTask, @NonNull TextView tvPlayVideo,
      @NonNull TextView tvStudyNext, @NonNull TextView tvVolume, @NonNull PolyvVideoView videoView,
      @NonNull OriginalWebView webGuideAfter, @NonNull OriginalWebView webGuideBefore) {
    this.rootView = rootView;
    this.container = container;
    this.itvDownload = itvDownload;
    this.itvDownloadLocal = itvDownloadLocal;
    this.itvReplay = itvReplay;
    this.itvStartPlay = itvStartPlay;
    this.ivAudioAnimation = ivAudioAnimation;
    this.ivGestureBrightness = ivGestureBrightness;
    this.ivGestureFastForward = ivGestureFastForward;
    this.ivGestureVolume = ivGestureVolume;
    this.layoutGesture = layoutGesture;
    this.llyAudioShow = llyAudioShow;
    this.llyPlayTips = llyPlayTips;
    this.llyPlayerBg = llyPlayerBg;
    this.playerController = playerController;
    this.progressLoading = progressLoading;
    this.rlyDownload = rlyDownload;
    this.rlyGestureGuide = rlyGestureGuide;
    this.scrollGuideAfter = scrollGuideAfter;
    this.scrollGuideBefore = scrollGuideBefore;
    this.tvAudioTitle = tvAudioTitle;
    this.tvBackVideo = tvBackVideo;
    this.tvBrightness = tvBrightness;
    this.tvChapterEvaluate = tvChapterEvaluate;
    this.tvContinueStudy = tvContinueStudy;
    this.tvFastForward = tvFastForward;
    this.tvNextTask = tvNextTask;
    this.tvPlayVideo = tvPlayVideo;
    this.tvStudyNext = tvStudyNext;
    this.tvVolume = tvVolume;
    this.videoView = videoView;
    this.webGuideAfter = webGuideAfter;
    this.webGuideBefore = webGuideBefore;
  }

  /**
   * Returns the exact object that bind received, already typed as RelativeLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: with a null parent, no layout params are generated
   * for the root and nothing is attached.
   */
  @NonNull
  public static ActTaskByVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves two purposes: LayoutInflater uses it to generate the root's layout params, and
   * the root is added to it when attachToParent is true.
   */
  @NonNull
  public static ActTaskByVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps the returned View as the inflated root; with
    // true, LayoutInflater would return parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.act_task_by_video, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child id throws only after root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but it must be a RelativeLayout or the cast before construction throws
   * ClassCastException. Lookups go through ViewBindings.findChildViewById, which searches
   * rootView's descendants rather than rootView itself.
   */
  @NonNull
  public static ActTaskByVideoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // The labeled block is the single failure exit: any break skips the return and falls through
    // to the code after the block, with id still holding the resource id of the lookup that came
    // back null.
    missingId: {
      id = R.id.container;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this id would throw ClassCastException here instead of taking
      // the missing-view exit.
      VideoViewContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.itv_download;
      IconTextView itvDownload = ViewBindings.findChildViewById(rootView, id);
      if (itvDownload == null) {
        break missingId;
      }

      id = R.id.itv_download_local;
      IconTextView itvDownloadLocal = ViewBindings.findChildViewById(rootView, id);
      if (itvDownloadLocal == null) {
        break missingId;
      }

      id = R.id.itv_replay;
      IconTextView itvReplay = ViewBindings.findChildViewById(rootView, id);
      if (itvReplay == null) {
        break missingId;
      }

      id = R.id.itv_start_play;
      IconTextView itvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (itvStartPlay == null) {
        break missingId;
      }

      id = R.id.iv_audio_animation;
      GifImageView ivAudioAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAnimation == null) {
        break missingId;
      }

      id = R.id.iv_gesture_brightness;
      ImageView ivGestureBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivGestureBrightness == null) {
        break missingId;
      }

      id = R.id.iv_gesture_fast_forward;
      ImageView ivGestureFastForward = ViewBindings.findChildViewById(rootView, id);
      if (ivGestureFastForward == null) {
        break missingId;
      }

      id = R.id.iv_gesture_volume;
      ImageView ivGestureVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivGestureVolume == null) {
        break missingId;
      }

      id = R.id.layout_gesture;
      // Kept as a plain View because only its presence is checked at this point; the typed wrapper
      // is built on the next step.
      View layoutGesture = ViewBindings.findChildViewById(rootView, id);
      if (layoutGesture == null) {
        break missingId;
      }
      // Wrapping only after the null check means LayoutCommonGestureBinding.bind never receives
      // null; an exception raised inside that call propagates directly rather than through the
      // missingId exit below.
      LayoutCommonGestureBinding binding_layoutGesture = LayoutCommonGestureBinding.bind(layoutGesture);

      id = R.id.lly_audio_show;
      LinearLayout llyAudioShow = ViewBindings.findChildViewById(rootView, id);
      if (llyAudioShow == null) {
        break missingId;
      }

      id = R.id.lly_play_tips;
      LinearLayout llyPlayTips = ViewBindings.findChildViewById(rootView, id);
      if (llyPlayTips == null) {
        break missingId;
      }

      id = R.id.lly_player_bg;
      LinearLayout llyPlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (llyPlayerBg == null) {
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

      id = R.id.rly_download;
      RelativeLayout rlyDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlyDownload == null) {
        break missingId;
      }

      id = R.id.rly_gesture_guide;
      RelativeLayout rlyGestureGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlyGestureGuide == null) {
        break missingId;
      }

      id = R.id.scroll_guide_after;
      NestedScrollView scrollGuideAfter = ViewBindings.findChildViewById(rootView, id);
      if (scrollGuideAfter == null) {
        break missingId;
      }

      id = R.id.scroll_guide_before;
      NestedScrollView scrollGuideBefore = ViewBindings.findChildViewById(rootView, id);
      if (scrollGuideBefore == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_back_video;
      TextView tvBackVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvBackVideo == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_chapter_evaluate;
      TextView tvChapterEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_continue_study;
      TextView tvContinueStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueStudy == null) {
        break missingId;
      }

      id = R.id.tv_fast_forward;
      TextView tvFastForward = ViewBindings.findChildViewById(rootView, id);
      if (tvFastForward == null) {
        break missingId;
      }

      id = R.id.tv_next_task;
      TextView tvNextTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTask == null) {
        break missingId;
      }

      id = R.id.tv_play_video;
      TextView tvPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVideo == null) {
        break missingId;
      }

      id = R.id.tv_study_next;
      TextView tvStudyNext = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNext == null) {
        break missingId;
      }

      // Checks run in field order, so when several ids are absent only the first is reported: if
      // both tv_volume and video_view were missing, the message would name tv_volume because it is
      // looked up earlier.
      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.video_view;
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_guide_after;
      OriginalWebView webGuideAfter = ViewBindings.findChildViewById(rootView, id);
      if (webGuideAfter == null) {
        break missingId;
      }

      id = R.id.web_guide_before;
      OriginalWebView webGuideBefore = ViewBindings.findChildViewById(rootView, id);
      if (webGuideBefore == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded; the argument order mirrors the constructor's
      // parameter list one to one.
      return new ActTaskByVideoBinding((RelativeLayout) rootView, container, itvDownload,
          itvDownloadLocal, itvReplay, itvStartPlay, ivAudioAnimation, ivGestureBrightness,
          ivGestureFastForward, ivGestureVolume, binding_layoutGesture, llyAudioShow, llyPlayTips,
          llyPlayerBg, playerController, progressLoading, rlyDownload, rlyGestureGuide,
          scrollGuideAfter, scrollGuideBefore, tvAudioTitle, tvBackVideo, tvBrightness,
          tvChapterEvaluate, tvContinueStudy, tvFastForward, tvNextTask, tvPlayVideo, tvStudyNext,
          tvVolume, videoView, webGuideAfter, webGuideBefore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number. The local can reuse the label's name because Java
    // keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so every public field of any instance that is
    // returned is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
