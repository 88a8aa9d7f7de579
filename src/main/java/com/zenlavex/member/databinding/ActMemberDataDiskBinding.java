/*
 * Gives typed access to the three TextViews of the act_member_data_disk layout and to its
 * LinearLayout root. inflate builds the layout without attaching it, adds it to the parent only
 * when asked, and passes it to bind. bind finds tv_copy_link, tv_data_link and tv_extraction_code
 * in that order and throws at the first one that is absent.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.member.R;

public final class ActMemberDataDiskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDataLink;

  @NonNull
  public final TextView tvExtractionCode;

  private ActMemberDataDiskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCopyLink, @NonNull TextView tvDataLink,
      @NonNull TextView tvExtractionCode) {
    this.rootView = rootView;
    this.tvCopyLink = tvCopyLink;
    this.tvDataLink = tvDataLink;
    this.tvExtractionCode = tvExtractionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMemberDataDiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberDataDiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens in the next step and only
    // when requested, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_member_data_disk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberDataDiskBinding bind(@NonNull View rootView) {
    // id keeps the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Control reaches the throw after this block only through a break, with id holding the ID
    // whose lookup returned null. When all three views are found, the return inside the block
    // exits first.
    missingId: {
      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_data_link;
      TextView tvDataLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDataLink == null) {
        break missingId;
      }

      id = R.id.tv_extraction_code;
      TextView tvExtractionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractionCode == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, the root type of this layout; any other
      // root type throws ClassCastException.
      return new ActMemberDataDiskBinding((LinearLayout) rootView, tvCopyLink, tvDataLink,
          tvExtractionCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
