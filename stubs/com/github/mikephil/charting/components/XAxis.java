// Stand-in for the chart library: the X axis, labelled under each bar.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    /** BOTTOM, the only position offered, is where the labels are always drawn. */
    public void setPosition(XAxisPosition position) {
    }
}
