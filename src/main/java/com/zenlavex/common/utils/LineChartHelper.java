package com.zenlavex.common.utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.List;

/**
 * 折线图的设置：先 init 传入图表，再链式设置坐标轴和数据
 */
public class LineChartHelper {

    private static volatile LineChartHelper sInstance;
    private LineChart mChart;
    private int mVisibleCount;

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
        mChart = chart;
        mVisibleCount = 0;
        return this;
    }

    /**
     * 左侧Y轴：刻度数量和最大值，从0开始
     */
    public LineChartHelper setAxisLeft(int labelCount, float max) {
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(max);
        axisLeft.setLabelCount(labelCount, false);
        return this;
    }

    /**
     * X轴：刻度数量、最大值，一屏最多显示的点数
     */
    public LineChartHelper setXAxis(int labelCount, int max, int visibleCount) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(max);
        xAxis.setLabelCount(labelCount, false);
        mVisibleCount = visibleCount;
        return this;
    }

    public LineChartHelper setXAxisValues(List<String> values) {
        mChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(values));
        return this;
    }

    public LineChartHelper setChartData(List<Entry> entries, LineDataSet.Mode mode) {
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setMode(mode);
        mChart.setData(new LineData(dataSet));
        if (mVisibleCount > 0) {
            mChart.setVisibleXRangeMaximum(mVisibleCount);
        }
        mChart.invalidate();
        return this;
    }
}
