package base.app.module.main;

import com.vr9.cv62.tvl.ContactUsActivity;

/**
 * What SettingsView needs from the app: the screen its contact item opens.
 */
public class SettingDefaults {
    /**
     * SettingsView opens this activity from its contact item.
     */
    public static final SettingDefaults INSTANCE = new SettingDefaults();

    public Class<?> contactActivity = ContactUsActivity.class;
}
