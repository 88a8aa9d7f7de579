/*
 * Binds the dialog_ex_member_expire layout, holding a close icon, a RoundedImageView and two text
 * views under a LinearLayout root. inflate loads the layout detached, attaches it on request, and
 * then passes the root to bind. bind searches for each child by id in a fixed order. It stops at
 * the first absent one and throws with that view's resource name. If all four are found, it builds
 * an instance with final references to them.
 */
package com.zenlavex.startschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;

public final class DialogExMemberExpireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Shares the itv_pop_close id with DialogAdPopBinding, but it is resolved only inside this
   * layout's root.
   */
  @NonNull
  public final IconTextView itvPopClose;

  /**
   * Typed as RoundedImageView, so bind needs the view with this id to be one.
   */
  @NonNull
  public final RoundedImageView ivCourseBg;

  @NonNull
  public final TextView tvExpireTips;

  @NonNull
  public final TextView tvSeeMemberIntro;

  private DialogExMemberExpireBinding(@NonNull LinearLayout root,
      @NonNull IconTextView itvPopClose, @NonNull RoundedImageView ivCourseBg,
      @NonNull TextView tvExpireTips, @NonNull TextView tvSeeMemberIntro) {
    this.root = root;
    this.itvPopClose = itvPopClose;
    this.ivCourseBg = ivCourseBg;
    this.tvExpireTips = tvExpireTips;
    this.tvSeeMemberIntro = tvSeeMemberIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExMemberExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExMemberExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, and the parent only determines layout params.
    View root = inflater.inflate(R.layout.dialog_ex_member_expire, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExMemberExpireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order is itv_pop_close, iv_course_bg, tv_expire_tips, tv_see_member_intro. For example,
    // if the close icon exists but iv_course_bg does not, the block exits with id set to
    // R.id.iv_course_bg.
    missingId: {
      id = R.id.itv_pop_close;
      IconTextView itvPopClose = ViewBindings.findChildViewById(rootView, id);
      if (itvPopClose == null) {
        break missingId;
      }

      id = R.id.iv_course_bg;
      // A view with this id that is not a RoundedImageView throws ClassCastException on this
      // assignment, rather than breaking out of the block.
      RoundedImageView ivCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBg == null) {
        break missingId;
      }

      id = R.id.tv_expire_tips;
      TextView tvExpireTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTips == null) {
        break missingId;
      }

      id = R.id.tv_see_member_intro;
      TextView tvSeeMemberIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMemberIntro == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast fails if the root is not a
      // LinearLayout.
      return new DialogExMemberExpireBinding((LinearLayout) rootView, itvPopClose, ivCourseBg,
          tvExpireTips, tvSeeMemberIntro);
    }
    // Resolves the id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
