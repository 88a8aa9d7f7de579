/*
 * Binds the item_live_room_list layout: a LinearLayout root with one RoundedImageView and seven
 * TextViews, all required. Both inflate overloads funnel into bind after the optional attach. bind
 * looks up the eight children one after another in field order, breaking out on the first miss so
 * the error names that one view; only when all eight are found does it build the binding. The
 * object never touches the views after construction, so callers read and set them through the
 * public fields.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

/**
 * ViewBinding for {@code item_live_room_list.xml}
 */
public final class ItemLiveRoomListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the concrete type; the cast in bind guarantees it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivLiveImg;

  @NonNull
  public final TextView tvEnterLive;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLivingTag;

  @NonNull
  public final TextView tvNotStart;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvWatchHistory;

  private ItemLiveRoomListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivLiveImg, @NonNull TextView tvEnterLive,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLivingTag, @NonNull TextView tvNotStart,
      @NonNull TextView tvRoomTitle, @NonNull TextView tvStudyCount,
      @NonNull TextView tvWatchHistory) {
    this.rootView = rootView;
    this.rivLiveImg = rivLiveImg;
    this.tvEnterLive = tvEnterLive;
    this.tvLiveTime = tvLiveTime;
    this.tvLivingTag = tvLivingTag;
    this.tvNotStart = tvNotStart;
    this.tvRoomTitle = tvRoomTitle;
    this.tvStudyCount = tvStudyCount;
    this.tvWatchHistory = tvWatchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params; the explicit addView below
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Eight lookups share this labeled block; the first null breaks out with id set to that view,
    // so if the layout lacked tv_live_time and tv_room_title, only tv_live_time would be reported
    // and the later lookups would not run.
    missingId: {
      id = R.id.riv_live_img;
      // findChildViewById searches the views inside rootView for this id; a match of another type
      // fails with ClassCastException on assignment, not with the missing-view message.
      RoundedImageView rivLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (rivLiveImg == null) {
        break missingId;
      }

      id = R.id.tv_enter_live;
      TextView tvEnterLive = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterLive == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_living_tag;
      TextView tvLivingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingTag == null) {
        break missingId;
      }

      id = R.id.tv_not_start;
      TextView tvNotStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNotStart == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_count;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      id = R.id.tv_watch_history;
      TextView tvWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchHistory == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the argument order must match the
      // constructor's parameter order, since seven of them share the TextView type and a swap
      // would still compile.
      return new ItemLiveRoomListBinding((LinearLayout) rootView, rivLiveImg, tvEnterLive,
          tvLiveTime, tvLivingTag, tvNotStart, tvRoomTitle, tvStudyCount, tvWatchHistory);
    }
    // The resource name of the failing id becomes the exception message, e.g. a package-qualified
    // id/tv_not_start entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
