package settings;

/**
 * Stand-in for AppLovin's internal setting keys that src/main/java/app/task reads (AppLovin isn't
 * served); each key carries its default.
 */
public final class SettingKeys<T> {
    public static final SettingKeys<Integer> API_RETRY_ATTEMPTS = new SettingKeys<>(0);
    public static final SettingKeys<Integer> RETRY_ATTEMPTS = new SettingKeys<>(0);
    public static final SettingKeys<Boolean> INCLUDE_CUID = new SettingKeys<>(false);
    public static final SettingKeys<Boolean> INCLUDE_COMPASS_RANDOM_TOKEN = new SettingKeys<>(false);
    public static final SettingKeys<Boolean> INCLUDE_APPLOVIN_RANDOM_TOKEN = new SettingKeys<>(false);
    public static final SettingKeys<Boolean> POST_REQUEST_OPTION = new SettingKeys<>(false);
    public static final SettingKeys<String> BACKUP_ENDPOINT = new SettingKeys<>("");
    public static final SettingKeys<String> FALLBACK_ENDPOINT = new SettingKeys<>("");

    public final T defaultValue;

    private SettingKeys(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
