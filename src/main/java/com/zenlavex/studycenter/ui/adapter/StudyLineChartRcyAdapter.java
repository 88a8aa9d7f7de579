/*
 * Shows one line chart per label, drawn through the shared LineChartHelper. A label is only
 * checked for null. Every chart gets the same 24 points from the ys array, with x labels built
 * from the point index. The number of charts follows the size of labels.
 */
package com.zenlavex.studycenter.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenlavex.common.utils.LineChartHelper;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.studycenter.databinding.ItemStudyLineChartBinding;

import java.util.ArrayList;
import java.util.List;

public class StudyLineChartRcyAdapter extends RecyclerView.Adapter<StudyLineChartRcyAdapter.LineChartHolder> {

    private Context context;
    private List<String> labels;

    public StudyLineChartRcyAdapter(Context context, List<String> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // An empty labels list, as judged by ArrayUtils.isEmpty, gives no rows.
        return ArrayUtils.isEmpty(labels) ? 0 : labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LineChartHolder holder, int position) {
        String label = labels.get(position);
        if (label == null) {
            // A null label skips the bind, so a recycled holder keeps whatever chart it showed
            // before.
            return;
        }
        List<Entry> yLabels = new ArrayList<>();
        List<String> xLabels = new ArrayList<>();

        float[] ys = new float[]{7.8f, 12f, 11f, 8f, 10.5f, 7f, 7.8f,
                12f, 11f, 8f, 10.5f, 7f,
                7.8f, 12f, 11f, 8f, 10.5f, 7f,
                7.8f, 12f, 11f, 8f, 10.5f, 7f};

        for (int i = 0; i < ys.length; i++) {
            yLabels.add(new Entry(i, ys[i]));
            // Point i gets the x label "10." plus i+1, so the 24 labels run from 10.1 to 10.24.
            xLabels.add("10." + (i + 1));
        }
        // With 24 labels this is min(25, 7) = 7, so setXAxis receives 7, 24 and 6.
        int startPosition = Math.min(xLabels.size() + 1, 7);

        // The helper is set up again on this holder's chart at every bind, before the axis and
        // data calls are chained onto it.
        LineChartHelper.getsInstance().init(holder.chart)
                .setAxisLeft(6, 20f)
                .setXAxis(startPosition, xLabels.size(), startPosition - 1)
                .setXAxisValues(xLabels)
                .setChartData(yLabels, LineDataSet.Mode.LINEAR);
    }

    @NonNull
    @Override
    public LineChartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStudyLineChartBinding binding = ItemStudyLineChartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LineChartHolder(binding);
    }

    static class LineChartHolder<T> extends RecyclerView.ViewHolder {

        LineChart chart;

        public LineChartHolder(ItemStudyLineChartBinding binding) {
            super(binding.getRoot());
            this.chart = binding.lineChartData;
        }
    }
}
