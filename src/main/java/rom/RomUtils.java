package rom;

import android.os.Build;

/**
 * Tells the phone maker's ROM from Build.MANUFACTURER and Build.BRAND, ignoring case.
 */
public final class RomUtils {

    private RomUtils() {
    }

    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isXiaomi() {
        return is("xiaomi", "redmi");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }
}
