/*
 * Exposes the views of the dialog_receive_diploma layout through typed fields: a RelativeLayout
 * root, an IconTextView, a LinearLayout and a TextView. Each inflate path creates the tree,
 * attaches it only on request and delegates to bind. bind resolves the three children in order and
 * either returns a complete binding or throws for the first missing id.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogReceiveDiplomaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final LinearLayout llyDetail;

  @NonNull
  public final TextView tvReceive;

  /**
   * Kept private so that instances come only from bind, after each of the three views was found.
   */
  private DialogReceiveDiplomaBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvClose, @NonNull LinearLayout llyDetail, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.llyDetail = llyDetail;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveDiplomaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root's own layout attributes are not
    // resolved into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveDiplomaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the attach step under this method's
    // control; true without a parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_receive_diploma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveDiplomaBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.lly_detail;
      LinearLayout llyDetail = ViewBindings.findChildViewById(rootView, id);
      if (llyDetail == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException instead of the
      // missing-view exception.
      return new DialogReceiveDiplomaBinding((RelativeLayout) rootView, itvClose, llyDetail,
          tvReceive);
    }
    // Only reached by breaking out of the block, so id is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
