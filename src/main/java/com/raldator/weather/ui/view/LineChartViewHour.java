/*
 * The setters store hours, point types and the colour flag and call invalidate, so the next onDraw
 * uses them. onDraw scales the first 24 temperatures between their minimum and maximum. It places
 * them in the height that is left after a top margin for labels and a small bottom margin.
 */
package com.raldator.weather.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.raldator.weather.core.bean.WeatherModel;

import helper.module.weather.util.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the 24 hourly temperatures as a line, one point in the middle of each hour. Point type 2
 * is a ring, 3 a large dot, any other a small dot.
 */
public class LineChartViewHour extends View {
    public boolean selectBg;
    /**
     * Must hold at least 24 entries, one for each hour drawn.
     */
    public int[] pointTypes = new int[24];
    public List<WeatherModel.HourlyForecastBean> hours = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartViewHour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectBg(boolean selectBg) {
        this.selectBg = selectBg;
        invalidate();
    }

    public void setPointTypes(int[] pointTypes) {
        this.pointTypes = pointTypes;
        invalidate();
    }

    public void setHours(List<WeatherModel.HourlyForecastBean> hours) {
        this.hours = hours;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With fewer than 24 hours nothing is drawn; with more than 24, only the first 24 are
        // drawn.
        if (hours.size() < 24) return;
        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int i = 0; i < 24; i++) {
            min = Math.min(min, hours.get(i).temp);
            max = Math.max(max, hours.get(i).temp);
        }
        // step is one hour's slot width. top leaves 24 dp for the labels, which sit 8 dp above
        // each point, and 8 dp stay free at the bottom.
        float step = getWidth() / 24f, top = WeatherUtils.dp2px(24), height = getHeight() - top - WeatherUtils.dp2px(8);
        // White on the selected background, grey otherwise.
        paint.setColor(selectBg ? 0xFFFFFFFF : 0xFF666666);
        paint.setStrokeWidth(WeatherUtils.dp2px(2));
        paint.setTextSize(WeatherUtils.dp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < 24; i++) {
            int temp = hours.get(i).temp;
            // The highest temperature maps to top and the lowest to top plus height. Example: min
            // 10, max 20 and height 100 px put 15° at top + 50. When min equals max, every point
            // sits at mid-height, which also avoids dividing by zero.
            float x = step * (i + 0.5f), y = top + (max == min ? height / 2 : height * (max - temp) / (max - min));
            // Each segment joins this point to the previous one, so the first point only starts
            // the line.
            if (i > 0) canvas.drawLine(lastX, lastY, x, y, paint);
            paint.setStyle(pointTypes[i] == 2 ? Paint.Style.STROKE : Paint.Style.FILL);
            canvas.drawCircle(x, y, WeatherUtils.dp2px(pointTypes[i] == 3 ? 5 : 3), paint);
            // Reset to fill so that the label text is solid even after a ring was drawn.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(temp + "°", x, y - WeatherUtils.dp2px(8), paint);
            lastX = x;
            lastY = y;
        }
    }
}
