package helper.module.calendar.support.bean;

/**
 * One day's almanac as fetchAlmanac reads it from the page: the two "jishen" items are 冲煞 and
 * 五行, the two "cs" items together are 胎神.
 */
public class AlmanacData {
    public String yi, ji, jishenText, caishenText, xiongshaText, chongchaText, wuxing, caishenFirst, caishenSecond;
    public String getWuxing() { return wuxing; }
    /**
     * Plain concatenation, so a part that was never set shows as the text null.
     */
    public String getTaishen() { return caishenFirst + caishenSecond; }
    public void setYi(String s) { yi = s; }
    public void setJi(String s) { ji = s; }
    /**
     * The first jishen item is stored as chongchaText and the second as wuxing, not under jishen
     * names.
     */
    public void setJishenFirst(String s) { chongchaText = s; }
    public void setJishenSecond(String s) { wuxing = s; }
    public void setCaishenFirst(String s) { caishenFirst = s; }
    public void setCaishenSecond(String s) { caishenSecond = s; }
    public void setJishenText(String s) { jishenText = s; }
    public void setCaishenText(String s) { caishenText = s; }
    public void setXiongshaText(String s) { xiongshaText = s; }
}
