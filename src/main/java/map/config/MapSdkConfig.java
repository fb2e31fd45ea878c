/*
 * Static settings: an enabled flag that starts true, a shared ValueCombiner that starts null, and
 * a logging switch passed on to o6_2.s.
 */
package map.config;

import com.amap.api.col._3sl.o6_2;

/**
 * 地图配置
 */
public class MapSdkConfig {

    public static boolean enabled = true;
    public static ValueCombiner provider;

    public static boolean isEnabled() {
        return enabled;
    }

    public static ValueCombiner getProvider() {
        return provider;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setSdkLogging(boolean show) {
        // The flag goes straight to o6_2.s and nothing is stored in this class.
        o6_2.s(show);
    }

    public static void setProvider(ValueCombiner valueProvider) {
        provider = valueProvider;
    }

}
