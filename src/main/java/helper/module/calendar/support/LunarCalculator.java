/*
 * Converts Gregorian dates to Chinese lunar dates and builds display text for them. solarToLunar
 * counts days from 31 January 1900 and subtracts whole lunar years and then months, using
 * yearDays, monthDays, leapDays and leapMonthOf, which all read bit fields of lunarInfo. lunarText
 * calls solarToLunar and then adds the stem-branch year, the leap mark, the day text and one
 * label, chosen in the order lunar festival, Gregorian festival, solar term. solarToLunar also
 * stores the year's leap month and a leap flag in instance fields, so each call overwrites them.
 */
package helper.module.calendar.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LunarCalculator {

    /**
     * Shared parser for the text solarToLunar builds; the numeric fields are separated by
     * characters, so single digits such as in 1900年1月31日 also parse.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * Maps a yyyy-MM-dd date to 星期 plus one weekday character, e.g. 2022-01-01, a Saturday, gives
     * 星期六. If parsing fails the calendar keeps the current time, so today's weekday is returned;
     * exactly one of the seven checks matches.
     */
    public static String getWeekday(String dateText) {
        SimpleDateFormat YMD = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(YMD.parse(dateText));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String weekday = "星期";
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            weekday = weekday + "天";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            weekday += "一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            weekday += "二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            weekday += "三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            weekday += "四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            weekday += "五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            weekday += "六";
        }
        return weekday;
    }

    /**
     * Each entry is an MMdd key and a name separated by a space. lunarText compares the lunar
     * entries with the zero-padded lunar month and day, and the solar entries with the Gregorian
     * month and day.
     */
    public static final String[] lunarFestivals = new String[]
            {"0101 春节", "0115 元宵节", "0505 端午节", "0707 七夕情人节", "0715 中元节", "0730 地藏节", "0802 灶君诞", "0815 中秋节", "0827 先师诞", "0909 重阳节", "1208 腊八节", "1223 小年", "1229 除夕"},
            solarFestivals = new String[]{
                    "0101 元旦节", "0110 中国110宣传日", "0214 情人节", "0308 妇女节", "0312 植树节", "0401 愚人节",
                    "0407 世界卫生日", "0501 劳动节", "0601 儿童节", "0626 国际禁毒日", "0701 建党节", "0801 建军节",
                    "0910 教师节", "1001 国庆节", "1006 老人节", "1220 澳门回归纪念", "1224 平安夜", "1225 圣诞节", "1226 毛泽东诞辰纪念"};

    /**
     * The order follows solarTermDay's term numbers, starting at 小寒, and lunarText checks terms
     * 2m-2 and 2m-1 in Gregorian month m, e.g. 立春 and 雨水 for February.
     */
    public static final String[] solarTerms = {
            "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明节", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑",
            "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    /**
     * One entry per year from 1900 to 2100, indexed by year minus 1900. leapMonthOf and leapDays
     * read the low four bits, and monthDays and yearDays read bits 0x8000 down to 0x10 for months
     * 1 to 12.
     */
    public static final long[] lunarInfo = new long[]
            {19416L, 19168L, 42352L, 21717L, 53856L, 55632L, 21844L, 22191L, 39632L, 21970L, // 1900-1909
                    19168L, 42422L, 42192L, 53840L, 53845L, 46415L, 54944L, 44450L, 38320L, 18807L, // 1910-1919
                    18815L, 42160L, 46261L, 27216L, 27968L, 43860L, 11119L, 38256L, 21234L, 18800L, // 1920-1929
                    25958L, 54432L, 59984L, 27285L, 23263L, 11104L, 34531L, 37615L, 51415L, 51551L, // 1930-1939
                    54432L, 55462L, 46431L, 22176L, 42420L, 9695L, 37584L, 53938L, 43344L, 46423L, // 1940-1949
                    27808L, 46416L, 21333L, 19887L, 42416L, 17779L, 21183L, 43432L, 59728L, 27296L, // 1950-1959
                    44710L, 43856L, 19296L, 43748L, 42352L, 21088L, 62051L, 55632L, 23383L, 22176L, // 1960-1969
                    38608L, 19925L, 19152L, 42192L, 54484L, 53840L, 54616L, 46400L, 46752L, 38310L, // 1970-1979
                    38335L, 18864L, 43380L, 42160L, 45690L, 27216L, 27968L, 44870L, 43872L, 38256L, // 1980-1989
                    19189L, 18800L, 25776L, 29859L, 59984L, 27480L, 23232L, 43872L, 38613L, 37600L, // 1990-1999
                    51552L, 55636L, 54432L, 55888L, 30034L, 22176L, 43959L, 9680L, 37584L, 51893L, // 2000-2009
                    43344L, 46240L, 47780L, 44368L, 21977L, 19360L, 42416L, 20854L, 21183L, 43312L, // 2010-2019
                    31060L, 27296L, 44368L, 23378L, 19296L, 42726L, 42208L, 53856L, 60005L, 54576L, // 2020-2029
                    23200L, 30371L, 38608L, 19195L, 19152L, 42192L, 53430L, 53855L, 54560L, 56645L, // 2030-2039
                    46496L, 22224L, 21938L, 18864L, 42359L, 42160L, 43600L, 45653L, 27951L, 44448L, // 2040-2049
                    19299L, 37759L, 18936L, 18800L, 25776L, 26790L, 59999L, 27424L, 42692L, 43759L, // 2050-2059
                    37600L, 53987L, 51552L, 54615L, 54432L, 55888L, 23893L, 22176L, 42704L, 21972L, // 2060-2069
                    21200L, 43448L, 43344L, 46240L, 46758L, 44368L, 21920L, 43940L, 42416L, 21168L, // 2070-2079
                    45683L, 26928L, 29495L, 27296L, 44368L, 19285L, 19311L, 42352L, 21732L, 53856L, // 2080-2089
                    59752L, 54560L, 55968L, 27302L, 22239L, 19168L, 43476L, 42192L, 53584L, 62034L, // 2090-2099
                    54560L}; // 2100
    public static final String[] lunarMonths = new String[]{"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "腊"};
    public static final String[] heavenlyStems = new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] earthlyBranches = new String[]{"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /**
     * Dates are written as year.month.day without zero padding, the same shape as the choose_day
     * key that SelectListener stores.
     */
    public static String[] holidayDates = {"2022.1.1", "2022.1.2", "2022.1.3", "2022.1.31", "2022.2.1", "2022.2.2", "2022.2.3",
            "2022.2.4", "2022.2.5", "2022.2.6", "2022.4.3", "2022.4.4", "2022.4.5", "2022.4.30", "2022.5.1", "2022.5.2",
            "2022.5.3", "2022.5.4", "2022.6.3", "2022.6.4", "2022.6.5", "2022.9.10", "2022.9.11", "2022.9.12",
            "2022.10.1", "2022.10.2", "2022.10.3", "2022.10.4", "2022.10.5", "2022.10.6", "2022.10.7"};
    public boolean isLeapMonth;//当前农历日期是不是闰月
    public int currentLeapMonth = 0;//当前农历年的闰月 1-12, 没闰为0

    /**
     * 传回农历年闰哪个月 1-12, 没闰传回 0
     */
    public static int leapMonthOf(int y) {
        // Takes the low four bits of the year's entry, and a value of 0xf is also returned as 0.
        // Only years 1900 to 2100 index into the table.
        long x = lunarInfo[y - 1900] & 0xf;
        return (int) (x == 0xf ? 0 : x);
    }

    /**
     * Returns the lunar date packed as year*10000 + month*100 + day; a leap month keeps its
     * ordinary number and only isLeapMonth marks it. Example: 31 January 1900 gives offset 0, both
     * loops are skipped, and the result is 19000101.
     */
    public int solarToLunar(int year, int month, int day) {
        Date baseDate = null;
        Date nowDate = null;
        try {
            baseDate = dateFormat.parse("1900年1月31日");
            nowDate = dateFormat.parse(year + "年" + month + "月" + day + "日");
        } catch (ParseException e) { //异常应该捕获并处理, 这里随便处理下
            e.printStackTrace();
        }
        // Whole days since the base, rounded so that a summer-time hour loses no day. A date
        // before the base gives a negative offset and skips both loops.
        int offset = (int) Math.round((nowDate.getTime() - baseDate.getTime()) / 86400000.0);
        // 依次减去每个农历年的天数, 剩余即为当年内的天数
        int tmp = 0, lunarYear;
        // Subtracts whole lunar years until the day count drops to zero or below. A count of
        // exactly 0 leaves lunarYear already advanced, which is day 1 of that year; a negative
        // count means one year too many was taken, and the next step restores it.
        for (lunarYear = 1900; lunarYear < 2100 && offset > 0; lunarYear++) {
            tmp = yearDays(lunarYear);
            offset -= tmp;
        }
        if (offset < 0) {
            offset += tmp;
            lunarYear--;
        }
        // 获取当前农历的闰月
        currentLeapMonth = leapMonthOf(lunarYear);
        // Reset here because the field can still hold the flag from an earlier call.
        isLeapMonth = false;
        // 计算农历月份
        int lunarMonth;
        // Inserts the leap month right after month currentLeapMonth. On reaching currentLeapMonth
        // + 1, the counter steps back so that this pass subtracts the leap month using leapDays;
        // the next pass subtracts month currentLeapMonth + 1 itself and clears the flag.
        for (lunarMonth = 1; lunarMonth < 13 && offset > 0; lunarMonth++) {
            // 闰月
            if (currentLeapMonth > 0 && lunarMonth == (currentLeapMonth + 1) && !isLeapMonth) {
                --lunarMonth;
                isLeapMonth = true;
                tmp = leapDays(lunarYear);
            } else {
                tmp = monthDays(lunarYear, lunarMonth);
            }
            // 解除闰月
            if (isLeapMonth && (lunarMonth == (currentLeapMonth + 1))) {
                isLeapMonth = false;
            }
            offset -= tmp;
        }
        // 退出闰月
        if (offset == 0 && currentLeapMonth > 0 && lunarMonth == currentLeapMonth + 1) {
            if (isLeapMonth) {
                isLeapMonth = false;
            } else {
                isLeapMonth = true;
                --lunarMonth;
            }
        }
        // Overshot by one month, so restore that month's days and step back. The day is offset + 1
        // because offset 0 is the first day.
        if (offset < 0) {
            offset += tmp;
            --lunarMonth;
        }
        // Example: lunar year 2022, month 3 with offset 4 left gives 20220305.
        return lunarYear * 10000 + lunarMonth * 100 + offset + 1;
    }

    /**
     * Returns only the Gregorian day of month of term no (0 to 23, in solarTerms order) in the
     * given year. It adds a fixed number of milliseconds per year since 1900 and the term's
     * minutes to the base instant, then reads the result in the default time zone.
     */
    public final int solarTermDay(int year, int no) {
        Calendar cal = Calendar.getInstance();
        cal.set(1900, Calendar.JANUARY, 6, 2, 5, 0);
        // base是 1900年1月6日2点5分所对应的毫秒数
        long base = cal.getTime().getTime();
        double dayed = 31556925974.7d * (year - 1900);
        // 各节气相对小寒的分钟数
        int[] termMinutes = new int[]{
                0, 21208, 42467, 63836, 85337, 107014, 128867, 150921, 173149, 195551,
                218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447,
                419210, 440795, 462224, 483532, 504758};
        // Example: no = 2 adds 42467 minutes, about 29.5 days after that year's 小寒.
        cal.setTime(new Date((long) (dayed + termMinutes[no] * 60000L + base)));
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 传回农历年的总天数
     */
    public int yearDays(int y) {
        // Starts from twelve months of 29 days (348) and adds one day for each of the twelve bits
        // from 0x8000 down to 0x10 that is set, the same bits monthDays tests, and then adds the
        // leap month's length.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            sum += ((lunarInfo[y - 1900] & i) != 0) ? 1 : 0;
        }
        return sum + leapDays(y);
    }

    /**
     * Returns six strings: the month text with 闰 for a leap month, the day text, a festival or
     * solar-term label or an empty string, the lunar year number, the stem-branch year, and the
     * day text again.
     */
    public String[] lunarText(int year, int month, int day) {
        String[] array=new String[6];
        int lunarDate = solarToLunar(year, month, day);
        // Unpacks the result of solarToLunar, e.g. 20220815 gives year 2022, month 8 and day 15.
        int lunarYear = lunarDate / 10000;
        int lunarMonth = lunarDate % 10000 / 100;
        int lunarDay = lunarDate - lunarYear * 10000 - lunarMonth * 100;
        StringBuilder str = new StringBuilder();
        // The stem-branch year follows the Gregorian year and changes at 立春, not at the lunar new
        // year. For example, 1984 gives 84 + 36 = 120, and 120 % 10 = 0 and 120 % 12 = 0 select 甲
        // and 子. A date before 立春 takes the previous year.
        int lunarTS = year - 1900 + 36;//干支序号, 0=甲子
        int lichunDay = solarTermDay(year, 2);
        if (month < 2 || (month == 2 && day < lichunDay)) {
            lunarTS -= 1;
        }
        str.append(heavenlyStems[lunarTS % 10] + earthlyBranches[lunarTS % 12]).append("年");

        //两个date相差天数
        int offset = 0;
        int startYear = 1900;
        // Counts the days from 31 January 1900 to the first day of the lunar month. The year's
        // leap month is added only when the date's month comes after it.
        for (int ii = startYear; ii < lunarYear; ii++) {
            offset += yearDays(ii);
        }
        for (int ii = 1; ii < lunarMonth; ii++) {
            offset += monthDays(lunarYear, ii);
        }
        //获取当前农历年的闰月
        int lunarLeap = leapMonthOf(lunarYear);
        if (lunarLeap != 0 && lunarMonth > lunarLeap) {
            offset += leapDays(lunarYear);
        }

        int lunarOffset = offset + lunarDay - 1;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, startYear);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DAY_OF_MONTH, 31);//从1900年1月31日起算
        // Adding the day count to the base gives the Gregorian date of the lunar date again, or
        // for a leap-month date (its leap days were not added) a date one month earlier.
        c.add(Calendar.DATE, lunarOffset);
        int realMonth = c.get(Calendar.MONTH) + 1;
        // 月份
        String lunarM = realMonth != month || c.get(Calendar.DAY_OF_MONTH) != day ? "闰" : "";
        // Month 1 shows 正 and month 12 shows 腊.
        lunarM += lunarMonths[(lunarMonth - 1) % 12];
        lunarM += "月";
        // 日
        String[] lunarT = new String[]{"初", "十", "廿", "卅"};
        String[] lunarTe = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        String lunarD;
        // 20 and 30 get their own text, 二十 and 三十. Other days join a tens prefix and a units
        // digit, e.g. 15 gives 十五, 10 gives 初十, 21 gives 廿一.
        if (lunarDay == 20 || lunarDay == 30) {
            if (lunarDay == 20) {
                lunarD = "二十";
            } else {
                lunarD = "三十";
            }
        } else {
            lunarD = lunarT[(lunarDay - 1) / 10] + lunarTe[(lunarDay - 1) % 10];
        }

        String lf = "";
        // 优先显示农历节日
        for (int j = 0; j < lunarFestivals.length; j++) {
            String festivalKey = lunarFestivals[j].split(" ")[0];
            String festivalName = lunarFestivals[j].split(" ")[1];
            //补齐正确的形式
            String monthString = "" + lunarMonth;
            String dayString = "" + lunarDay;

            if (lunarMonth < 10) {
                monthString = "0" + lunarMonth;
            }
            if (lunarDay < 10) {
                dayString = "0" + lunarDay;
            }
            // Builds the key from the lunar month and day padded to two digits, e.g. month 8, day
            // 15 gives 0815, which matches 中秋节; the first match wins.
            String finalString = monthString + dayString;
            if (festivalKey.trim().equals(finalString.trim())) {
                lf = festivalName;
                break;
            }
        }
        // 阳历节日
        if (lf.isEmpty()) {
            for (int j = 0; j < solarFestivals.length; j++) {

                // The list has 19 entries, so j + 3, j + 6 and j + 10 equal its length at j = 16,
                // 13 and 9. Reaching index 16 before 1999, 13 before 1942 or 9 before 1949 ends
                // the scan, and that entry and all later ones go unmatched in those years.
                if (j == solarFestivals.length && year < 1893
                        || (j + 3) == solarFestivals.length && year < 1999
                        || (j + 6) == solarFestivals.length && year < 1942
                        || (j + 10) == solarFestivals.length && year < 1949
                        || j == 19 && year < 1921
                        || j == 20 && year < 1933
                        || j == 22 && year < 1976) {
                    break;
                }
                String festivalKey = solarFestivals[j].split(" ")[0];
                String festivalName = solarFestivals[j].split(" ")[1];
                //补齐正确的形式
                String monthString = "" + month;
                String dayString = "" + day;

                if (month < 10) {
                    monthString = "0" + month;
                }
                if (day < 10) {
                    dayString = "0" + day;
                }
                // Uses the same zero-padded key form as for lunar festivals, e.g. 1 October gives
                // 1001, which matches 国庆节.
                String finalString = monthString + dayString;
                //满足条件即包含节日
                if (festivalKey.trim().equals(finalString.trim())) {
                    lf = festivalName;
                    break;
                }
            }
        }
        // 没有节日时显示节气
        if (lf.isEmpty()) {
            int mm = (month - 1) * 2;
            int zhongQiday = solarTermDay(year, mm);
            int xiaMonth = (month - 1) * 2 + 1;
            int nextZhongQiday = solarTermDay(year, xiaMonth);
            // Packs the two term days into one number and splits them again, e.g. days 4 and 19
            // give 419, then 4 and 19.
            int zhongQidayMD = zhongQiday * 100 + nextZhongQiday;
            int dday = zhongQidayMD / 100;
            if (day == dday) {
                lf = solarTerms[(month - 1) * 2];
            } else if (day == zhongQidayMD % 100) {
                lf = solarTerms[(month - 1) * 2 + 1];
            }
        }
        array[0]=lunarM;
        array[1]=lunarD;
        array[2]=lf;
        array[3]=""+lunarYear;
        array[4]=str.toString();
        array[5]= lunarD;

        return array;
    }

    /**
     * 传回农历年闰月的天数
     */
    public int leapDays(int y) {
        if (leapMonthOf(y) != 0) {
            // Reads the low four bits of the entry at y - 1899, the following year's entry. A
            // nonzero value gives a 30-day leap month and zero gives 29.
            return ((lunarInfo[y - 1899] & 0xf) != 0) ? 30 : 29;
        } else {
            return 0;
        }
    }

    /**
     * 传回农历年某月的天数
     */
    public int monthDays(int y, int m) {
        // Month m (1 to 12) tests bit 0x10000 >> m, from 0x8000 for month 1 to 0x10 for month 12,
        // and a set bit means 30 days. The leap month is not covered here; leapDays gives its
        // length.
        return (((lunarInfo[y - 1900] & (0x10000 >> m)) == 0) ? 29 : 30);
    }
}
