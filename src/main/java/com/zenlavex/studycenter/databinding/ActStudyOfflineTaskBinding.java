/*
 * Binds the views of the act_study_offline_task layout into final fields: a RelativeLayout root
 * holding a bottom bar, a scroll container, four text views and an OriginalWebView. Callers can
 * then reach these views without repeated lookups. Both inflate overloads funnel into bind, which
 * looks up the seven children by id in a fixed order. It builds the object only when all seven are
 * found; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.studycenter.R;

public final class ActStudyOfflineTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvChapterEvaluates;

  @NonNull
  public final TextView tvNextTask;

  @NonNull
  public final TextView tvTaskAddress;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final OriginalWebView webContent;

  private ActStudyOfflineTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llyBottom, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvChapterEvaluates, @NonNull TextView tvNextTask,
      @NonNull TextView tvTaskAddress, @NonNull TextView tvTaskTime,
      @NonNull OriginalWebView webContent) {
    this.rootView = rootView;
    this.llyBottom = llyBottom;
    this.scrollContent = scrollContent;
    this.tvChapterEvaluates = tvChapterEvaluates;
    this.tvNextTask = tvNextTask;
    this.tvTaskAddress = tvTaskAddress;
    this.tvTaskTime = tvTaskTime;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStudyOfflineTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyOfflineTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching is wanted keeps inflate returning this layout's root
    // rather than the parent, and bind needs the root; the parent argument still gives the root
    // matching layout params.
    View root = inflater.inflate(R.layout.act_study_offline_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyOfflineTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // below.
    missingId: {
      id = R.id.lly_bottom;
      // Searches the children of rootView and their descendants for the id; null means the layout
      // lacks that view.
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      // Lookup order decides which id is reported: if lly_bottom is found but scroll_content is
      // not, id still holds R.id.scroll_content at the break, so that name appears in the message.
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_chapter_evaluates;
      TextView tvChapterEvaluates = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterEvaluates == null) {
        break missingId;
      }

      id = R.id.tv_next_task;
      TextView tvNextTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTask == null) {
        break missingId;
      }

      id = R.id.tv_task_address;
      TextView tvTaskAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAddress == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new ActStudyOfflineTaskBinding((RelativeLayout) rootView, llyBottom, scrollContent,
          tvChapterEvaluates, tvNextTask, tvTaskAddress, tvTaskTime, webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
