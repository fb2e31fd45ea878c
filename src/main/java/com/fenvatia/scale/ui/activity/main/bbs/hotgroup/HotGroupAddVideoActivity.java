/*
 * Records a video from a GL camera preview at 480 by 480 and hands it to
 * HotGroupUploadVideoActivity. A tap on the record button either starts or stops recording
 * directly or, when a 3- or 10-second delay is chosen, starts a countdown. In that countdown a
 * Timer task adds 1000 ms to elapsedMs each second and messages uiHandler, which updates the
 * countdown text and, once elapsedMs passes RECORD_LIMIT_MS, stops the timer and starts recording.
 * Listener callbacks from RecordVideoButton start writing the file, delete it when recording stops
 * early, or finish it and open the upload screen.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fenvatia.scale.R;
import unnamed.AnalyticsTracker;
import display.DensityUtil;
import app.date.StringUtil;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.video.RecordVideoButton;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;
import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * 动态 录制视频
 */
public class HotGroupAddVideoActivity extends FenvatiaBaseActivity implements View.OnClickListener {
    /**
     * Upper bound of the countdown: the task sends the start message once elapsedMs exceeds this
     * value.
     */
    private static final int RECORD_LIMIT_MS = 10 * 1000; // 10秒
    private TextView cancelButton;
    private RecordVideoButton recordButton;
    private String videoPath;
    /**
     * Static reference to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static HotGroupAddVideoActivity hotGroupAddVideoActivity;
    private CameraRecordGLSurfaceView cameraView;
    /**
     * Time at which recording last started; a stop tap less than 3000 ms later counts as a cancel.
     * It is reset to 0 when recording finishes.
     */
    private Long lastRecordTimeMs = 0l;
    /**
     * True once a delay option is picked; the record button then runs the countdown instead of
     * recording, and uiHandler clears it when recording starts.
     */
    private boolean delayEnabled = false;
    /**
     * Tells the record tap whether a countdown is active, so that a second tap cancels it instead
     * of starting another.
     */
    private boolean countdownRunning = false;
    private RelativeLayout delayAllContainer; //底部布局容器
    private ImageView playDelayIcon;  //延时拍摄图标
    private ImageView playingDelayIcon;  //延时拍摄是否开启图标
    private ImageView mediaIcon; //照片/视频图标
    private TextView countdownText; //倒计时
    private TextView closeDelayButton; //关闭延时
    private TextView delayThreeButton; //延时3秒
    private TextView delayTenButton; //延时10秒
    private LinearLayout delayTimeContainer; //延时布局容器
    private TextView delayTimeText; //延时时间
    private Timer recordTimer = null;
    /**
     * Countdown position in ms, raised by the Timer thread and read by uiHandler on the main
     * thread.
     */
    private int elapsedMs = 0; // 记录已经加载的时间
    /**
     * Start value the countdown resets to on each record tap: 7000 for the 3-second option and 0
     * for the 10-second one. uiHandler also checks it to choose the analytics event.
     */
    private int delayMs = 0; // 延时拍摄的计时起点

    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's own thread, so all UI work goes through uiHandler messages.
            elapsedMs += 1000; // 每隔1秒叠加
            Message message = Message.obtain();
            message.what = 0;
            message.arg1 = elapsedMs;
            uiHandler.sendMessage(message);
            // Starting from 7000, the ticks give 8000, 9000, 10000 and 11000, which show 3, 2, 1
            // and 0; the fourth tick passes the limit and also sends message 1. Starting from 0
            // takes eleven ticks.
            if (elapsedMs > RECORD_LIMIT_MS) {
                Message message1 = Message.obtain();
                message1.what = 1;
                uiHandler.sendMessage(message1);
            }
        }
    }

    private CountdownTask countdownTask = null; //延时任务

    private Handler uiHandler;

    public boolean isCameraCanUse() {

        // Checks only the runtime CAMERA permission.
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_play_delay_icon:     //显示延时ui
            case R.id.iv_video_playing_delay_icon:
                delayTimeContainer.setVisibility(View.VISIBLE);
                mediaIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_media_icon:
                cameraView.switchCamera();
                break;
            case R.id.tv_close_delay: //关闭延时
                delayTimeContainer.setVisibility(View.INVISIBLE);
                mediaIcon.setVisibility(View.VISIBLE);
                playingDelayIcon.setVisibility(View.INVISIBLE);
                countdownText.setVisibility(View.INVISIBLE);
                delayEnabled = false;
                break;
            case R.id.tv_delay_time_three: //延时三秒
                delayTimeContainer.setVisibility(View.INVISIBLE);
                mediaIcon.setVisibility(View.VISIBLE);
                playingDelayIcon.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText("3秒");
                delayEnabled = true;
                // Starting 7000 ms into the countdown window makes the display run 3, 2, 1 before
                // recording begins.
                elapsedMs = 7000;
                delayMs = elapsedMs;
                break;
            case R.id.tv_delay_time_ten: //延时十秒
                delayTimeContainer.setVisibility(View.INVISIBLE);
                mediaIcon.setVisibility(View.VISIBLE);
                playingDelayIcon.setVisibility(View.VISIBLE);
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText("10秒");
                delayEnabled = true;
                // Starting from 0 runs the whole window, showing 10 down to 0.
                elapsedMs = 0;
                delayMs = elapsedMs;
                break;
            case R.id.recordBtn: //录制开始按钮点击
                // 校验权限
                if (!isCameraCanUse()) {
                    Toast.makeText(getApplicationContext(), this.getString(R.string.lsq_carema_alert_title), Toast.LENGTH_LONG).show();
                    return;
                }
                if (delayEnabled) { //延时拍摄
                    // A second tap during a countdown cancels the timer and task and clears the
                    // text, but keeps delayEnabled, so the next tap starts a fresh countdown from
                    // delayMs.
                    if (!countdownRunning) {
                        delayTimeText.setVisibility(View.VISIBLE);
                        // Restarts from the chosen option's start value, since a cancelled or
                        // finished countdown leaves elapsedMs somewhere else.
                        elapsedMs = delayMs;
                        recordTimer = new Timer();
                        countdownTask = new CountdownTask();
                        // The first tick comes after one second and then one each second, on the
                        // Timer's background thread.
                        recordTimer.schedule(countdownTask, 1000, 1000);
                        countdownRunning = true;
                    } else {
                        recordTimer.cancel();
                        countdownTask.cancel();
                        countdownTask = null;
                        delayTimeText.setText("");
                        countdownRunning = false;
                    }
                } else {  //立即拍摄
                    if (recordButton.isRecording()) {
                        // Stopping within 3 seconds of starting is treated as a cancel, so
                        // stopRecording is called instead of finishRecording.
                        if(System.currentTimeMillis() - lastRecordTimeMs < 3000){  //3秒内，当做取消
                            recordButton.stopRecording();
                        } else {
                            recordButton.finishRecording();
                        }

                    } else {
                        recordButton.startRecording();
                        lastRecordTimeMs = System.currentTimeMillis();
                    }
                }
                // Hidden after any tap that passes the permission check, including one that
                // cancels a countdown; onResume shows them again.
                mediaIcon.setVisibility(View.INVISIBLE);
                delayAllContainer.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_group_add_video);
        initViews();
        initCameraView();
        hotGroupAddVideoActivity = this;

        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0: //更新UI
                        // Remaining seconds are taken from the shared field, and arg1 carries the
                        // same value: with elapsedMs at 8000 this shows (10000 + 1000 - 8000) /
                        // 1000 = 3.
                        delayTimeText.setText("" + (RECORD_LIMIT_MS + 1000 - elapsedMs) / 1000);
                        break;
                    case 1: //执行拍摄逻辑
                        delayTimeText.setText("");
                        countdownText.setVisibility(View.INVISIBLE);
                        playingDelayIcon.setVisibility(View.INVISIBLE);
                        // The timer and task are stopped before recording so no more ticks arrive,
                        // and delayEnabled and countdownRunning are reset so the next tap acts as
                        // an immediate record.
                        recordTimer.cancel();
                        countdownTask.cancel();
                        countdownTask = null;
                        elapsedMs = 0;
                        recordButton.startRecording();
                        recordButton.setIsRecording(true);
                        delayEnabled = false;
                        countdownRunning = false;
                        lastRecordTimeMs = System.currentTimeMillis();
                        // delayMs still holds the chosen start value, so 7000 means the 3-second
                        // option.
                        if(delayMs == 7000){
                            AnalyticsTracker.onEvent("c_hg_punchclock_video_countb_3");
                        } else {
                            AnalyticsTracker.onEvent("c_hg_punchclock_video_countb_10");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        hotGroupAddVideoActivity = null;
        // Cancelling the Timer stops further ticks before the references are dropped.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (uiHandler != null) {
            uiHandler = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        cameraView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
        // Restores the controls that a record tap hid and makes the button clickable again after
        // onRecordFinish disabled it.
        cancelButton.setVisibility(View.VISIBLE);
        mediaIcon.setVisibility(View.VISIBLE);
        delayAllContainer.setVisibility(View.VISIBLE);
        recordButton.setClickable(true);
    }

    private void closeSelf() {
        finish();
    }

    private void initCameraView() {
        cameraView = (CameraRecordGLSurfaceView) findViewById(R.id.myGLSurfaceView);
        //初始化摄像头分辨率
        cameraView.setFitFullView(true);
        // Records at 480 by 480; the preview height below is set to getScreenSize().x.
        cameraView.presetRecordingSize(480, 480);
        cameraView.setZOrderOnTop(false);
        cameraView.setZOrderMediaOverlay(true);

        FrameLayout.LayoutParams cameraLayoutParams = (FrameLayout.LayoutParams) cameraView.getLayoutParams();
        cameraLayoutParams.height = DensityUtil.getScreenSize().x;
    }

    private void initViews() {
        cancelButton = (TextView) findViewById(R.id.hot_group_record_video_cancal);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSelf();
            }
        });
        //录制按钮
        recordButton = (RecordVideoButton) findViewById(R.id.recordBtn);
        recordButton.setStateListener(new RecordVideoButton.RecordStateListener() {
            @Override
            public void onRecordStart() {
                cancelButton.setVisibility(View.INVISIBLE);
                //开始录制
                File videoFile = new File(getExternalFilesDir(null) + "/fenvatia" + "/download");
                if (!videoFile.exists()) {
                    videoFile.mkdirs();
                }
                videoPath = videoFile.getAbsolutePath() + "/rec_" + System.currentTimeMillis() + ".mp4";
                cameraView.startRecording(videoPath, new CameraRecordGLSurfaceView.StartRecordingCallback() {
                    @Override
                    public void startRecordingOver(boolean ret) {
                        if (ret) {
                            AnalyticsTracker.onEvent("c_hg_punchclock_video_record");
                        }
                    }
                });
            }

            @Override
            public void onRecordStop() {
                cancelButton.setVisibility(View.VISIBLE);
                //停止录制/取消录制
                Toast.makeText(HotGroupAddVideoActivity.this, "录制时间不能少于3秒哦~", Toast.LENGTH_SHORT).show();

                cameraView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
                    @Override
                    public void endRecordingOK() {
                        // There is nothing to delete if no recording path was set.
                        if (StringUtil.isEmpty(videoPath)) {
                            return;
                        }
                        try {
                            FileUtils.forceDelete(new File(videoPath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onRecordFinish() {
                //录制完成
                recordButton.setClickable(false);
                lastRecordTimeMs = 0l;
                cameraView.endRecording(new CameraRecordGLSurfaceView.EndRecordingCallback() {
                    @Override
                    public void endRecordingOK() {
                        Intent intent = new Intent(HotGroupAddVideoActivity.this, HotGroupUploadVideoActivity.class);
                        intent.putExtra("videopath", videoPath);
                        // Duration in whole seconds, with 0.5 added before the int cast to round,
                        // e.g. a quotient of 5.6 becomes 6.
                        intent.putExtra("videotime", (int) (recordButton.progress / 1000 + 0.5f));
                        // from defaults to 1 when the launching intent has none, and tag is passed
                        // on as given.
                        intent.putExtra("from", getIntent().getIntExtra("from", 1));
                        intent.putExtra("tag", getIntent().getStringExtra("tag"));
                        startActivity(intent);
                        AnalyticsTracker.onEvent("c_hg_punchclock_video_finish");
                        // Separate events mark finishes on the back and the front camera.
                        if (cameraView.isCameraBackForward()) {
                            AnalyticsTracker.onEvent("c_hg_punchclock_video_backfinish");
                        } else {
                            AnalyticsTracker.onEvent("c_hg_punchclock_video_prefinish");
                        }
                    }
                });
            }
        });

        delayAllContainer = (RelativeLayout) findViewById(R.id.rl_delay_all_container);
        playDelayIcon = (ImageView) findViewById(R.id.iv_video_play_delay_icon);
        playingDelayIcon = (ImageView) findViewById(R.id.iv_video_playing_delay_icon);
        mediaIcon = (ImageView) findViewById(R.id.iv_media_icon);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        closeDelayButton = (TextView) findViewById(R.id.tv_close_delay);
        delayThreeButton = (TextView) findViewById(R.id.tv_delay_time_three);
        delayTenButton = (TextView) findViewById(R.id.tv_delay_time_ten);
        delayTimeContainer = (LinearLayout) findViewById(R.id.ll_delay_time_container);
        delayTimeText = (TextView) findViewById(R.id.tv_delay_time);

        RelativeLayout.LayoutParams delayParams = (RelativeLayout.LayoutParams) delayTimeText.getLayoutParams();
        delayParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Aligned right and pushed down by getScreenSize().x minus 17dp, the same value used for
        // the preview height, so the countdown sits near the bottom-right corner of the preview.
        delayParams.setMargins(0, DensityUtil.getScreenSize().x - DensityUtil.dip2px(17f), DensityUtil.dip2px(11f), 0);
        delayTimeText.setLayoutParams(delayParams);

        playDelayIcon.setOnClickListener(this);
        playingDelayIcon.setOnClickListener(this);
        mediaIcon.setOnClickListener(this);
        closeDelayButton.setOnClickListener(this);
        delayThreeButton.setOnClickListener(this);
        delayTenButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
    }


}
