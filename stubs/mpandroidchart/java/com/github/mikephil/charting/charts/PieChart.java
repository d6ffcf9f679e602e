/*
 * Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart, not served here).
 * The app only declares a PieChart field (PieChartMainClass) and gives the chart no data, so the
 * stand-in is a plain view with the constructors a layout needs.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike MPAndroidChart's PieChart.
 */
public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
