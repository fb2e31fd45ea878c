/*
 * Shows and edits the rope-training settings: rest countdown, rhythm type with its music or BPM,
 * voice broadcast on/off and its interval, and auto-finish for TIME and COUNT training. onCreate
 * runs findView, then initListener, then refreshViews. That order matters because initListener
 * reads the train mode from the intent that refreshViews later uses, and because listeners that
 * are already attached fire when refreshViews sets switch states. Auto-finish goes to the rope
 * config from ServiceRegistry rather than to MusicPreferences, and no separate save step exists.
 */
package com.fenvatia.scale.dralerex.main.train.preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.registry.ServiceRegistry;
import app.rope.voice.MusicPreferences;
import app.util7.StatusBarUtils;
import logging.Logger;
import com.fenvatia.scale.dralerex.main.train.views.TrainOptionDialog;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.scale.ui.view.rope.RopeV2Enums.TrainMode;
import rope.settings.WheelPickerFactory;

/**
 * Training settings page. Every choice is written straight to the rope settings store (MusicPreferences)
 * and also shown in this page's fields and texts. refreshViews reads those stored settings back.
 */
public class RopeV2PreferenceActivity extends BaseMVPActivity {
    /**
     * 设置返回按钮
     */
    private ImageView backImage;

    /**
     * 倒计时提示时间
     */
    private TextView countDownText;

    /**
     * 倒计时view
     */
    private LinearLayout countDownLayout;

    /**
     * 节拍器类型view
     */
    private LinearLayout rhythmTypeLayout;

    /**
     * 节拍器类型
     */
    private TextView rhythmTypeText;

    /**
     * 节拍器音乐view
     */
    private LinearLayout rhythmBgMusicLayout;

    /**
     * 节拍器音乐类型
     */
    private TextView bgmTypeText;

    /**
     * 节拍器音乐
     */
    private TextView bgmText;

    /**
     * 语音播报布局
     */
    private LinearLayout voiceBroadcastLayout;

    /**
     * 语音播报间隔布局
     */
    private LinearLayout voiceBroadcastGapLayout;

    /**
     * 语音播报间隔
     */
    private TextView voiceGapText;

    /**
     * 自动结束view
     */
    private LinearLayout autoFinishLayout;

    /**
     * 自动结束开关
     */
    private Switch autoFinishSwitch;

    /**
     * 自动结束文案
     */
    private TextView autoFinishText;

    /**
     * 语音播报开关
     */
    private Switch voiceBroadcastSwitch;


    /**
     * 当前训练模式
     */
    private TrainMode trainMode;

    /**
     * 倒计时秒数
     */
    private int countDownSeconds;

    /**
     * 语音播报间隔
     */
    private int voiceGapSeconds;

    /**
     * 节奏器音乐的bpm
     */
    private int bpm;

    /**
     * 节奏器音乐类型
     */
    private String bgmName;

    /**
     * 启动当前页面
     */
    public static void startActivity(Context context, TrainMode trainMode) {
        // The mode travels as a serializable extra under "key_train_mode", the key initListener
        // reads back. Without it trainMode stays null, the auto-finish row is not made visible and
        // refreshViews skips it.
        context.startActivity(new Intent(context, RopeV2PreferenceActivity.class).putExtra("key_train_mode", trainMode));
    }


    /**
     * Binds every widget field; it must run before initListener and refreshViews, which use these
     * fields without null checks.
     */
    public void findView() {
        backImage = (ImageView) findViewById(R.id.dralerex_preference_title_back);
        countDownText = (TextView) findViewById(R.id.dralerex_preference_count_down_tv);
        voiceGapText = (TextView) findViewById(R.id.dralerex_preference_voice_broadcast_gap_tv);
        bgmText = (TextView) findViewById(R.id.dralerex_preference_bgm_tv);
        rhythmTypeText = (TextView) findViewById(R.id.dralerex_preference_rhythm_type_tv);
        bgmTypeText = (TextView) findViewById(R.id.dralerex_preference_bgm_type_tv);

        countDownLayout = (LinearLayout) findViewById(R.id.dralerex_preference_count_down);
        rhythmTypeLayout = (LinearLayout) findViewById(R.id.dralerex_preference_rhythm_type);
        rhythmBgMusicLayout = (LinearLayout) findViewById(R.id.dralerex_preference_rhythm_bg_music);
        voiceBroadcastLayout = (LinearLayout) findViewById(R.id.dralerex_preference_voice_broadcast_layout);
        voiceBroadcastGapLayout = (LinearLayout) findViewById(R.id.dralerex_preference_voice_broadcast_gap);

        autoFinishLayout = (LinearLayout) findViewById(R.id.dralerex_preference_auto_finish_layout);
        autoFinishSwitch = (Switch) findViewById(R.id.dralerex_preference_auto_finish_switch);
        autoFinishText = (TextView) findViewById(R.id.dralerex_preference_auto_finish_tv);

        voiceBroadcastSwitch = (Switch) findViewById(R.id.dralerex_preference_voice_broadcast_switch);
    }


    @SuppressLint("SetTextI18n")
    public void initListener() {
        //标题栏返回点击
        backImage.setOnClickListener(v -> {
            finish();

        });

        // 休息倒计时点击
        countDownLayout.setOnClickListener(v -> {
            //倒计时间选择3，5，7秒
            TrainOptionDialog trainOptionDialog = new TrainOptionDialog(RopeV2PreferenceActivity.this);
            trainOptionDialog.show();
            trainOptionDialog.setOptions("3s", "5s", "7s");

            trainOptionDialog.setOnOptionSelectedListener((position, option) -> {
                // Positions 1 to 3 map onto the three options, so picking "5s" arrives as position
                // 2 and sets 5 seconds. Any other position leaves the previous countDownSeconds,
                // which is then shown and stored again.
                switch (position) {
                    case 1:
                        countDownSeconds = 3;
                        break;
                    case 2:
                        countDownSeconds = 5;
                        break;
                    case 3:
                        countDownSeconds = 7;
                        break;
                }
                // Label and store are both built from the same field, so they agree after every
                // pick.
                countDownText.setText(countDownSeconds + "s");
                MusicPreferences.setCountdownNum(countDownSeconds);
            });
        });

        // 节拍器节拍类型
        rhythmTypeLayout.setOnClickListener(v -> {
            //节拍器类型选择
            TrainOptionDialog trainOptionDialog = new TrainOptionDialog(RopeV2PreferenceActivity.this);
            trainOptionDialog.show();

            // The picked position is stored as the background type itself. refreshViews then reads
            // it back and treats 1 as music, 2 as BPM and anything else as off, showing or hiding
            // the music row to match.
            trainOptionDialog.setOnOptionSelectedListener((position, option) -> {
                MusicPreferences.setBgType(position);
                refreshViews();
            });
        });

        // 节拍器音乐选择
        rhythmBgMusicLayout.setOnClickListener(v -> {
            // What this row opens depends on the stored type, not on a field. A type other than 1
            // or 2 opens nothing, and refreshViews hides the row in that case.
            switch (MusicPreferences.getBgType()) {
                case 1:
                    // 音乐
                    WheelPickerFactory.INSTANCE.createMusicPicker(RopeV2PreferenceActivity.this, musicName -> {
                        bgmName = musicName;
                        bgmText.setText(bgmName);
                        MusicPreferences.setBackgroundMusic(bgmName);
                        // The picker callback must return a value; null is returned since the work
                        // is done through the side effects above.
                        return null;
                    }).showWithSelection();
                    break;
                case 2:
                    // 节拍
                    // Range is 60..220.
                    WheelPickerFactory.INSTANCE.createBpmPicker(RopeV2PreferenceActivity.this, bpm -> {
                        // this.bpm is needed because the lambda parameter shadows the field of the
                        // same name.
                        this.bpm = bpm;
                        bgmText.setText(bpm + " BPM");
                        MusicPreferences.setBpm(bpm);
                        return null;
                    }).showWithSelection();
                    break;
            }
        });

        // 语音播报间隔选择
        voiceBroadcastGapLayout.setOnClickListener(v -> {
            //数量语音播报时间
            TrainOptionDialog trainOptionDialog = new TrainOptionDialog(RopeV2PreferenceActivity.this);
            trainOptionDialog.show();
            trainOptionDialog.setOptions("10s", "30s", "60s");

            trainOptionDialog.setOnOptionSelectedListener((position, option) -> {
                // Same position mapping as the countdown: 1, 2 and 3 become 10, 30 and 60 seconds,
                // so "30s" arrives as position 2.
                switch (position) {
                    case 1:
                        voiceGapSeconds = 10;
                        break;
                    case 2:
                        voiceGapSeconds = 30;
                        break;
                    case 3:
                        voiceGapSeconds = 60;
                        break;
                }
                voiceGapText.setText(voiceGapSeconds + "s");
                MusicPreferences.setTimeGap(voiceGapSeconds);
            });
        });

        // 自动结束
        try {
            // The cast sits in a try so that a wrong extra type is logged instead of stopping
            // creation; trainMode then stays null.
            trainMode = (TrainMode) getIntent().getSerializableExtra("key_train_mode");
            // Only TIME and COUNT make the auto-finish row visible and get a listener. In other
            // modes the row keeps its layout visibility and refreshViews sets nothing on it.
            if (trainMode == TrainMode.TIME || trainMode == TrainMode.COUNT) {
                autoFinishLayout.setVisibility(View.VISIBLE);
                autoFinishSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    // Each mode has its own auto-finish flag in the rope config, so toggling in
                    // TIME mode leaves the COUNT flag untouched.
                    switch (trainMode) {
                        case COUNT:
                            ServiceRegistry.getInstance().getRopeConfig().setCountModeAutoFinish(isChecked);
                            break;
                        case TIME:
                            ServiceRegistry.getInstance().getRopeConfig().setTimeModeAutoFinish(isChecked);
                            break;
                    }
                });
            }
        } catch (Exception e) {
            Logger.error(getTag(), "序列化转换错误：" + e.getMessage());
            e.printStackTrace();
        }

        // 语音播报开关
        voiceBroadcastSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning broadcast off hides the interval row but does not clear the stored interval.
            voiceBroadcastGapLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            MusicPreferences.setOpen(isChecked);
        });

    }

    /**
     * Rebuilds the page from the stored rope settings. Called once at creation and
     * again after every rhythm type change.
     */
    @SuppressLint("SetTextI18n")
    private void refreshViews() {
        // 倒计时
        countDownSeconds = MusicPreferences.getCountdownNum();
        countDownText.setText(countDownSeconds + "s");
        // 节拍器类型
        switch (MusicPreferences.getBgType()) {
            case 1:
                // 音乐
                rhythmBgMusicLayout.setVisibility(View.VISIBLE);
                rhythmTypeText.setText(getString(R.string.music));
                bgmTypeText.setText(getString(R.string.music));
                // Only the cached value for the shown type is refreshed (bgmName here, bpm below);
                // the other keeps whatever it held before.
                bgmName = MusicPreferences.getBackgroundMusic();
                bgmText.setText(bgmName);
                break;
            case 2:
                // 节拍
                rhythmBgMusicLayout.setVisibility(View.VISIBLE);
                rhythmTypeText.setText(getString(R.string.bpm));
                bpm = MusicPreferences.getBpm();
                bgmTypeText.setText(getString(R.string.bpm));
                bgmText.setText(bpm + " BPM");
                break;
            default:
                bgmTypeText.setText(getString(R.string.close));
                rhythmTypeText.setText(getString(R.string.close));
                //关闭
                rhythmBgMusicLayout.setVisibility(View.GONE);
                rhythmBgMusicLayout.setVisibility(View.GONE);
                break;
        }

        // 语音播报开关
        if (MusicPreferences.isOpen()) {
            voiceBroadcastSwitch.setChecked(true);
            voiceBroadcastGapLayout.setVisibility(View.VISIBLE);
            voiceGapSeconds = MusicPreferences.getTimeGap();
            voiceGapText.setText(voiceGapSeconds + "s");
        }
        // trainMode was filled in initListener. If setChecked changes the switch state, its
        // listener fires and writes the same flag back to the rope config.
        if (null != trainMode) {
            switch (trainMode) {
                case TIME:
                    autoFinishSwitch.setChecked(ServiceRegistry.getInstance().getRopeConfig().isTimeModeAutoFinish());
                    autoFinishText.setText(getResources().getString(R.string.dralerex_preference_auto_finish_time));
                    break;
                case COUNT:
                    autoFinishSwitch.setChecked(ServiceRegistry.getInstance().getRopeConfig().isCountModeAutoFinish());
                    autoFinishText.setText(getResources().getString(R.string.dralerex_preference_auto_finish_count));
                    break;
            }
        }
    }


    @Override
    public BasePresenter2 createPresenter() {
        // This page has no presenter; settings go straight to the stores.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_v2_preference_old;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColorWithDarkText(this, getResources().getColor(R.color.white), true);

        findView();
        initListener();

        refreshViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onStop() {
        super.onStop();

    }

}
