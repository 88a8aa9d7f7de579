/*
 * Configures one LineChart at a time through a process-wide instance. init stores the chart
 * weakly, and each setter fetches it again, changes an axis or the data, and returns the same
 * helper for chaining. The chart reference is shared state of the single instance, so a second
 * init replaces the target for all later calls and each chain should start with init.
 */
package com.zenlavex.common.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 折线图的设置：先 init 传入图表，再链式设置坐标轴和数据
 */
public class LineChartHelper {

    private static volatile LineChartHelper sInstance;
    /**
     * Weak so the singleton does not keep a chart alive after its screen is gone.
     */
    private WeakReference<LineChart> mChartRef = new WeakReference<>(null);

    public static LineChartHelper getsInstance() {
        if (sInstance == null) {
            synchronized (LineChartHelper.class) {
                if (sInstance == null) {
                    sInstance = new LineChartHelper();
                }
            }
        }
        return sInstance;
    }

    public LineChartHelper init(LineChart chart) {
        mChartRef = new WeakReference<>(chart);
        return this;
    }

    /**
     * 左侧Y轴：刻度数量和最大值，从0开始
     */
    public LineChartHelper setAxisLeft(int labelCount, float max) {
        LineChart mChart = mChartRef.get();
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(max);
        axisLeft.setLabelCount(labelCount);
        return this;
    }

    /**
     * X轴：刻度数量、最大值和同时显示的点数（显示最后 visibleCount 个点的范围）
     */
    public LineChartHelper setXAxis(int labelCount, int max, int visibleCount) {
        LineChart mChart = mChartRef.get();
        XAxis xAxis = mChart.getXAxis();
        // Shows only the last visibleCount points. For example, max 30 with visibleCount 7 gives
        // the range 23 to 30. A visibleCount of 0 or less, or one larger than max, starts the
        // range at 0.
        xAxis.setAxisMinimum(visibleCount > 0 ? Math.max(0, max - visibleCount) : 0f);
        xAxis.setAxisMaximum(max);
        xAxis.setLabelCount(labelCount);
        return this;
    }

    public LineChartHelper setXAxisValues(List<String> values) {
        LineChart mChart = mChartRef.get();
        // The string at index i labels x position i.
        mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(values));
        return this;
    }

    public LineChartHelper setChartData(List<Entry> entries, LineDataSet.Mode mode) {
        LineChart mChart = mChartRef.get();
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setMode(mode);
        dataSet.setColor(Color.parseColor("#5BBB53"));
        dataSet.setLineWidth(2f);
        // The new data set replaces any earlier one, and invalidate redraws the chart.
        mChart.setData(new LineData(dataSet));
        mChart.invalidate();
        return this;
    }
}
