/*
 * Runs a spoken countdown. A one-second RxJava timer counts down from a given number, and on each
 * tick it points a single-entry playlist at the asset whose id equals the seconds left, then calls
 * play. At zero the track id switches to asset 215 and the hook receives onSeek; the hook gets
 * onProgress on every tick. pause disposes the timer and pauses the audio but keeps
 * remainingSeconds, so resume can restart the timer from there. Once a track whose URL contains
 * go.mp3 ends, finished blocks resume.
 */
package playback;

import io.reactivex.Observer;
import io.reactivex.Observable;
import app.common2.AssetPathUtil;
import app.logging.FileLogger;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import logging.Logger;
import io.reactivex.schedulers.Schedulers;
import model.CodeLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountdownMonitor {
    public PlayerHost host;

    public final PlayerHook callback;

    /**
     * Seconds still to count; pause keeps this value so resume can restart from it, and stop
     * resets it to 0.
     */
    public long remainingSeconds;

    public float volume;

    public MediaChannel player;

    /**
     * Asset id read by the playlist's getItems; each tick sets it from remainingSeconds, and zero
     * sets it to 215.
     */
    public long trackIndex;

    /**
     * Set when the go.mp3 track ends and cleared by start; while it is true, resume returns early.
     */
    public boolean finished;

    public Disposable timerDisposable;

    public CountdownMonitor(PlayerHost host, PlayerHook callback) {
        this.host = host;
        this.callback = callback;
    }

    public String getPlayUrl(int urlId) {
        return AssetPathUtil.getAssetUri(host.baseContext, urlId);
    }

    public MediaChannel createPlayer() {
        return new AudioPlayer(host, new PlayerCallback() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState, String playUrl) {

                switch (playbackState) {

                    case Player.STATE_IDLE:
                        Logger.e("kovar:newCountDownChannel STATE_IDLE....");
                        break;
                    case Player.STATE_BUFFERING:

                        break;
                    case Player.STATE_READY:
                        Logger.e("kovar:newCountDownChannel STATE_READY....");
                        break;
                    case Player.STATE_ENDED:

                        Logger.e("kovar:newCountDownChannel STATE_ENDED....");

                        // Only the track whose URL contains go.mp3 ends the countdown; any other
                        // ended track leaves the timer running.
                        if (playUrl.contains("go.mp3")) {
                            finished = true;
                            stop();
                        }
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                FileLogger.error("video", "newCountDownChannel onPlayerError....message:" + e.getMessage() + " tyep:" + e.type);

                Logger.e("kovar:newCountDownChannel error:" + e.getMessage());

            }
        }, new Playlist() {

            @Override
            public List<CodeLabel> getItems() {

                String path = getPlayUrl((int) trackIndex);

                Logger.e("kovar:newCountDownChannel getPlayUrl path:" + path);

                List<CodeLabel> playlistItems = new ArrayList<>();

                playlistItems.add(new CodeLabel(path));

                return playlistItems;
            }

            @Override
            public float getDuration() {
                return 0;
            }

            @Override
            public int getLoopCount() {
                return 1;
            }

            @Override
            public void clear() {

            }
        });
    }

    public void setVolume(float volume) {
        this.volume = volume;
        Logger.e("kovar:volume: 3，2，1 go!" + volume);
        if (null != player) {
            player.setVolume(volume);
        }
    }

    public void start(long count) {
        stop();
        finished = false;

        player = createPlayer();

        // The new player does not carry earlier volume changes, so the stored value is reapplied.
        setVolume(volume);

        startCountdown(0, 1, count);
    }

    public void stop() {
        pause();
        // Because this is zeroed, a resume after stop restarts with take(0), which completes
        // without any ticks.
        remainingSeconds = 0L;
        if (null != player) {
            player.stop();
        }
        Logger.e("kovar:newCountDownChannel stopMonitor....");
    }

    public void pause() {
        //暂停定时器
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            Logger.e("kovar:PlayCountdownMonitor 暂停 ");
            timerDisposable.dispose();
        }
        //暂停音频
        if (null != player) {
            player.pause();
        }
    }

    public void resume() {
        if (finished) {
            return;
        }
        if (null != player) {
            player.resume();
        }
        Logger.e("kovar:PlayCountdownMonitor 继续 " + remainingSeconds);
        // A zero delay makes the first tick fire at once; paused with 2 seconds left, the ticks
        // give 1 and then 0.
        startCountdown(0, 1, remainingSeconds);
    }


    /**
     * 启动一个间隔定时器 开始时有delayTime秒延迟，然后每隔intervalTime秒运行一次，共countTime次。
     */
    public final void startCountdown(long delayTime, long intervalTime, long countTime) {
        Observable.interval(delayTime, intervalTime, TimeUnit.SECONDS).take(countTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable = d;
                Logger.e("kovar:PlayCountdownMonitor onSubscribe onSubscribe");
            }

            @Override
            public void onNext(Long aLong) {
                // Skips a tick that reaches the main thread after pause or stop has disposed this
                // subscription.
                if (timerDisposable.isDisposed()) {
                    return;
                }
                // Ticks start at 0, so a count of 3 gives 2, 1 and then 0, and the assets played
                // are 2, 1 and then 215.
                remainingSeconds = countTime - (aLong.intValue() + 1);

                trackIndex = remainingSeconds;

                callback.onProgress(remainingSeconds);

                Logger.e("kovar:PlayCountdownMonitor sourse " + " currentMillers：" + remainingSeconds);
                if (null != player) {
                    Logger.e("kovar:PlayCountdownMonitor.....countDown :" + countTime);
                    if (remainingSeconds == 0) {
                        trackIndex = 215;
                        callback.onSeek(remainingSeconds);
                    }
                    player.play();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

}
