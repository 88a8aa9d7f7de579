/*
 * Gives typed access to the root LinearLayout and five child views of the act_member_experience
 * layout. inflate builds the view tree and passes it to bind, which looks up each child by id.
 * bind either returns a bound instance or throws, naming the first id it could not find.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;

public final class ActMemberExperienceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCourseBg;

  @NonNull
  public final RecyclerView rcyEx;

  @NonNull
  public final TextView tvExCountTips;

  @NonNull
  public final TextView tvExUseDay;

  @NonNull
  public final TextView tvShareMemberEx;

  private ActMemberExperienceBinding(@NonNull LinearLayout root, @NonNull ImageView ivCourseBg,
      @NonNull RecyclerView rcyEx, @NonNull TextView tvExCountTips, @NonNull TextView tvExUseDay,
      @NonNull TextView tvShareMemberEx) {
    this.root = root;
    this.ivCourseBg = ivCourseBg;
    this.rcyEx = rcyEx;
    this.tvExCountTips = tvExCountTips;
    this.tvExUseDay = tvExUseDay;
    this.tvShareMemberEx = tvShareMemberEx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActMemberExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created standalone, with no layout params supplied
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_member_experience, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberExperienceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // Each break below jumps past the return to the throw, carrying the id of the failed lookup.
    missingId: {
      id = R.id.iv_course_bg;
      ImageView ivCourseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseBg == null) {
        break missingId;
      }

      // Checks follow this order, so if rcy_ex and tv_ex_use_day are both missing, the message
      // names rcy_ex.
      id = R.id.rcy_ex;
      RecyclerView rcyEx = ViewBindings.findChildViewById(rootView, id);
      if (rcyEx == null) {
        break missingId;
      }

      id = R.id.tv_ex_count_tips;
      TextView tvExCountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvExCountTips == null) {
        break missingId;
      }

      id = R.id.tv_ex_use_day;
      TextView tvExUseDay = ViewBindings.findChildViewById(rootView, id);
      if (tvExUseDay == null) {
        break missingId;
      }

      id = R.id.tv_share_member_ex;
      TextView tvShareMemberEx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMemberEx == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActMemberExperienceBinding((LinearLayout) rootView, ivCourseBg, rcyEx,
          tvExCountTips, tvExUseDay, tvShareMemberEx);
    }
    // Converts the int id to a readable resource name, such as one ending in
    // id/tv_share_member_ex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
