/*
 * Binds the comment item layout to typed view references. inflate builds the view tree and hands
 * its root to bind, which looks up an avatar image and three text views under the root and stores
 * them, with the root, in a new instance. The header field is the root LinearLayout itself, not a
 * separate lookup. Lookups run in a fixed order, and the first one that finds nothing stops the
 * rest and raises a NullPointerException naming that view's resource ID.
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

public final class ItemWorkCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civCommentAvatar;

  @NonNull
  public final LinearLayout llyHeader;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  private ItemWorkCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civCommentAvatar, @NonNull LinearLayout llyHeader,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentName,
      @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.civCommentAvatar = civCommentAvatar;
    // llyHeader and rootView hold the same object, so layout changes made through either one
    // affect the whole item.
    this.llyHeader = llyHeader;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the next
    // step does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the ID that failed, and
    // the code after the block turns that ID into a resource name for the message.
    missingId: {
      id = R.id.civ_comment_avatar;
      CircleImageView civCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civCommentAvatar == null) {
        break missingId;
      }

      LinearLayout llyHeader = (LinearLayout) rootView;

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      TextView tvCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      return new ItemWorkCommentBinding((LinearLayout) rootView, civCommentAvatar, llyHeader,
          tvCommentContent, tvCommentName, tvCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
