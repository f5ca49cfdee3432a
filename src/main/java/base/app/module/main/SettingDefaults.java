package base.app.module.main;

public class SettingDefaults {
    public static final SettingDefaults INSTANCE = new SettingDefaults();
}
