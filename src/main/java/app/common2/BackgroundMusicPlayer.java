package app.common2;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

import app.logging.FileLogger;
import course.router.CourseHelper;

/**
 * The one looping player of a course's background music, shared by the course screens.
 * A track is a local audio file: the one a caller names, or else the saved background music
 * (CourseHelper.setPath / getWeight), which is also the default track.
 */
public final class BackgroundMusicPlayer {

    private static final String TAG = "BackgroundMusicPlayer";

    private static MediaPlayer player;
    /** The track last asked for with play, which restoreTrack plays again. */
    private static String trackPath;
    private static float volume = 1f;

    private BackgroundMusicPlayer() {
    }

    /** Plays source when it is a local file, else the saved background music, from the start. */
    public static synchronized void play(Context context, String source) {
        trackPath = isFile(source) ? source : CourseHelper.getWeight();
        start(trackPath);
    }

    /** Switches to the default track (the saved background music). */
    public static synchronized void playDefaultTrack(Context context) {
        start(CourseHelper.getWeight());
    }

    /** Goes back to the track last given to play. */
    public static synchronized void restoreTrack(Context context) {
        start(trackPath != null ? trackPath : CourseHelper.getWeight());
    }

    public static synchronized void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static synchronized void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    /** Volume from 0 to 1; kept for the tracks started later. */
    public static synchronized void setVolume(float vol) {
        volume = Math.max(0f, Math.min(1f, vol));
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public static synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /** Stops and forgets the track. */
    public static synchronized void release() {
        stop();
        trackPath = null;
    }

    private static void start(String path) {
        stop();
        if (!isFile(path)) {
            return;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setLooping(true);
            mp.setVolume(volume, volume);
            mp.prepare();
            mp.start();
            player = mp;
        } catch (Exception e) {
            mp.release();
            FileLogger.error(TAG, "play " + path + ": " + e.getMessage());
        }
    }

    private static boolean isFile(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }
}
