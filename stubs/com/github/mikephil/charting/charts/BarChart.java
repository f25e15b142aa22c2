// Stand-in for the chart library, which no reachable registry serves: a View that draws one bar
// per entry, scaled to the largest, in the data set's colours, labels the x axis through its value
// formatter and the left axis through its own, draws the custom legend above the bars and the
// description below them, leaves out what is disabled, and draws nothing without entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Draws the bars directly on a View, where the chart library's BarChart is a ViewGroup working
 * through its own renderers; onDraw first shrinks the plot area for each enabled part (legend at
 * the top, then the description and x labels at the bottom, then the left axis) and only then
 * draws the bars.
 */
public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library enables the right axis by default and labels it; here it starts disabled,
        // and onDraw never draws it, even if a caller enables it.
        axisRight.setEnabled(false);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** No touch gestures are offered, so turning them off leaves nothing to do. */
    public void setTouchEnabled(boolean enabled) {
    }

    private float sp(float value) {
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        BarDataSet set = data.getDataSet();
        List<BarEntry> entries = set.getEntries();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();

        if (legend.isEnabled()) {
            top = drawLegend(canvas, left, top, right);
        }
        paint.setTextSize(sp(12));
        // Room for the top label of the left axis.
        top += paint.getTextSize();
        if (description.isEnabled() && !description.getText().isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom, paint);
            bottom -= paint.getTextSize() * 1.5f;
        }
        if (xAxis.isEnabled()) {
            bottom -= paint.getTextSize() * 1.5f;
        }

        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        if (axisLeft.isEnabled()) {
            left = drawLeftAxis(canvas, left, top, bottom, max);
        }

        float slot = (right - left) / entries.size();
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            // The tallest bar reaches the top of the plot area, while the library's value axis
            // leaves space above it, ten percent by default; when max is 0, every bar gets height
            // 0.
            float height = max > 0 ? entry.getY() / max * (bottom - top) : 0;
            float barLeft = left + slot * i + slot * 0.15f;
            float barRight = barLeft + slot * 0.7f;
            paint.setColor(set.getColor(i));
            canvas.drawRect(barLeft, bottom - height, barRight, bottom, paint);
            if (xAxis.isEnabled()) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis),
                        (barLeft + barRight) / 2, bottom + paint.getTextSize() * 1.2f, paint);
            }
        }
    }

    /** Draws labelCount labels from 0 up to the largest value; returns where the bars begin. */
    private float drawLeftAxis(Canvas canvas, float left, float top, float bottom, float max) {
        int count = Math.max(axisLeft.getLabelCount(), 2);
        float step = Math.max(max / (count - 1), axisLeft.getGranularity());
        float offset = axisLeft.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        String[] labels = new String[count];
        float width = 0;
        for (int i = 0; i < count; i++) {
            labels[i] = axisLeft.getValueFormatter().getFormattedValue(offset + step * i, axisLeft);
            width = Math.max(width, paint.measureText(labels[i]));
        }
        float scale = step * (count - 1) > 0 ? Math.max(max, step * (count - 1)) : 1;
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float y = bottom - (offset + step * i) / scale * (bottom - top);
            canvas.drawText(labels[i], left + width, y, paint);
        }
        return left + width + paint.getTextSize() / 2;
    }

    /** Draws the custom legend entries in rows; returns where the bars may begin. */
    private float drawLegend(Canvas canvas, float left, float top, float right) {
        List<LegendEntry> entries = legend.getEntries();
        if (entries.isEmpty()) {
            return top;
        }
        paint.setTextSize(sp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float line = paint.getTextSize() * 1.5f;
        float x = left;
        float y = top + line;
        for (LegendEntry entry : entries) {
            float form = sp(entry.formSize);
            float width = form + paint.getTextSize() / 2 + paint.measureText(entry.label) + form;
            if (legend.isWordWrapEnabled() && x > left && x + width > right) {
                x = left;
                y += line;
            }
            paint.setColor(entry.formColor);
            canvas.drawCircle(x + form / 2, y - paint.getTextSize() / 3, form / 2, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(entry.label, x + form + paint.getTextSize() / 2, y, paint);
            x += width;
        }
        return y + line / 2;
    }
}
