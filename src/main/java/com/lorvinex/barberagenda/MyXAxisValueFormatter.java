package com.lorvinex.barberagenda;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels the bar at x index i with the i-th of the given texts; a position with no bar gets no
 * label.
 */
public class MyXAxisValueFormatter implements IAxisValueFormatter {

    private final String[] mValues;

    public MyXAxisValueFormatter(String[] values) {
        this.mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int indice = Math.round(value);
        return indice >= 0 && indice < mValues.length ? mValues[indice] : "";
    }
}
