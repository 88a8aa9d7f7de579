/*
 * Binds the views of the item_know_point layout to typed fields so callers can reach them without
 * their own lookups. Either inflate overload builds the layout from the resource and passes its
 * root to bind. bind finds each required child by ID and hands all of them to the private
 * constructor, and code that already holds an inflated root can call bind directly. An instance
 * holds only view references, each set once in the constructor and never reassigned.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ItemKnowPointBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it receives to FrameLayout, so a root
   * of another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final IconTextView itvStartPlay;

  @NonNull
  public final ImageView ivPlayerCover;

  @NonNull
  public final LinearLayout llySource;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RelativeLayout rlyCoverInfo;

  @NonNull
  public final RelativeLayout rlyVideo;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoSource;

  @NonNull
  public final TextView tvVideoTotalTime;

  @NonNull
  public final PolyvVideoView videoView;

  @NonNull
  public final View viewMask;

  /**
   * Private, so bind is the only way an instance is built, and bind supplies a non-null view for
   * every argument.
   */
  private ItemKnowPointBinding(@NonNull FrameLayout rootView, @NonNull IconTextView itvShare,
      @NonNull IconTextView itvStartPlay, @NonNull ImageView ivPlayerCover,
      @NonNull LinearLayout llySource, @NonNull ProgressBar progressLoading,
      @NonNull RelativeLayout rlyCoverInfo, @NonNull RelativeLayout rlyVideo,
      @NonNull TextView tvTeacher, @NonNull TextView tvTeacherDesc, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoSource, @NonNull TextView tvVideoTotalTime,
      @NonNull PolyvVideoView videoView, @NonNull View viewMask) {
    this.rootView = rootView;
    this.itvShare = itvShare;
    this.itvStartPlay = itvStartPlay;
    this.ivPlayerCover = ivPlayerCover;
    this.llySource = llySource;
    this.progressLoading = progressLoading;
    this.rlyCoverInfo = rlyCoverInfo;
    this.rlyVideo = rlyVideo;
    this.tvTeacher = tvTeacher;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvVideoName = tvVideoName;
    this.tvVideoSource = tvVideoSource;
    this.tvVideoTotalTime = tvVideoTotalTime;
    this.videoView = videoView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): the root gets no parent layout params and is
   * attached nowhere.
   */
  @NonNull
  public static ItemKnowPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemKnowPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while this method decides about attaching in the next step.
    View root = inflater.inflate(R.layout.item_know_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind runs, so if a child is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemKnowPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // For example, if itv_share is found but itv_start_play is not, the break leaves id holding
    // R.id.itv_start_play, and the twelve later IDs are never searched.
    missingId: {
      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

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

      id = R.id.lly_source;
      LinearLayout llySource = ViewBindings.findChildViewById(rootView, id);
      if (llySource == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rly_cover_info;
      RelativeLayout rlyCoverInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlyCoverInfo == null) {
        break missingId;
      }

      id = R.id.rly_video;
      RelativeLayout rlyVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlyVideo == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher_desc;
      TextView tvTeacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_source;
      TextView tvVideoSource = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSource == null) {
        break missingId;
      }

      id = R.id.tv_video_total_time;
      TextView tvVideoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTotalTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      PolyvVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ItemKnowPointBinding((FrameLayout) rootView, itvShare, itvStartPlay, ivPlayerCover,
          llySource, progressLoading, rlyCoverInfo, rlyVideo, tvTeacher, tvTeacherDesc, tvVideoName,
          tvVideoSource, tvVideoTotalTime, videoView, viewMask);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
