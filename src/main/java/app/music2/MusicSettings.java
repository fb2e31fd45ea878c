/*
 * Stores background-music and voice settings in the private SharedPreferences file named by
 * PREFS_NAME and resolves which background track to use. Each volume reads as 50 until its setter
 * has run once. The music name falls back to the first bundled asset under courses/background when
 * nothing is stored or when the stored track's .mp3 is missing from the training background
 * directory. Every setter uses commit, so it writes synchronously and returns whether the write
 * succeeded.
 */
package app.music2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.File;

import appcontext.AppContextHolder;
import app.course3.CourseAssets;

/**
 * 音效设置
 */
public class MusicSettings {

    /**
     * 设置文件名称
     */
    public static final String PREFS_NAME = "music_sp";
    /**
     * 背景文件名称
     */
    public static final String KEY_NAME = "music_name";
    /**
     * 音乐音量设置
     */
    public static final String KEY_BACK_VOLUME = "music_back_volume";
    /**
     * setBackVolume sets this to true; while it is false, getBackVolume defaults to 50.
     */
    public static final String KEY_BACK_DEFAULT = "music_back_default";
    /**
     * 语音音量设置
     */
    public static final String KEY_VOICE_VOLUME = "music_voice_volume";
    public static final String KEY_VOICE_DEFAULT = "music_voice_default";
    /**
     * 当前背景音乐MD5
     */
    public static final String KEY_FILE_MD5 = "music_file_md5";

    public static SharedPreferences getPrefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    public static int getBackVolume() {
        final boolean isDefault = getPrefs().getBoolean(KEY_BACK_DEFAULT, false);
        // Before any setBackVolume call the result is 50; after it, both keys are written
        // together, so the stored value is returned.
        return getPrefs().getInt(KEY_BACK_VOLUME, !isDefault ? 50 : 0);
    }

    public static boolean setBackVolume(int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(KEY_BACK_DEFAULT, true);
        editor.putInt(KEY_BACK_VOLUME, value);
        return editor.commit();
    }

    public static int getVoiceVolume() {
        final boolean isDefault = getPrefs().getBoolean(KEY_VOICE_DEFAULT, false);
        return getPrefs().getInt(KEY_VOICE_VOLUME, !isDefault ? 50 : 0);
    }

    public static boolean setVoiceVolume(int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(KEY_VOICE_VOLUME, value);
        editor.putBoolean(KEY_VOICE_DEFAULT, true);
        return editor.commit();
    }

    public static String[] listMusicFiles() {
        if (CourseAssets.hasTrainBackground()) {
            // Returns the bare names in the training background directory, not full paths.
            return new File(CourseAssets.getTrainBackgroundPath()).list();
        }
        return new String[] {getDefaultBackground()};
    }

    public static String getMusicName() {
        String musicName = getPrefs().getString(KEY_NAME, "");
        if (musicName.equals("")) {
            return stripExtension(getDefaultBackground());
        }
        // A stored "rain.mp3" becomes "rain", and the check below then looks for "<training
        // background path>/rain.mp3".
        musicName = stripExtension(musicName);

        String musicPath =
            CourseAssets.getTrainBackgroundPath() + "/" + musicName + ".mp3";
        if (!new File(musicPath).exists()) {
            return stripExtension(getDefaultBackground());
        }
        return musicName;
    }

    public static boolean setMusicName(String fileName) {
        return getPrefs().edit().putString(KEY_NAME, fileName).commit();
    }

    public static String getDefaultBackground() {
        AssetManager assets = AppContextHolder.getContext().getAssets();
        try {
            String[] files =
                assets.list("courses/background");
            if (files != null && files.length > 0) {
                // Takes the first name the asset list returns; null is returned when the folder is
                // empty or listing fails.
                return files[0];
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static boolean setFileMd5(String md5) {
        return getPrefs().edit().putString(KEY_FILE_MD5, md5).commit();
    }

    public static String getFileMd5() {
        // Returns an empty string until setFileMd5 has been called.
        return getPrefs().getString(KEY_FILE_MD5, "");
    }

    public static String stripExtension(String filePath) {
        if (filePath.contains(".")) {
            // Cuts at the first dot, so "a.b.mp3" gives "a".
            return filePath.substring(0, filePath.indexOf("."));
        }
        return filePath;
    }

}
