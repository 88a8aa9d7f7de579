// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a View that keeps
// its LineData and draws each line through its points (straight or smoothed), scaled to the axes'
// ranges (the data's own where an axis has none), with the y axis's and x axis's labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float[] xRange = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] yRange = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xRange[0] = Math.min(xRange[0], e.getX());
                xRange[1] = Math.max(xRange[1], e.getX());
                yRange[0] = Math.min(yRange[0], e.getY());
                yRange[1] = Math.max(yRange[1], e.getY());
            }
        }
        if (xRange[0] > xRange[1]) {
            return;
        }
        float minX = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : xRange[0];
        float maxX = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : xRange[1];
        float minY = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, yRange[0]);
        float maxY = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : yRange[1];
        float labelHeight = labelPaint.getTextSize() * 1.5f;
        float left = getPaddingLeft() + labelPaint.measureText(axisLeft.getFormattedLabel(maxY)) + labelHeight / 2;
        float top = getPaddingTop() + labelHeight / 2;
        float right = getWidth() - getPaddingRight() - labelHeight / 2;
        float bottom = getHeight() - getPaddingBottom() - labelHeight;
        if (right <= left || bottom <= top) {
            return;
        }
        float scaleX = maxX > minX ? (right - left) / (maxX - minX) : 0f;
        float scaleY = maxY > minY ? (bottom - top) / (maxY - minY) : 0f;

        int yLabels = axisLeft.getLabelCount();
        for (int i = 0; i < yLabels; i++) {
            float value = minY + (maxY - minY) * i / (yLabels - 1);
            float y = bottom - (value - minY) * scaleY;
            canvas.drawText(axisLeft.getFormattedLabel(value), getPaddingLeft(), y + labelPaint.getTextSize() / 3, labelPaint);
        }
        int xLabels = Math.min(xAxis.getLabelCount(), Math.round(maxX - minX) + 1);
        for (int i = 0; i < xLabels; i++) {
            float value = xLabels > 1 ? minX + (maxX - minX) * i / (xLabels - 1) : minX;
            float x = left + (value - minX) * scaleX;
            String label = xAxis.getFormattedLabel(value);
            canvas.drawText(label, x - labelPaint.measureText(label) / 2, getHeight() - getPaddingBottom(), labelPaint);
        }

        float density = getResources().getDisplayMetrics().density;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float x = left + (entries.get(i).getX() - minX) * scaleX;
                float y = bottom - (entries.get(i).getY() - minY) * scaleY;
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.save();
            canvas.clipRect(left, 0, right, getHeight());
            canvas.drawPath(path, linePaint);
            canvas.restore();
        }
    }
}
