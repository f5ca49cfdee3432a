/*
 * Builds an hourly strip from three stacked parts: a line chart, a text row and a horizontal list
 * of hour labels. Every width derives from columnWidth, one sixteenth of the screen width. At 24
 * hours and two columns per hour, the chart and text row are 48 columns wide; on a 1080-pixel
 * screen columnWidth is 67 and both are 3216 pixels. Each label item is two columns (134 pixels)
 * wide, so labels line up with the chart. selectBg is stored here, pushed to the chart, and read
 * by the label adapter whenever it binds.
 */
package com.raldator.weather.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.ui.view.LineChartViewHour;

import helper.module.weather.util.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomLineChart extends LinearLayout {
    public LineChartViewHour chartView;
    public RecyclerView listView;
    public HourAdapter hourAdapter;
    public LinearLayout addTextLayout;

    public Context context;
    /**
     * Integer division, so any remainder of the screen width is dropped.
     */
    public int columnWidth;
    public boolean selectBg;

    public boolean getSelectBg() {
        return selectBg;
    }

    /**
     * The chart updates at once. Hour labels pick up the new value only when they are next bound.
     */
    public void setSelectBg(boolean selectBg) {
        this.selectBg = selectBg;
        chartView.setSelectBg(selectBg);
    }

    public CustomLineChart(Context context) {
        super(context);
        init(context);
    }

    public CustomLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化视图
     *
     * @param c 上下文对象
     */
    public final void init(Context c) {
        context = c;
        // This cast makes an Activity context a requirement for both constructors; any other
        // context throws ClassCastException.
        Activity activity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout's views to this LinearLayout.
        View view = inflater.inflate(R.layout.item_custom_chart, this);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//获取屏幕宽度
        chartView = view.findViewById(R.id.lv_chart);
        listView = view.findViewById(R.id.rv_list);
        addTextLayout = view.findViewById(R.id.ll_add_text);
        // The cast requires the chart's parent in that layout to be a LinearLayout.
        LinearLayout.LayoutParams chartLayoutParams = (LinearLayout.LayoutParams) chartView.getLayoutParams();
        chartLayoutParams.height = WeatherUtils.dp2px(110.0F);
        columnWidth = wm.getDefaultDisplay().getWidth() / 16;//每一个柱状宽度
        chartLayoutParams.width = 48 * columnWidth;//24个小时，每小时占两个柱宽
        chartView.setLayoutParams(chartLayoutParams);

        LinearLayout.LayoutParams addTextLayoutParams = (LinearLayout.LayoutParams) addTextLayout.getLayoutParams();
        // Matches the chart width so text placed here lines up with the chart columns.
        addTextLayoutParams.width = 48 * columnWidth;
        addTextLayout.setLayoutParams(addTextLayoutParams);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(layoutManager);
        hourAdapter = new HourAdapter();
        listView.setAdapter(hourAdapter);

        // This runs inside the constructor, so it passes the default false. A later setSelectBg
        // call passes its value on too.
        chartView.setSelectBg(selectBg);

        // Holds 24 entries, one per hour, repeating the pattern 1, 2, 1, 2, 3, 1 four times.
        int[] hourPoint0 = {1, 2, 1, 2, 3, 1, 1, 2, 1, 2, 3, 1, 1, 2, 1, 2, 3, 1, 1, 2, 1, 2, 3, 1};
        chartView.setPointTypes(hourPoint0);
    }

    public class HourPoint {
        public String label;
        public int value;

        public HourPoint(String label, int value) {
            this.label = label;
            this.value = value;
        }
    }

    public class HourAdapter extends RecyclerView.Adapter<HourAdapter.HourViewHolder> {
        public List<WeatherModel.HourlyForecastBean> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            // Reports 24 rows whenever the list is non-empty, so the list must then hold at least
            // 24 forecasts or items.get throws. An empty list shows no rows.
            return items.size() == 0 ? 0 : 24;
        }

        @Override
        public void onBindViewHolder(@NonNull HourViewHolder holder, int position) {
            WeatherModel.HourlyForecastBean item = items.get(position);
            holder.dateView.setText(item.getHour() + "时");
            // The second item, not the first, is labelled 现在 in place of its hour.
            if (position == 1) {
                // Only this label, and only when selectBg is false, uses the _100 color. Every
                // other case uses _50.
                holder.dateView.setTextColor(getResources().getColor(selectBg ? R.color.color_666666_50 : R.color.color_666666_100));
                holder.dateView.setText("现在");
            } else {
                holder.dateView.setTextColor(getResources().getColor(selectBg ? R.color.color_666666_50 : R.color.color_666666_50));
            }
        }

        @NonNull
        @Override
        public HourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so the holder sets the item width itself.
            return new HourViewHolder(LayoutInflater.from(context).inflate(R.layout.item_custom_layout, null));
        }

        public class HourViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout layout;

            public TextView dateView;

            public HourViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.ll_layout);
                dateView = itemView.findViewById(R.id.tv_date);
                // Inside this LinearLayout subclass, LayoutParams resolves to
                // LinearLayout.LayoutParams, so ll_layout's parent must be a LinearLayout.
                LayoutParams layoutParams = (LayoutParams) layout.getLayoutParams();
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.width = 2 * columnWidth;//每一项占两个柱宽
                layout.setLayoutParams(layoutParams);
            }
        }
    }
}
