/*
 * Runs the per-count part of an exercise action. PreciseCountdown calls onTick once per interval,
 * and each tick plays the beat or spoken number on the owner's beat player, plays cue effects and
 * action voices, and reports the count to the owner's listener. onFinish ends the action with the
 * completion effect or hands over to the next one.
 */
package app.exercise.player;

import android.util.Log;

import com.fenvatia.haoqing.ui.activity.cydetor.player.FenvatiaPlayerModel;

public class CountdownCallback implements  PreciseCountdown.TickListener {

    public final PlayerManager2 owner;
    public final FenvatiaPlayerModel model;
    public final String audioPath;
    /**
     * The last count played; the constructor sets it to 1 because playCountCue plays count 1
     * itself before this countdown starts.
     */
    public int tickCount = 0;

    public CountdownCallback(
            PlayerManager2 owner, FenvatiaPlayerModel model, String audioPath) {
        this.owner = owner;
        this.model = model;
        this.audioPath = audioPath;
        this.tickCount = 1;
    }

    @Override
    public void onTick(long delay) {
        // The increment comes first, so the first tick handles count 2; the cap admits counts 2
        // through 41 at most.
        if (tickCount <= 40 && !PreciseCountdown.getInstance().isFinished()) {
            tickCount++;
            if (!model.isNumberVoice()) {
                // Timed mode only: with 30 counts, tick 24 plays the five-second warning and tick
                // 25 the stop cue.
                if (model.getVideoActionTotalCount() - tickCount == 6) {
                    owner.playEffect(PlayerManager2.EFFECT_SURPLUS_FIVE_SECOND);
                }
                if (model.getVideoActionTotalCount() - tickCount == 5) {
                    owner.playEffect(PlayerManager2.EFFECT_STOP_ANIMATION);
                }
                owner.playActionAudio(tickCount, model);
            }
            if (tickCount <= model.getVideoActionTotalCount()) {
                String pathLocal = model.isNumberVoice() ? "file:///android_asset/" +
                        audioPath + "/" + tickCount + ".mp3" : "file:///android_asset/" +
                        audioPath + "/" + "dida" + ".mp3";
                owner.beatControl.reload(false, pathLocal);
                owner.beatControl.play();
            }
            if (tickCount <= model.getVideoActionTotalCount()) {
                if (owner.listener != null) {
                    owner.listener.onSeekComplete(tickCount, model.getVideoActionTotalCount(),
                            model.isNumberVoice());
                }
            }
            if (PreciseCountdown.getInstance().isFinished()) {
                owner.countControl.pause();
                owner.countControl.release();
                tickCount = 1;
            }
            // Each tick installs a fresh callback, so in number mode the end of this spoken count
            // triggers this count's action voice.
            owner.beatControl.setCallback(new VoiceCompleteListener(CountdownCallback.this));
        }
    }

    @Override
    public void onFinish() {
        Countdown.getInstance().cancel();
        PreciseCountdown.getInstance().cancel();
        // currentPos is not changed here: the listener gets the next model through onModelChanged,
        // and a position missing from modelArray falls back to onSwipeRight(true).
        if (owner.currentPos == owner.models.size() - 1) {
            owner.playEffect(PlayerManager2.EFFECT_COMPLETE);
            Log.d("FenvatiaPlayerManager", "11 课程结束 " );
        } else {
            int nextPos = owner.currentPos + 1;
            FenvatiaPlayerModel playerModel = owner.modelArray.get(nextPos);
            if (playerModel == null) {
                owner.onSwipeRight(true);
                return;
            }
            Log.d("FenvatiaPlayerManager", "休息 动作结束 " + owner.models.get(owner.currentPos) + " po "
                    + owner.currentPos);

            if (nextPos >= 0 && nextPos < owner.models.size()) {
                owner.listener.onModelChanged(playerModel.getVideoActionTotalCount(),
                        owner.models.get(nextPos));
            }
        }
    }
}
