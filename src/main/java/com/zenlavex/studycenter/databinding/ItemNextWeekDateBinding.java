/*
 * Gives typed access to the three TextViews of the item_next_week_date layout under a LinearLayout
 * root. The inflate overloads create the layout and delegate to bind. bind finds each view by ID,
 * returns a filled holder when all three exist, and otherwise throws with the first missing ID.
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

import com.zenlavex.studycenter.R;

public final class ItemNextWeekDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvMonthDate;

  @NonNull
  public final TextView tvWeekDay;

  private ItemNextWeekDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLiveCount,
      @NonNull TextView tvMonthDate, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.tvLiveCount = tvLiveCount;
    this.tvMonthDate = tvMonthDate;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNextWeekDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNextWeekDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root while still using the parent for
    // layout params. The explicit addView below attaches it and dereferences parent.
    View root = inflater.inflate(R.layout.item_next_week_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNextWeekDateBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view reports its own ID.
    int id;
    // Lookups go tv_live_count, then tv_month_date, then tv_week_day; the first null stops the
    // sequence.
    missingId: {
      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_month_date;
      TextView tvMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDate == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast instead of producing a holder.
      return new ItemNextWeekDateBinding((LinearLayout) rootView, tvLiveCount, tvMonthDate,
          tvWeekDay);
    }
    // For example, with tv_month_date absent, id equals R.id.tv_month_date here, and its
    // package:id/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
