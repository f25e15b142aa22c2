/*
 * Formats chart Y-axis values as currency: the R.string.rs prefix followed by the number with two
 * decimals.
 */
package com.lorvinex.barberagenda;

import android.content.Context;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyYAxisValueFormatter implements IAxisValueFormatter {

    private Context ctx;
    private DecimalFormat mFormat;

    public MyYAxisValueFormatter(Context c) {
        this.ctx = c;
        // Uses the default locale's symbols, so 1234.5 becomes 1,234.50 or 1.234,50 depending on
        // the device.
        this.mFormat = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return ctx.getString(R.string.rs) + mFormat.format(value);
    }
}
