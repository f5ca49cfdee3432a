/*
 * Holds a day's lunar, solar and custom festival names as three independent strings, each null
 * until set; nothing here combines or checks them.
 */
package helper.festival.data;

public class FestivalSource {
    public String lunarFestival, solarFestival, customFestival;

    public String getLunarFestival() { return lunarFestival; }
    public String getSolarFestival() { return solarFestival; }
    public String getCustomFestival() { return customFestival; }
    public void setLunarFestival(String s) { lunarFestival = s; }
    public void setSolarFestival(String s) { solarFestival = s; }
    public void setCustomFestival(String s) { customFestival = s; }
}
