/*
 * Checks LunarCalculator.lunarText. For a solar date it returns six strings, which the asserts
 * show to be: lunar month, lunar day, festival, lunar year number, 干支 year, and the lunar day
 * again. It also checks getWeekday on "Y-M-D" strings. The festival tests show the order in which
 * one festival is picked and the years from which some festivals count.
 */
package helper.module.calendar.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LunarCalculatorTest {

    static String[] text(int y, int m, int d) {
        return new LunarCalculator().lunarText(y, m, d);
    }

    @Test
    public void datesMonthsAndDays() {
        assertArrayEquals(new String[]{"正月", "初一", "春节", "2024", "甲辰年", "初一"}, text(2024, 2, 10));
        // Lunar day 30, and the 干支 year turning at 立春 (2024-02-04), not at 春节.
        assertArrayEquals(new String[]{"腊月", "廿四", "", "2023", "癸卯年", "廿四"}, text(2024, 2, 3));
        // On 立春 the 干支 year already reads 甲辰, while the lunar year number stays 2023 until 正月初一 on
        // 2024-02-10.
        assertArrayEquals(new String[]{"腊月", "廿五", "立春", "2023", "甲辰年", "廿五"}, text(2024, 2, 4));
        // 2024-02-09 is the eve of 春节, the 30th and last day of 腊月.
        assertEquals("三十", text(2024, 2, 9)[5]);
        // 2023 has a leap second month, 2023-03-22 .. 04-19.
        assertEquals("二月 三十", text(2023, 3, 21)[0] + " " + text(2023, 3, 21)[1]);
        // A leap month gets the 闰 prefix. Counting 03-22 as 初一, 03-31 is the tenth day.
        assertEquals("闰二月 初十", text(2023, 3, 31)[0] + " " + text(2023, 3, 31)[1]);
        assertEquals("闰二月 廿九", text(2023, 4, 19)[0] + " " + text(2023, 4, 19)[1]);
        // The leap month ends after 29 days on 04-19, so 04-20 begins 三月.
        assertEquals("三月 初一", text(2023, 4, 20)[0] + " " + text(2023, 4, 20)[1]);
        // getWeekday names Sunday 星期天, not 星期日.
        assertEquals("星期天", LunarCalculator.getWeekday("2024-2-4"));
        assertEquals("星期六", LunarCalculator.getWeekday("2024-2-10"));
    }

    @Test
    public void daylightSavingDaysKeepTheirDate() {
        // dateFormat is static and shared, so its zone is saved here and restored in finally.
        // Without that, later tests would run in the Shanghai zone.
        TimeZone zone = LunarCalculator.dateFormat.getTimeZone();
        // China kept summer time from 1986 to 1991.
        LunarCalculator.dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("六月 初二", text(1988, 7, 15)[0] + " " + text(1988, 7, 15)[1]);
        } finally {
            LunarCalculator.dateFormat.setTimeZone(zone);
        }
    }

    @Test
    public void festivalsLunarThenSolarThenTermsWithYearCutoffs() {
        // 2020-10-01 is also 国庆节, and the lunar festival 中秋节 is the one returned.
        assertEquals("中秋节", text(2020, 10, 1)[2]);
        // 2021-01-20 is also 大寒, and the lunar 腊八节 wins over the solar term.
        assertEquals("腊八节", text(2021, 1, 20)[2]);
        // With no festival that day, the solar term 大寒 fills the festival slot.
        assertEquals("大寒", text(2022, 1, 20)[2]);
        assertEquals("愚人节", text(2024, 4, 1)[2]);
        assertEquals("清明节", text(2024, 4, 4)[2]);
        // 平安夜 counts only from 1999, so the same date in 1998 has no festival.
        assertEquals("", text(1998, 12, 24)[2]);
        assertEquals("平安夜", text(1999, 12, 24)[2]);
        // 国庆节 counts only from 1949, so 1948-10-01 has no festival.
        assertEquals("", text(1948, 10, 1)[2]);
        assertEquals("国庆节", text(1949, 10, 1)[2]);
    }
}
