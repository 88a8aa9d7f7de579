/*
 * Gives typed access to the one LineChart in the item_study_line_chart layout. inflate builds the
 * view tree and passes it to bind. bind finds the chart by id, casts the root to RelativeLayout
 * and returns a binding with fixed final fields, or throws a NullPointerException naming
 * line_chart_data when the chart is absent.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zenlavex.studycenter.R;

public final class ItemStudyLineChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart lineChartData;

  private ItemStudyLineChartBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart lineChartData) {
    this.rootView = rootView;
    this.lineChartData = lineChartData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ size attributes produce no LayoutParams, leaving sizing
    // to the container the view is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_study_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLineChartBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing one is reported below.
    int id;
    missingId: {
      id = R.id.line_chart_data;
      LineChart lineChartData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartData == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException
      // here even though the chart was found.
      return new ItemStudyLineChartBinding((RelativeLayout) rootView, lineChartData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
