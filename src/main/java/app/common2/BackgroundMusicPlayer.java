package app.common2;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

import course.router.CourseHelper;
import unnamed.CourseResourceHelper;

/**
 * Loops the background music of a course while it plays. The track is the BGM chosen for the
 * course (CourseHelper.getCourseBgmName), a downloaded file in the BGM folder; nothing plays while
 * BGM is switched off or the file is missing.
 */
public final class BackgroundMusicPlayer {
    private static MediaPlayer player;
    private static String courseNo;
    private static float volume = 1f;

    private BackgroundMusicPlayer() {
    }

    /** Plays the BGM chosen for the course, from the start. */
    public static void play(Context context, String code) {
        courseNo = code;
        playTrack(CourseHelper.getCourseBgmName(code));
    }

    /** Switches to the default BGM; restoreTrack switches back to the course's own. */
    public static void playDefaultTrack(Context context) {
        playTrack(CourseHelper.trimExtension(CourseHelper.getBgmDefault()));
    }

    public static void restoreTrack(Context context) {
        if (courseNo != null) play(context, courseNo);
    }

    private static void playTrack(String name) {
        stop();
        if (!Boolean.TRUE.equals(CourseHelper.isBgmEnable())) return;
        File file = findFile(name);
        if (file == null) return;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(file.getPath());
            mp.setLooping(true);
            mp.setVolume(volume, volume);
            mp.prepare();
            mp.start();
            player = mp;
        } catch (Exception e) {
            mp.release();
            stop();
        }
    }

    /** The file in the BGM folder whose name without extension is the track name. */
    private static File findFile(String name) {
        String folder = CourseResourceHelper.getBgmFolderPath();
        File[] files = folder == null || name == null ? null : new File(folder).listFiles();
        if (files == null) return null;
        for (File f : files) {
            if (f.isFile() && CourseHelper.trimExtension(f.getName()).equals(name)) return f;
        }
        return null;
    }

    public static void pause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    public static void resume() {
        if (player != null && !player.isPlaying()) player.start();
    }

    public static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Stops the music and forgets the course. */
    public static void release() {
        stop();
        courseNo = null;
    }

    /** Volume from 0 to 1, kept for later tracks. */
    public static void setVolume(float vol) {
        volume = vol;
        if (player != null) player.setVolume(vol, vol);
    }
}
