/*
 * Binds the frag_study_task_list layout, whose root is a NestedScrollView, holding one child list
 * found by id and the root itself. Callers inflate or bind an existing tree; bind fails with the
 * missing resource name if the list is absent.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.NestedExpandableListView;
import com.zenlavex.studycenter.R;

public final class FragStudyTaskListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedExpandableListView elvMyTask;

  /**
   * Same object as rootView: the root carries this id itself, so bind casts the root instead of
   * searching its children.
   */
  @NonNull
  public final NestedScrollView nsv;

  private FragStudyTaskListBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedExpandableListView elvMyTask, @NonNull NestedScrollView nsv) {
    this.rootView = rootView;
    this.elvMyTask = elvMyTask;
    this.nsv = nsv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStudyTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStudyTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.frag_study_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragStudyTaskListBinding bind(@NonNull View rootView) {
    // Set before the only lookup, so a failure message can only ever name elv_my_task.
    int id;
    missingId: {
      id = R.id.elv_my_task;
      NestedExpandableListView elvMyTask = ViewBindings.findChildViewById(rootView, id);
      if (elvMyTask == null) {
        break missingId;
      }

      // No lookup and no check here; a root that is not a NestedScrollView throws
      // ClassCastException rather than the missing-view error.
      NestedScrollView nsv = (NestedScrollView) rootView;

      return new FragStudyTaskListBinding((NestedScrollView) rootView, elvMyTask, nsv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
