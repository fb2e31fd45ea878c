/*
 * Fixed endpoint constants: alarm-clock save, status update, list and music endpoints, a device
 * switch-use endpoint, and a web page with binding help. The .d and .json suffixes are part of
 * each path.
 */
package urls;

public class ApiUrls {

    public final static String ALARM_SAVE_URL = "https://api.app.example/api/android/alarmClock/save.d";

    public final static String ALARM_UPDATE_STATUS_URL = "https://api.app.example/api/android/alarmClock/update-status.d";

    public final static String ALARM_LIST_URL = "https://api.app.example/api/android/alarmClock/list.json";

    public final static String ALARM_MUSIC_URL = "https://api.app.example/api/android/alarmClock/music.json";

    public final static String SWITCH_USE_URL = "https://api.app.example/api/android/device/switchUse.d";

    public final static String BINDING_HELP_URL = "https://www.app.example/others/binding-help/";
}
