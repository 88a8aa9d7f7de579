/*
 * Binds the act_study_teaching_arrangement layout, exposing its RelativeLayout root and its single
 * ExpandableListView child. The inflate overloads create the root and delegate to bind. bind
 * either finds the list by id and builds the object, or throws a NullPointerException naming the
 * missing id.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ActStudyTeachingArrangementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView elvTeachTask;

  private ActStudyTeachingArrangementBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView elvTeachTask) {
    this.rootView = rootView;
    this.elvTeachTask = elvTeachTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStudyTeachingArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyTeachingArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_study_teaching_arrangement, parent, false);
    // parent must be non-null when attachToParent is true; the false passed to inflate keeps the
    // returned view the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyTeachingArrangementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.elv_teach_task;
      // Only the children of rootView and their descendants are searched, so the id must sit on a
      // child, not on the root.
      ExpandableListView elvTeachTask = ViewBindings.findChildViewById(rootView, id);
      if (elvTeachTask == null) {
        break missingId;
      }

      return new ActStudyTeachingArrangementBinding((RelativeLayout) rootView, elvTeachTask);
    }
    // With a single lookup, reaching this line always means elv_teach_task was absent;
    // getResourceName renders that id as its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
