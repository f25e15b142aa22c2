// Stand-in for the chart library: a value axis, drawn at the left of the bars.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
