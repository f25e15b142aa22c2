// Stand-in for the chart library: the bars of one series and their colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private int[] colors = {Color.rgb(140, 234, 255)};

    /** The label names the series; only a custom legend is drawn, so it is not shown. */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        this.colors = colors.clone();
    }

    /** The colour of bar index; the colours repeat when there are more bars than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    /** This stand-in never writes the values over the bars, as the app asks. */
    public void setDrawValues(boolean enabled) {
    }
}
