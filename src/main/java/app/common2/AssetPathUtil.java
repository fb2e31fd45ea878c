package app.common2;

import android.content.Context;

/**
 * Course voice clips bundled in the assets, by id: ids below 200 are the spoken numbers, ids from
 * 200 on the prompts. The players detect three prompts by file name: seconds.mp3 (200) and
 * one.mp3 (201), the units that end a set's announcement, and go.mp3 (215), the end of the
 * countdown.
 */
public final class AssetPathUtil {
    private static final String SOUND_DIR = "courses/sound/";

    private AssetPathUtil() {
    }

    /** The clip's path inside the assets, for AssetManager.openFd. */
    public static String getAssetsPath(Context context, int id) {
        return SOUND_DIR + fileName(id);
    }

    /** The clip's URI, for players that take a URI. */
    public static String getAssetUri(Context context, int id) {
        return "file:///android_asset/" + getAssetsPath(context, id);
    }

    private static String fileName(int id) {
        switch (id) {
            case 200:
                return "seconds.mp3";
            case 201:
                return "one.mp3";
            case 215:
                return "go.mp3";
            default:
                return id + ".mp3";
        }
    }
}
