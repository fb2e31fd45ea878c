/*
 * Keeps one process-wide background-music player in static fields and drives it through static
 * pause, resume, volume and release calls, each of which does nothing while no player exists.
 * startBackgroundMusic resolves the chosen track's file, then either reloads the existing player
 * when the track name changes or builds and prepares a new one, and then plays it. release clears
 * the player, so the next startBackgroundMusic call builds a fresh one.
 */
package app.exercise.player;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;
import com.fenvatia.haoqing.ui.view.player.FenvatiaPlayerControl;

import java.io.File;
import java.util.Map;

import app.course3.CourseAssets;
import app.music2.MusicSettings;

/* file: PlayerManager.java
 *
 * description: player to play background music.
 */
public class PlayerManager {
    /**
     * Shared by every static method; null means no player has been built yet or the last one was
     * released.
     */
    public static FenvatiaPlayerControl player = null;
    public static String currentTrack = null;

    /**
     * Pause the player.
     */
    public static void pause() {

        if (player == null) {
            return;
        }

        player.pause();
    }

    /**
     * Resume the player.
     */
    public static void resume() {

        if (player == null) {
            return;
        }

        player.play();
    }

    /**
     * Release the player.
     */
    public static void release() {

        if (player == null) {
            return;
        }

        player.release();
        player = null;
    }

    /**
     * Set the volume of player.
     * @param volume the volume of background music
     */
    public static void setVolume(float volume) {

        if (player == null) {
            return;
        }

        player.updateVolume(volume);
    }

    /**
     * Start background music.
     * @param context the context for playing background music
     */
    public static void startBackgroundMusic(Context context) {

        String name = MusicSettings.getMusicName();
        String path = CourseAssets.getTrainBackgroundPath() + "/" + name + ".mp3";

        // If no local file exists, the path switches to the app's bundled asset URI for the same
        // track name.
        if (new File(path).exists() == false) {
            path = "file:///android_asset/courses/background/" + name + ".mp3";
        }

        // A reload happens only when a player exists and the previous track name differs; on first
        // use currentTrack is null, so the creation branch below handles it instead.
        if (currentTrack != null && !currentTrack.equals(name)) {
            if (player != null) {
                currentTrack = name;
                player.reload(true, path);
            }
        }

        if (player == null) {
            player = new FenvatiaPlayerControl(context);

            currentTrack = name;

            // Back volume is scaled from a percentage, so a setting of 60 becomes 0.6f.
            player.setVolume3(MusicSettings.getBackVolume() / 100.0f)
                    .setUrls(path)
                    .setLoopInfinitely(false)
                    .setLoopCount(10)
                    .setPlayerView(new PlayerView(context))
                    .setCallback(new FenvatiaPlayerControl.PlayCallback() {

                        @Override
                        public void onPlayStart(int position) {
                        }

                        @Override
                        public void onPlayComplete(int position) {
                        }

                        @Override
                        public void onPlayerError(ExoPlaybackException error) {
                            error.printStackTrace();
                        }

                        @Override
                        public void onLoadingComplete(Map<String, Long> schedule, int position) {
                        }
                    }).prepare(true);
        }

        player.play();
    }
}
