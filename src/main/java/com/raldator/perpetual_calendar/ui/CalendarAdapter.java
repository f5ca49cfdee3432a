/*
 * Drives a fixed three-row list: row 0 is a month calendar, row 1 shows the lunar date, the
 * festival and the 宜/忌 lists, and row 2 shows further almanac text. The picked date travels
 * through the "choose_day" preference as a year.month.day string. initCalendar resets it to today
 * and hands this adapter to the calendar listeners. Binding row 1 runs updateData, which parses
 * that string into year, month, day and lunarInfo and starts a background page fetch. The parsed
 * result returns through setAlmanac on the UI thread, which notifies rows 1 and 2 with payloads so
 * the payload bind re-reads the date and fills their views.
 */
package com.raldator.perpetual_calendar.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.CalendarView;

import helper.festival.data.FestivalSource;
import helper.module.calendar.support.CalendarUtils;
import helper.module.calendar.support.InterceptListener;
import helper.module.calendar.support.LunarCalculator;
import helper.module.calendar.support.MonthChangeListener;
import helper.module.calendar.support.SelectListener;
import helper.module.calendar.support.WeekChangeListener;
import helper.module.calendar.support.bean.AlmanacData;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    /**
     * Static, so one festival source is shared by every adapter instance. The payload bind checks
     * its lunar, solar and custom festival in that order.
     */
    public static FestivalSource FESTIVAL_SOURCE = new FestivalSource();
    /**
     * 日期格式
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M.d");
    /**
     * 上下文
     */
    public Context context;

    /**
     * 老黄历
     */
    public AlmanacData almanac;

    /**
     * 年
     */
    public int year;
    /**
     * 月
     */
    public int month;
    /**
     * 日
     */
    public int day;
    /**
     * Filled from LunarCalculator.lunarText. Element 5 is read directly for row 1, so the
     * array must hold at least six entries.
     */
    public String[] lunarInfo;

    /**
     * The context must be an Activity, because fetchAlmanac casts it to post its result to the UI
     * thread.
     */
    public CalendarAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // View types come from getItemViewType: 1 inflates layout two, 2 inflates layout three,
        // and 0 or any other value inflates layout one.
        switch (viewType) {
            case 1:
                return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perpetual_calendar_two, parent, false));
            case 2:
                return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perpetual_calendar_three, parent, false));
            default:
                return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perpetual_calendar_one, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list comes from setAlmanac's notifyItemChanged calls. Only the
        // presence of payloads is checked; their values are never read.
        if (!payloads.isEmpty()) {
            //初始化时间，年、月、日
            String[] dateArray = PreferenceUtil.getString("choose_day", sdf.format(new Date())).split("\\.");
            // parseInt throws NumberFormatException if the stored string does not split into three
            // numbers, and nothing here catches it.
            year = Integer.parseInt(dateArray[0]);
            month = Integer.parseInt(dateArray[1]);
            day = Integer.parseInt(dateArray[2]);
            Log.e("2313123", "updateData: " + PreferenceUtil.getString("choose_day", ""));
            //调用公历转农历工具类
            LunarCalculator lunarCalculator = new LunarCalculator();

            //检查节日
            String chinaTip = "";
            // The first non-empty source wins, in the order lunar, solar, then custom. If all are
            // empty, chinaTip stays empty and row 1 hides the festival view.
            if (!TextUtils.isEmpty(FESTIVAL_SOURCE.getLunarFestival())) {
                chinaTip = FESTIVAL_SOURCE.getLunarFestival();
            } else if (!TextUtils.isEmpty(FESTIVAL_SOURCE.getSolarFestival())) {
                chinaTip = FESTIVAL_SOURCE.getSolarFestival();
            } else if (!TextUtils.isEmpty(FESTIVAL_SOURCE.getCustomFestival())) {
                chinaTip = FESTIVAL_SOURCE.getCustomFestival();
            }

            //获取星期
            String weekText = CalendarUtils.getWeekText(year, month, day);

            //初始化农历数组
            lunarInfo = lunarCalculator.lunarText(year, month, day);
            Log.e("2313123", "initBaseView: " + Arrays.toString(lunarInfo));
            //初始化农历：年月日星期文本
            String lunaryDate = weekText + " " + LunarCalculator.getWeekday(year + "-" + month + "-" + day);
            // Until a fetch succeeds, almanac is null and both rows keep whatever text their
            // layouts had.
            if (almanac != null) {
                if (position == 1) {
                    Log.e("33421432432", "onBindViewHolder: 1");
                    holder.lunarTimeView.setText(lunaryDate);
                    holder.lunarDayView.setText(lunarInfo[5]);
                    if (TextUtils.isEmpty(chinaTip)) {
                        holder.festivalView.setVisibility(View.GONE);
                    } else {
                        holder.festivalView.setText(chinaTip);
                        holder.festivalView.setVisibility(View.VISIBLE);
                    }
                    // Jsoup joins the matched elements' text with single spaces, so every space
                    // becomes a separator: "A B C" shows as "A / B / C".
                    holder.yiView.setText(almanac.yi.replace(" ", " / "));
                    holder.jiView.setText(almanac.ji.replace(" ", " / "));
                } else if (position == 2) {
                    Log.e("33421432432", "onBindViewHolder: 2");
                    holder.jishenView.setText(almanac.jishenText);
                    holder.caishenView.setText(almanac.caishenText);
                    holder.xiongshaView.setText(almanac.xiongshaText);
                    holder.chongchaView.setText(almanac.chongchaText);
                    holder.wuxingView.setText(almanac.getWuxing());
                    holder.taishenView.setText(almanac.getTaishen());
                }
            }
        } else {

            // With no payload, the RecyclerView.Adapter default forwards to the two-argument bind
            // below.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        // Full binds: row 0 sets up the calendar, row 1 only refreshes the date and starts a fetch
        // (its views fill later through the payload bind), and row 2 shows any almanac already
        // held.
        if (position == 0) {
            initCalendar(holder);
        } else if (position == 1) {
            // Every full bind of row 1 starts another background fetch.
            updateData();
        } else {
            if (almanac != null) {
                Log.e("33421432432", "onBindViewHolder: 2");
                holder.jishenView.setText(almanac.jishenText);
                holder.caishenView.setText(almanac.caishenText);
                holder.xiongshaView.setText(almanac.xiongshaText);
                holder.chongchaView.setText(almanac.chongchaText);
                holder.wuxingView.setText(almanac.getWuxing());
                holder.taishenView.setText(almanac.getTaishen());
            }
        }


    }

    /**
     * This recomputes the date fields and lunarInfo from "choose_day", then starts the network
     * fetch for that date.
     */
    public final void updateData() {
        //初始化时间，年、月、日
        String[] dateArray = PreferenceUtil.getString("choose_day", sdf.format(new Date())).split("\\.");
        // Same parsing as the payload bind. The fields set here are the ones fetchAlmanac later
        // compares against.
        year = Integer.parseInt(dateArray[0]);
        month = Integer.parseInt(dateArray[1]);
        day = Integer.parseInt(dateArray[2]);
        Log.e("2313123", "updateData: " + PreferenceUtil.getString("choose_day", ""));
        //调用公历转农历工具类
        LunarCalculator lunarCalculator = new LunarCalculator();

        //初始化农历数组
        lunarInfo = lunarCalculator.lunarText(year, month, day);
        Log.e("2313123", "initBaseView: " + Arrays.toString(lunarInfo));
        // Must run after the fields are set, because fetchInBackground captures year, month and
        // day as the request date.
        fetchInBackground();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed, so all three rows exist even while almanac is null.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to the same view type, and any later position maps to type 2.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    /**
     * One holder class serves all three layouts. findViewById returns null for ids a layout lacks,
     * so each row must use only the views its own layout contains.
     */
    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public CalendarView calendarView;
        public TextView titleView;
        public ImageView lastMonthButton;
        public ImageView nextMonthButton;

        public TextView festivalView;
        public TextView lunarTimeView;
        public TextView lunarDayView;
        public TextView yiView;
        public TextView jiView;
        public TextView wuxingView;
        public TextView taishenView;
        public TextView jishenView;
        public TextView caishenView;
        public TextView xiongshaView;
        public TextView chongchaView;

        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            calendarView = itemView.findViewById(R.id.calendarView);
            titleView = itemView.findViewById(R.id.tv_title);
            lastMonthButton = itemView.findViewById(R.id.iv_last_month);
            nextMonthButton = itemView.findViewById(R.id.iv_next_month);


            festivalView = itemView.findViewById(R.id.tv_festival);
            lunarTimeView = itemView.findViewById(R.id.tv_lunar_time);
            lunarDayView = itemView.findViewById(R.id.tv_lunar_day);

            yiView = itemView.findViewById(R.id.tv_yi);
            jiView = itemView.findViewById(R.id.tv_ji);
            wuxingView = itemView.findViewById(R.id.tv_wuxing);
            taishenView = itemView.findViewById(R.id.tv_taishen);
            jishenView = itemView.findViewById(R.id.tv_jishen);
            caishenView = itemView.findViewById(R.id.tv_caishen);
            xiongshaView = itemView.findViewById(R.id.tv_xiongsha);
            chongchaView = itemView.findViewById(R.id.tv_chongcha);

        }
    }

    /**
     * 日历
     *
     * @param holder
     */
    public final void initCalendar(CalendarViewHolder holder) {
        //上个月
        holder.lastMonthButton.setOnClickListener(v -> holder.calendarView.scrollToPre());
        //下个月
        holder.nextMonthButton.setOnClickListener(v -> holder.calendarView.scrollToNext());

        //日历控件
        CalendarView mCalendarView = holder.calendarView;
        //今天，年月文字
        TextView titleView = holder.titleView;
        //保存今天的日期
        PreferenceUtil.put("choose_day", sdf.format(new Date()));
        //以点为区分出年月日
        String[] dateArray = sdf.format(new Date()).split("\\.");
        //标题显示【年】【月】
        titleView.setText(dateArray[0] + "年" + dateArray[1] + "月");
        //限制展示的日期范围：当前年份前100年至2099年底
        int currentYear = Integer.parseInt(dateArray[0]);
        mCalendarView.setRange(currentYear - 100, 1, 1, 2099, 12, 31);
        //日历刷新
        mCalendarView.update();
        // update applies the new range, then scrollToCurrent moves to today, the date just stored
        // in "choose_day".
        mCalendarView.scrollToCurrent();
        //月份改变
        mCalendarView.setOnMonthChangeListener(new MonthChangeListener(this, titleView));
        //周改变
        mCalendarView.setOnWeekChangeListener(new WeekChangeListener(this));
        //拦截设置选择日期
        mCalendarView.setOnCalendarInterceptListener(new InterceptListener(this));
        //选择日历改变
        mCalendarView.setOnCalendarSelectListener(new SelectListener(this, mCalendarView, titleView));

    }

    /**
     * Builds the request date without zero padding, so month 3, day 5 ends in "-3-5", which
     * matches the page name that fetchAlmanac requests.
     */
    public void fetchInBackground() {
        // The fetch blocks on the network, so it runs off the UI thread. The date is taken here,
        // on the UI thread, and a result is shown only while that date is still the one picked.
        String date = year + "-" + month + "-" + day;
        // Starts a plain thread per call with no cancellation. Results from older fetches that
        // finish late are dropped by the date check in fetchAlmanac.
        new Thread(() -> fetchAlmanac(date)).start();
    }

    private void fetchAlmanac(String date) {
        try {
            // 发送HTTP GET请求并获取HTML文档对象
            Elements yiElements, jiElements, solarElements, footElements;
            // The address is the "almanacUrl" preference, or the built-in default, followed by the
            // date and ".html". get() blocks and throws on network or HTTP errors, which the catch
            // below handles.
            Document doc = Jsoup.connect(PreferenceUtil.getString("almanacUrl", "https://www.zgjm.org/huangli/") + date + ".html").get();

            // 在HTML文档中查找元素，并将其文本内容提取出来
            yiElements = doc.getElementsByClass("suitable_con huanglisuoyi");//适宜
            jiElements = doc.getElementsByClass("suitable_con huanglisuoji");//忌
            solarElements = doc.getElementsByClass("solar");
            footElements = doc.getElementsByClass("kalendar_foot_global");

            AlmanacData almanacData = new AlmanacData();
            // Elements.text() gives an empty string when nothing matched, so 宜 and 忌 can come out
            // empty without an exception.
            almanacData.setYi(yiElements.text());
            almanacData.setJi(jiElements.text());

            Elements jishenElements = doc.getElementsByClass("jishen");
            // The first and second jishen and caishen entries are each set only when that many
            // elements exist.
            if (jishenElements.size() > 0) {
                almanacData.setJishenFirst(jishenElements.get(0).text());
            }
            if (jishenElements.size() > 1) {
                almanacData.setJishenSecond(jishenElements.get(1).text());
            }

            Elements caishenElements = doc.getElementsByClass("cs");
            if (caishenElements.size() > 0) {
                almanacData.setCaishenFirst(caishenElements.get(0).text());
            }
            if (caishenElements.size() > 1) {
                almanacData.setCaishenSecond(caishenElements.get(1).text());
            }

            // These three lookups have no size check. A page without the footer or without two
            // "solar" elements throws IndexOutOfBoundsException, and the catch discards the whole
            // result.
            almanacData.setJishenText(footElements.get(0).text());
            almanacData.setCaishenText(solarElements.get(0).text());
            almanacData.setXiongshaText(solarElements.get(1).text());

            ((Activity) context).runOnUiThread(() -> {
                // Runs on the UI thread, so it reads the date the UI last set. If the user moved
                // from day 5 to day 6 while the fetch ran, the strings differ and the day-5 result
                // is dropped.
                if (date.equals(year + "-" + month + "-" + day)) {
                    setAlmanac(almanacData);
                }
            });
        } catch (Exception e) {
            // Any failure shows this toast and keeps the previous almanac, including a network
            // error, a missing element, or a context that is not an Activity.
            ToastUtils.showShort("获取数据出错！");
        }
    }

    /**
     * 设置老黄历
     *
     * @param almanac
     */
    private void setAlmanac(AlmanacData almanac) {
        // Reached only from the runnable that fetchAlmanac posts to the UI thread.
        this.almanac = almanac;
        // The payloads 6 and 7 serve only as non-null markers. Under RecyclerView's default item
        // animator they route rows 1 and 2 into the payload bind rather than the full bind, which
        // for row 1 would start another fetch.
        notifyItemChanged(1, 6);
        notifyItemChanged(2, 7);
    }
}
