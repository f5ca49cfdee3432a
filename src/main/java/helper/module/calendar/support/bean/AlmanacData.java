package helper.module.calendar.support.bean;

public class AlmanacData {
    public String yi, ji, jishenText, caishenText, xiongshaText, chongchaText;
    public String getWuxing() { return null; }
    public String getTaishen() { return null; }
    public void setYi(String s) { yi = s; }
    public void setJi(String s) { ji = s; }
    public void setJishenFirst(String s) { }
    public void setJishenSecond(String s) { }
    public void setCaishenFirst(String s) { }
    public void setCaishenSecond(String s) { }
    public void setJishenText(String s) { jishenText = s; }
    public void setCaishenText(String s) { caishenText = s; }
    public void setXiongshaText(String s) { xiongshaText = s; }
}
