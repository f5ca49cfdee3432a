package com.raldator.weather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChartViewHour extends View {
    public LineChartViewHour(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setSelectBg(boolean selectBg) { }
    public void setPointTypes(int[] pointTypes) { }
}
