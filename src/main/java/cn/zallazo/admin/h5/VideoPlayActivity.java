/*
 * Plays a full-screen video ad from the ad data held in CustomAdState. It reports playback
 * milestones and passes expose, reward, click, close and error events to the loader when one is
 * set. Creating the surface builds a MediaPlayer that prepares asynchronously; onPrepared hides
 * the cover and starts playback and a one-second timer unless the page was already paused. Each
 * timer tick refreshes the countdown label, the skip button, the quartile reports and the reward
 * check. Shared flags (mIsPrepare, mIsPause, mIsComplete, mIsExposed, mIsReward, mIsError)
 * coordinate these callbacks with pause, resume and close handling.
 */
package cn.zallazo.admin.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import cn.zallazo.admin.R;
import cn.zallazo.admin.CustomAdState;
import cn.zallazo.admin.custom_ad.http.CustomAdPosResult;
import cn.zallazo.admin.exception.JZAdError;
import cn.zallazo.admin.image.ImageLoaderImp;
import cn.zallazo.admin.util.ALog;
import cn.zallazo.admin.util.DialogUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 视频播放页面
 */
public class VideoPlayActivity extends Activity {
    /**
     * Activity 的 TAG
     */
    private static final String TAG = "VideoPlayActivity11111111";
    /**
     * 全局动态广告配置数据
     */
    private CustomAdPosResult mAdObject;
    /**
     * 得到媒体播放对象
     */
    private MediaPlayer mMediaPlayer;
    /**
     * 得到播放的 View
     */
    private SurfaceView mSurfaceView;
    /**
     * 得到播放控制器
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * 视图的静音状态
     */
    private boolean mIsMute;
    /**
     * 视频是否已暂停
     */
    private boolean mIsPause;
    /**
     * 广告是否已经结束
     */
    private boolean mIsComplete;
    /**
     * 是否发生了错误
     */
    private boolean mIsError;
    /**
     * 得到播放的位置
     */
    private int currentPosition = 0;
    /**
     * 加载广告图片的工具
     */
    private ImageLoaderImp imageLoaderImp = new ImageLoaderImp(this, TAG);
    /**
     * 媒体加载之前的视频封面
     */
    private ImageView mCoverView;
    /**
     * Mute toggle icon; it is hidden once playback completes.
     */
    private ImageView mVoiceView;
    /**
     * 广告 底部logo
     */
    private ImageView mLogoView;

    /**
     * Tapping this area passes a click to the loader through onAdClick.
     */
    private FrameLayout mLayoutClick;
    /**
     * 广告时间与跳过广告
     */
    private LinearLayout mLayoutJump;
    /**
     * 广告的倒计时关闭
     */
    private TextView mTvCloseTime;
    /**
     * 跳过广告
     */
    private TextView mTvSkip;
    /**
     * Set the first time the reward is granted, so rewardReport and the loader's onAdReward fire
     * at most once per page.
     */
    private boolean mIsReward;
    /**
     * True once onPrepared has run; until then pauseVideo and videoResume only record mIsPause.
     */
    private boolean mIsPrepare;
    /**
     * True after videoPrepared has run; videoResume uses it to choose between restarting the timer
     * and running the first exposure.
     */
    private boolean mIsExposed;

    /**
     * @param savedInstanceState 保存的实例化数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jz_activity_ad_rc_videoplay);
        // The cover URL, video URL, min_time, skip setting and icon URL used later are all read
        // from this shared result.
        mAdObject = CustomAdState.getInstance().getAdPosResult();

        RelativeLayout mLayoutTop = findViewById(R.id.layoutTop);
        // 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and above the top bar is pushed down by the status bar height so its
            // contents sit below the status bar.
            mLayoutTop.setPadding(0, getStatusBarHeightWithWindowInsets(), 0, 0);
        }
        initView();
        updateLogo();
    }

    /**
     * 初始化构造 VideoPlayActivity View
     */
    private void initView() {
        mSurfaceView = (SurfaceView) findViewById(R.id.videoView);
        mCoverView = (ImageView) findViewById(R.id.ivCover);
        mVoiceView = (ImageView) findViewById(R.id.iv_voice);
        mLogoView = (ImageView) findViewById(R.id.ivLogo);
        mTvCloseTime = (TextView) findViewById(R.id.tv_close_time);
        mTvSkip = (TextView) findViewById(R.id.tvSkip);
        mLayoutJump = (LinearLayout) findViewById(R.id.layoutJump);
        mLayoutClick = (FrameLayout) findViewById(R.id.layoutClick);
        mSurfaceView.setVisibility(View.VISIBLE);
        mVoiceView.setVisibility(View.VISIBLE);
        // Opens the close dialog; clickCloseView ignores the tap until skip is visible or playback
        // has ended.
        mLayoutJump.setOnClickListener(v -> {
            clickCloseView();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The cover is requested first so it shows while the player prepares; the player itself is
        // only built once the surface exists.
        setCoverView();
        initVideoView();
        initVoiceView();
        mLayoutClick.setOnClickListener(v -> {
            onAdClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 初始化音频参数 设置静音控制器
     */
    private void initVoiceView() {

        setMuteIcon();
        // changeMute must run before setMuteIcon so the icon shows the new state; while no player
        // exists mIsMute does not change, so the icon stays as it is.
        mVoiceView.setOnClickListener(v -> {
            changeMute();
            setMuteIcon();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push auto-track helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * show media cover
     */
    private void setCoverView() {

        try {
            // A failed cover load is swallowed and the cover view keeps whatever it showed.
            imageLoaderImp.loadImage(mAdObject.video.cover, mCoverView);
        } catch (Throwable e) {
        }
    }

    /**
     * 设置封面静音的Icon
     */
    private void setMuteIcon() {

        if (mIsMute) {
            mVoiceView.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.ad_sdk_volume_close));
        } else {
            mVoiceView.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.ad_sdk_volume_open));
        }
    }

    /**
     * 初始化 VideoView 对象
     */
    private void initVideoView() {
        // Playback is driven from surfaceCreated; surfaceChanged and surfaceDestroyed are left
        // empty.
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // After completion no player is set up again, so the cover and close state
                    // stay in place when the surface is recreated.
                    if (!mIsComplete) {
                        // initMediaPlayer returns early if a player already exists, so a recreated
                        // surface reattaches the same player and then tries to resume it.
                        initMediaPlayer();
                        mMediaPlayer.setDisplay(holder);
                        videoResume();
                    }
                } catch (Throwable e) {
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    /**
     * 计时器
     * 每秒更新一次
     */
    private Handler mTimeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            updataTime();
            // Re-posts itself, so one sendEmptyMessage(1) starts a loop that ticks every 1000 ms
            // until removeCallbacksAndMessages(null) runs in pause, completion or destroy.
            mTimeHandler.sendEmptyMessageDelayed(1, 1000);
        }
    };

    /**
     * 更新关闭视频view,是否显示跳过..
     */
    @SuppressLint("DefaultLocale")
    private void updataTime() {

        try {
            if (null != mMediaPlayer) {
                setSkipView();
                int totalTime = mMediaPlayer.getDuration();
                int curTime = mMediaPlayer.getCurrentPosition();
                // Remaining time in milliseconds, clamped at 0; e.g. duration 30000 and position
                // 12400 give 17600, shown as "17 秒" because integer division drops the fraction.
                int closeTime = totalTime - curTime;
                if (closeTime < 0) {
                    closeTime = 0;
                }
                mTvCloseTime.setText(String.format("%d 秒", closeTime / 1000));
                setSkipView();
                // Percentage played; e.g. 12400 / 30000 * 100 = 41.3, which calls play25Report.
                // The report for the current quartile is called on every tick in that range, not
                // once. With zero duration and position the result is NaN, and no report fires.
                float playProgress = (float) curTime / (float) totalTime * 100;
                if (playProgress >= 75) {
                    CustomAdState.getInstance().getReport().play75Report();
                } else if (playProgress >= 50) {
                    CustomAdState.getInstance().getReport().play50Report();
                } else if (playProgress >= 25) {
                    CustomAdState.getInstance().getReport().play25Report();
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 广告返回结束,清除计时器
     */
    @Override
    public void onDestroy() {
        try {
            // The close report is sent on every destroy, including after an error.
            CustomAdState.getInstance().getReport().playCloseReport();
            mTimeHandler.removeCallbacksAndMessages(null);
            // After an error the loader has already received onAdError, so onAdClose is skipped.
            if (!mIsError) {
                onAdClose();
            }
            releaseMediaPlayer();
            mTimeHandler = null;
        } catch (Throwable e) {
        } finally {
            // If release in the try block threw partway, the player is released again here;
            // releaseMediaPlayer sets it to null on success, so this step is normally skipped.
            if (null != mMediaPlayer) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            super.onDestroy();
        }
    }

    /**
     * setting the view visiable
     * 设置之后可以跳..
     */
    private void setSkipView() {

        try {
            CustomAdPosResult.VideoBean video = mAdObject.video;
            // Whole seconds played; e.g. 5999 ms becomes 5.
            int currentPosition = mMediaPlayer.getCurrentPosition() / 1000; // second
            // A positive min_time grants the reward once that many seconds have played; with
            // min_time 0 the reward waits for completion instead.
            if (video.min_time > 0 && currentPosition >= video.min_time) {
                onAdReward();
            }

            // Skip appears strictly after min_time. With min_time 5, the reward comes at second 5
            // and skip shows from second 6.
            if (video.isCanSkip() && currentPosition > video.min_time) {

                mTvSkip.setVisibility(View.VISIBLE);
            } else {
                mTvSkip.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
        }
    }

    private void onAdReward() {
        try {
            // The flag makes repeated ticks past min_time grant the reward only once.
            if (!mIsReward) {
                mIsReward = true;
                CustomAdState.getInstance().getReport().rewardReport();
                if (CustomAdState.getInstance().getLoader() != null) {
                    CustomAdState.getInstance().getLoader().onAdReward();
                }
            }
        } catch (Throwable e) {

        }
    }

    private void onAdClick() {
        try {
            // Loader callbacks are skipped when no loader is set, and their exceptions are
            // swallowed.
            if (CustomAdState.getInstance().getLoader() != null) {
                CustomAdState.getInstance().getLoader().onAdClick();
            }
        } catch (Throwable e) {
        }
    }

    private void onAdClose() {
        try {
            if (CustomAdState.getInstance().getLoader() != null) {
                CustomAdState.getInstance().getLoader().onAdClose();
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 点击关闭
     */
    private void clickCloseView() {

        // 倒计时结束，之前不能进行点击关闭
        if (mTvSkip.getVisibility() == View.GONE && !mIsComplete)
            return;

        // Playback is paused while the dialog is open; after completion there is nothing to pause.
        if (!mIsComplete) {
            pauseVideo();
        }
        DialogUtils.show(this, "是否关闭广告", new AdSdkH5Helper.DialogCallback() {

            @Override
            public void sure() {
                try {
                    // A skip is reported only when the ad is closed before the end while the skip
                    // button is showing.
                    if (!mIsComplete && mTvSkip.getVisibility() == View.VISIBLE) {
                        CustomAdState.getInstance().getReport().playSkipReport();
                    }

                    // finish leads to onDestroy, which sends the close report and calls onAdClose.
                    finish();
                } catch (Throwable e) {
                }

            }

            @Override
            public void cancel() {
                // Cancelling resumes playback unless it has already ended.
                if (!mIsComplete) {
                    videoResume();
                }
            }
        });
    }

    /**
     * 初始化媒体播放者
     */
    private void initMediaPlayer() {
        try {
            // 如果之前创建了MediaPlayer 则return
            if (mMediaPlayer != null)
                return;

            ALog.innerD(TAG, "initMediaPlayer.....");

            mMediaPlayer = new MediaPlayer();
            // Any failure here, such as an invalid URL, falls to the catch below and is handled
            // like a playback error.
            mMediaPlayer.setDataSource(mAdObject.video.url);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    ALog.innerD(TAG, "onPrepared.........." + currentPosition);
                    mCoverView.setVisibility(View.GONE);
                    mIsPrepare = true;
                    // If the page was paused before preparation finished, playback is held; the
                    // next videoResume then runs videoPrepared and starts the player.
                    if (!mIsPause) {
                        videoPrepared();
                        mMediaPlayer.start();

                    }
                }
            });

            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    // Restarts playback after a seek if the player is not already playing.
                    if (!mMediaPlayer.isPlaying()) {
                        mMediaPlayer.start();
                    }
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ALog.d(TAG, "视频播放失败" + what + "===" + extra);
                    onAdError(new JZAdError(-1, "video player fail"));
                    // mIsError makes onDestroy skip onAdClose, since the loader has already been
                    // told about the error.
                    mIsError = true;
                    VideoPlayActivity.this.finish();
                    // Returning true keeps MediaPlayer from also calling the completion listener
                    // after an error.
                    return true;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ALog.innerD(TAG, "onCompletion..........");
                    // mIsComplete stops later pause, resume and surface callbacks from restarting
                    // playback. The label changes to "关闭", and clickCloseView accepts taps once
                    // playback is complete.
                    mIsComplete = true;
                    mCoverView.setVisibility(View.VISIBLE);
                    mVoiceView.setVisibility(View.GONE);
                    mTimeHandler.removeCallbacksAndMessages(null);
                    mTvSkip.setVisibility(View.GONE);
                    mTvCloseTime.setText("关闭");
                    // With min_time 0 no tick grants the reward, so it is granted here at the end.
                    if (mAdObject.video.min_time == 0) {
                        onAdReward();
                    }
                    CustomAdState.getInstance().getReport().playEndReport();
                }
            });

        } catch (Throwable e) {
            e.printStackTrace();
            // Setup failures are reported to the loader, marked as an error and close the page,
            // the same as a player error.
            onAdError(new JZAdError(-1, "video player fail"));
            mIsError = true;
            finish();
        }
    }

    /**
     * 释放媒体播放者
     */
    private void releaseMediaPlayer() {
        if (null != mMediaPlayer) {
            // The player is stopped only if it is playing, then released and set to null so later
            // checks see no player.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page pauses playback; before preparation finishes this only sets mIsPause.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the surface is still valid; otherwise surfaceCreated sets the display
        // and resumes later.
        if (mSurfaceHolder.getSurface().isValid()) {
            videoResume();
        }
    }

    /**
     * 取消静音
     */
    public void unmuteVideo() {

        // The flag and volume change only when a player exists.
        if (null != mMediaPlayer) {
            mIsMute = false;
            mMediaPlayer.setVolume(1, 1);
        }
    }

    /**
     * 设置静音
     */
    public void muteVideo() {

        if (null != mMediaPlayer) {
            mIsMute = true;
            mMediaPlayer.setVolume(0, 0);
        }
    }

    /**
     * 视频准备完成后开始计时并上报曝光
     */
    public void videoPrepared() {
        try {
            // Its two shown callers, onPrepared when not paused and videoResume when not yet
            // exposed, together run it once per page, so exposure is reported once.
            mIsExposed = true;
            mTimeHandler.sendEmptyMessage(1);
            onAdExpose();
            mCoverView.setVisibility(View.GONE);
        } catch (Throwable e) {
        }

    }

    /**
     * Sends the start-play report before notifying the loader of exposure.
     */
    private void onAdExpose() {
        try {
            CustomAdState.getInstance().getReport().startPlayReport();
            if (CustomAdState.getInstance().getLoader() != null) {
                CustomAdState.getInstance().getLoader().onAdExpose();
            }
        } catch (Throwable e) {

        }
    }

    private void updateLogo() {
        try {
            // A failed icon load is swallowed.
            imageLoaderImp.loadIcon(mAdObject.getIconUrl(), mLogoView);
        } catch (Throwable e) {
        }
    }

    // 是否静音，点击改变静音，音量
    private void changeMute() {
        try {
            // The mute report is sent only when muting, not when unmuting.
            if (mIsMute) {
                // paly the video sounds
                unmuteVideo();
            } else {
                // stop the video sounds
                CustomAdState.getInstance().getReport().playMuteReport();
                muteVideo();
            }
        } catch (Throwable e) {
        }
    }


    private void pauseVideo() {
        // After preparation, the player is paused only while it is playing and not complete.
        // mIsPause is then set so videoResume knows there is playback to restart.
        try {
            // Before onPrepared has run, pause and resume only set mIsPause, so onPrepared holds
            // back playback while the page is paused.
            if (!mIsPrepare) {
                mIsPause = true;
                return;
            }
            if (!mIsComplete && null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                mTimeHandler.removeCallbacksAndMessages(null);
                mMediaPlayer.pause();
                // The saved position is only used in log lines.
                currentPosition = mMediaPlayer.getCurrentPosition();
                ALog.innerD(TAG, "pause position:    " + currentPosition);
                CustomAdState.getInstance().getReport().playPauseReport();
                mIsPause = true;
            }
        } catch (Throwable e) {
            ALog.innerE(TAG, e.getMessage());
        }
    }

    private void videoResume() {
        try {
            // Before preparation this clears mIsPause, so onPrepared will start playback itself.
            if (!mIsPrepare) {
                mIsPause = false;
                return;
            }
            // Requires mIsPause from an earlier pause, so a resume without a pause does not
            // restart the timer or send a resume report.
            if (!mIsComplete && null != mMediaPlayer && mIsPause) {
                ALog.innerD(TAG, "resume position:    " + currentPosition);
                // If exposure already happened, only the timer is restarted; otherwise
                // videoPrepared starts it and reports exposure.
                if (mIsExposed) {
                    mTimeHandler.sendEmptyMessage(1);
                } else {
                    videoPrepared();
                }
                mMediaPlayer.start();
                mIsPause = false;
                CustomAdState.getInstance().getReport().playResumeReport();
            }
        } catch (Throwable e) {
        }

    }

    private void onAdError(JZAdError adError) {
        try {
            if (CustomAdState.getInstance().getLoader() != null) {
                CustomAdState.getInstance().getLoader().onAdError(adError);
            }
        } catch (Throwable e) {
        }
    }


    private int getStatusBarHeightWithWindowInsets() {
        // Looks up the framework dimension named status_bar_height and returns 0 when it is not
        // found.
        int heightResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (heightResId > 0) {
            return getResources().getDimensionPixelSize(heightResId);
        }
        return 0;
    }
}
