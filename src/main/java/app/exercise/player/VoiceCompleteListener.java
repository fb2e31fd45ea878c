/*
 * Beat-player callback that CountdownCallback installs on every tick. In number-voice mode,
 * finishing the spoken count plays the action voice for that count, so the voice follows the
 * number.
 */
package app.exercise.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.fenvatia.haoqing.ui.view.player.FenvatiaPlayerControl;

import java.util.Map;

public class VoiceCompleteListener implements FenvatiaPlayerControl.PlayCallback {
    public final CountdownCallback timer;

    public VoiceCompleteListener(CountdownCallback timer) {
        this.timer = timer;
    }

    @Override
    public void onLoadingComplete(Map<String, Long> loadedEndTimes, int index) {
    }

    @Override
    public void onPlayComplete(int index) {
        // Timed mode plays its action voice from onTick instead, so nothing happens here.
        if(timer.model.isNumberVoice()) {
            timer.owner.playActionAudio(timer.tickCount, timer.model);
        }
    }

    @Override
    public void onPlayStart(int index) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }
}
