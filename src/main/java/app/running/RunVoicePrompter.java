/*
 * Turns GPS status notifications from RunningServer into voice prompts and a ten-second readiness
 * timer. initialize registers the object as a listener, creates the media player and loads the
 * user's settings; release cancels the timer, unregisters the listener and finalizes the player.
 * notifyGpsStatus uses the gpsClosed, gpsWeak and gpsReady flags so that each prompt or timer
 * starts once per change of status, not on every repeated report. playVoice resolves an asset path
 * from the announcer in the current settings and plays it.
 */
package app.running;

import io.reactivex.Observer;
import io.reactivex.Observable;
import app.persistence.RunSettingCache;
import app.pritarel.AvatarPathHelper;
import com.amap.api.maps.model.LatLng;
import com.fenvatia.haoqing.common.MediaPlayerControl;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;

/**
 * 跑步语音提示器
 * <p>
 * 文件名：RunVoicePrompter.java
 */

public class RunVoicePrompter implements RunDataListener {
    /**
     * Set when the closed prompt (voice 25) plays and cleared by status 0 or 1, so repeated status
     * 12 reports stay silent.
     */
    public boolean gpsClosed;
    /**
     * Set when the weak prompt (voice 24) plays and cleared only by status 1: the sequence 0, 0,
     * 1, 0 plays it on the first and fourth reports.
     */
    public boolean gpsWeak;
    public MediaPlayerControl mediaPlayer;

    @Override
    public void onRunPointUpdate(float distance, LatLng lat, int type, double speed) {

    }

    @Override
    public void notifyRunInfoData(String pace, String distance, String calorie) {

    }


    @Override
    public void onTimeCountDown(String hour, String minute, String second, int seconds) {
    }

    @Override
    public void notifyFirstLocations(double lat, double lon) {

    }

    @Override
    public void onPositionChanged(LatLng oldLatLng, LatLng newLatLng) {

    }

    @Override
    public void notifyGpsStatus(int status, String messag) {
        //12    GPS关闭
        //1     GPS 强
        //0     GPS 弱
        if (status == 12 && !gpsClosed) {
            Logger.e("tubage:notifyGpsStatus gps close!");
            gpsClosed = true;
            app.running.RunVoicePrompter.this.playVoice(25);
        } else if (status == 0 || status == 1) {
            Logger.e("tubage:notifyGpsStatus gps open!" + status + " messag:" + messag);
            gpsClosed = false;
        }

        if (status == 0 && !gpsWeak) {
            gpsWeak = true;
            app.running.RunVoicePrompter.this.playVoice(24);
            Logger.e("tubage:notifyGpsStatus gps weaK!" + status + " messag:" + messag);
        } else if (status == 1) {
            gpsWeak = false;
        }

        // Status 100 starts the timer only on the first of a run of such reports; any other status
        // disposes the pending timer, so the next 100 starts a fresh ten-second count.
        if (status == 100 && !gpsReady) {
            gpsReady = true;
            startTimeout();
            Logger.e("tubage:notifyGpsStatus gps 100 100!" + status + " messag:" + messag);
        } else if (status != 100) {
            gpsReady = false;
            Logger.e("tubage:notifyGpsStatus gps isshow!" + status + " messag:" + messag);
            stopTimeout();
        }
    }

    public boolean gpsReady;
    /**
     * Loaded in initialize for the current user; playVoiceWithCallback reads its settings from
     * RunContext.getSetBean, not from this field.
     */
    public RunSetBean runSetBean;
    public Disposable timeoutDisposable;

    /**
     * 启动一个10秒的超时定时器
     */
    public final void startTimeout() {
        // Emits once after ten seconds and then completes; the handlers only log, and the handle
        // saved in onSubscribe lets stopTimeout or cancelTimeout end the timer early.
        Observable.timer(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        timeoutDisposable = d;
                        Logger.e("tubage:notifyGpsStatus timeoutDisposable onSubscribe autostop....." + timeoutDisposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Logger.e("tubage:notifyGpsStatus timeoutDisposable onNext aLong....." + aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.e("tubage:notifyGpsStatus timeoutDisposable autostop.....");

                    }
                });
    }

    public final void stopTimeout() {
        // The null check makes this do nothing when no timer has been started.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            Logger.e("tubage:timeoutDisposable .....");
            timeoutDisposable.dispose();
        }
    }

    @Override
    public void onRunStatusChanged(int status) {
    }

    /**
     * Only logs; no state changes.
     */
    public void resumeMonitor() {
        Logger.e("tubage:GpsSignalMonitor resumeMonitor ");
    }

    public void cancelTimeout() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }

    /**
     * 初始化监听与各种工具
     */
    public void initialize() {
        // This registration is what makes RunningServer deliver notifyGpsStatus here.
        RunningServer.getInstance().addListener(this);
        // Prompts play only once this player exists, so initialize must run before any prompt.
        mediaPlayer = new MediaPlayerControl(RunContext.getAppContext());
        int userid = RunContext.getUserInfo().getUserId();
        runSetBean = RunSettingCache.INSTANCE.getRunSetBean(RunContext.getAppContext(), userid);
    }


    /**
     * 播放声音
     */
    public void playVoice(int voiceType) {
        playVoiceWithCallback(voiceType, null);
    }

    /**
     * 播放声音
     */
    public void playVoiceWithCallback(int voiceType, MediaPlayerControl.PlayerListener listener) {
        String path = "";
        RunSetBean setBean = RunContext.getSetBean();

        if (setBean != null) {
            // A broadcast status of 0 turns prompts off: the method returns before playing, and
            // the listener is never called.
            if (setBean.getVoicebroadcastStatus() == 0) {
                return;
            } else {
                int voiceAnnouncer = setBean.getVoiceAnnouncer();
                path = AvatarPathHelper.getMoodAvatarPath(RunContext.getAppContext(), voiceAnnouncer, voiceType);
                Logger.e("tubage: music path1111 :" + path);
            }

        } else {
            // With no settings in RunContext, announcer id 0 is used.
            int defaultVoiceId = 0;
            path = AvatarPathHelper.getMoodAvatarPath(RunContext.getAppContext(), defaultVoiceId, voiceType);
            Logger.e("tubage: music default path1111 :" + path);
        }
        if (mediaPlayer != null) {
            // A given listener is attached to the player before playback; without one, the asset
            // plays without calling setListener.
            if (listener != null) {
                mediaPlayer.setListener(listener).playAsset(path);
            } else {
                mediaPlayer.playAsset(path);
            }
        }

    }

    /**
     * Reverses initialize: the timer is disposed, notifications stop, and the player is finalized,
     * while mediaPlayer still holds the finalized object.
     */
    public void release() {
        cancelTimeout();
        RunningServer.getInstance().removeListener(this);
        if (mediaPlayer != null) {
            mediaPlayer.finalize();
        }
    }
}
