/*
 * Shows and edits the rope-skipping preferences kept in MusicPreferences: countdown length,
 * background rhythm (music, BPM or off) and voice broadcast intervals. onCreate binds the views
 * and sets up the title bar, then reads the launch type and runs the three refresh methods. Each
 * refresh reads the stored values, draws them and reinstalls its listeners. Every picker or switch
 * writes its new value back to MusicPreferences and calls the same refresh again, so the views
 * always follow the stored preferences. Clicks are reported to SensorsTracker tagged with the
 * training type, and onDestroy sends one snapshot of all settings.
 */
package com.fenvatia.haoqing.rope.exercise.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.rope.databinding.ActivityRopeExerciseSettingBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;

import app.rope.voice.MusicPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import analytics2.SensorsTracker;

import rope.settings.WheelPickerFactory;

import app.date.StringUtil;

import app.util7.StatusBarUtils;

@Route(path = "/ropemodule1/activity/exercisesetting")
public class ExerciseSettingActivity extends BaseMVPViewBindingActivity<SettingPresenter, ActivityRopeExerciseSettingBinding> implements SettingContract.SettingHost {

    public SettingPresenter presenter;
    public MainTitleLayout titleLayout;
    /**
     * Set from the "type" extra in initData. It is -1 when the screen is started through
     * to(Context), and then reports carry no training_type or click_type key.
     */
    public int trainingType; //训练模式 0计数 1计时 2自由 3挑战

    public LinearLayout countDownLayout;
    public TextView countDownNumTv;
    public Switch rhythmTypeSwitch;
    public LinearLayout bgmChooseLayout;
    public TextView rhythmMusicTv;
    public TextView rhythmBpmTv;
    public LinearLayout bgmTypeLayout;
    public TextView bgmTypeTv;
    public TextView bgmTv;
    public Switch voiceGapSwitch;
    public LinearLayout voiceGapChooseLayout;
    public LinearLayout voiceGapCountModeLayout;
    public TextView voiceGapCountModeTv;
    public LinearLayout voiceGapTimeModeLayout;
    public TextView voiceGapTimeModeTv;

    /**
     * Starts the screen without a training type, so trainingType ends up -1.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, ExerciseSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The type is stored as the "type" extra and later read into trainingType;
     * ExerciseTimeActivity passes 1 for timed training.
     */
    public static void to(Context context, int type) {
        Intent intent = new Intent(context, ExerciseSettingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public SettingPresenter createPresenter() {
        // Kept in a field as well as returned, giving the activity direct access to its presenter.
        presenter = new SettingPresenter(this);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because setDefaultTitle and the refresh methods in initData use
        // the fields it fills from the binding.
        initView();
        setDefaultTitle();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the screen is destroyed, so the report holds the settings as they stand after
        // every edit made here.
        reportTrainingSettings();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        titleLayout = binding.includeLayout.idTitleLayout;
        countDownLayout = binding.llCountDown;
        countDownNumTv = binding.tvCountDownNum;
        rhythmTypeSwitch = binding.rhythmTypeSwitch;
        bgmChooseLayout = binding.bgmChooseLayout;
        rhythmMusicTv = binding.rhythmMusicTv;
        rhythmBpmTv = binding.rhythmBpmTv;
        bgmTypeLayout = binding.bgmTypeLayout;
        bgmTypeTv = binding.bgmTypeTv;
        bgmTv = binding.bgmTv;
        voiceGapSwitch = binding.voiceGapSwitch;
        voiceGapChooseLayout = binding.voiceGapChooseLayout;
        voiceGapCountModeLayout = binding.voiceGapCountModeLayout;
        voiceGapCountModeTv = binding.voiceGapCountModeTv;
        voiceGapTimeModeLayout = binding.voiceGapTimeModeLayout;
        voiceGapTimeModeTv = binding.voiceGapTimeModeTv;
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        trainingType = getIntent().getIntExtra("type", -1);
        refreshCountDownSettings();
        refreshRhythmSettings();
        refreshVoiceGapSettings();
    }

    private void setDefaultTitle() {
        titleLayout.setTitleResource(com.fenvatia.haoqing.rope.R.string.preferences_setting)
                .setLeftIconVisibility(View.VISIBLE)
                .setLeftTextVisibility(View.INVISIBLE)
                .setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                .setTitleColor(ContextCompat.getColor(getConText(), com.fenvatia.haoqing.res.common.R.color.theme_text_color))
                .setTitleBarColor(ContextCompat.getColor(getConText(), com.fenvatia.haoqing.resource.skin.R.color.white))
                .setRightIconVisibility(View.GONE)
                .setBottomLineVisibility(View.INVISIBLE)
                .setOnClickListener((v) -> {
                    //点击左边按钮
                    if (v.getId() == com.fenvatia.scale.R.id.id_left_iv) {
                        finish();
                    }
                    // Tracking runs for every title-bar click, whether or not the left icon was
                    // hit.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);
    }

    @Override
    public Context getConText() {
        return this;
    }

    public final void reportTrainingSettings() {
        JSONObject settingObject = new JSONObject();
        try {
            // Types outside 0 to 3 add no training_type key, but the rest of the object is still
            // sent.
            if (trainingType == 0) {
                settingObject.put("training_type", "计数训练");
            } else if (trainingType == 1) {
                settingObject.put("training_type", "计时训练");
            } else if (trainingType == 2) {
                settingObject.put("training_type", "自由训练");
            } else if (trainingType == 3) {
                settingObject.put("training_type", "挑战训练");
            }
            // These values come from MusicPreferences rather than the views, except the broadcast
            // flag, which is read from voiceGapSwitch's checked state.
            settingObject.put("count_time", MusicPreferences.getCountdownNum());
            settingObject.put("set_bgm", String.valueOf(MusicPreferences.getBpm()));
            settingObject.put("set_music", MusicPreferences.getBackgroundMusic());
            settingObject.put("muttser_tts", voiceGapSwitch.isChecked() ? "开" : "关");
            settingObject.put("tts_gap", MusicPreferences.getCountGap());
            SensorsTracker.getInstance().trackSkippingHobbySet(settingObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void reportClickDetails(String clickDetails) {
        try {
            // Input that StringUtil.hasValue rejects is skipped, so no click event is sent for it.
            if (StringUtil.hasValue(clickDetails)) {
                reportClick(new JSONObject().put("click_details", clickDetails));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds click_type for types 0 to 3 to the given object and sends it, so the caller's object is
     * changed in place.
     */
    public void reportClick(JSONObject clickObject) {
        try {
            if (trainingType == 0) {
                clickObject.put("click_type", "计数训练");
            } else if (trainingType == 1) {
                clickObject.put("click_type", "计时训练");
            } else if (trainingType == 2) {
                clickObject.put("click_type", "自由训练");
            } else if (trainingType == 3) {
                clickObject.put("click_type", "挑战训练");
            }
            SensorsTracker.getInstance().trackSkippingHobbyClick(clickObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("SetTextI18n")
    public final void refreshRhythmSettings() {
        int bgType = MusicPreferences.getBgType();
        int bpm = MusicPreferences.getBpm();
        String musicName = MusicPreferences.getBackgroundMusic();
        bgmChooseLayout.setVisibility(bgType != 3 ? View.VISIBLE : View.GONE);
        // setChecked runs before the new listener is installed. On a refresh started by the switch
        // itself the state already matches, so no listener fires again.
        rhythmTypeSwitch.setChecked(bgType != 3);
        rhythmTypeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            reportClickDetails(getString(com.fenvatia.haoqing.rope.res.R.string.setting_bg_rhy));
            // Turning the switch off stores 3. Turning it on restores music (1) only when the
            // stored type was 3; a stored 1 or 2 is left as it is.
            if (!isChecked) {
                MusicPreferences.setBgType(3);
            } else if (bgType == 3) {
                MusicPreferences.setBgType(1);
            }
            refreshRhythmSettings();
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        //音乐节奏
        rhythmMusicTv.setOnClickListener(v -> {
            // Choosing music or BPM changes only bgType; the stored track and BPM stay as they
            // were.
            MusicPreferences.setBgType(1);
            refreshRhythmSettings();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //BPM节奏
        rhythmBpmTv.setOnClickListener(v -> {
            MusicPreferences.setBgType(2);
            refreshRhythmSettings();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        bgmTypeLayout.setOnClickListener(v -> {
            // Which picker opens depends on the type captured at the last refresh: a music list
            // for 1, a BPM list for 2, and none for 3.
            if (bgType == 1) {
                if (!isFinishing()) {
                    reportClickDetails(getString(com.fenvatia.haoqing.rope.res.R.string.setting_bg_music));
                    // The picker callbacks return null because their callback type expects a
                    // return value; each one saves the choice and redraws.
                    WheelPickerFactory.INSTANCE.createMusicPicker(this, (sign) -> {
                        MusicPreferences.setBackgroundMusic(sign);
                        refreshRhythmSettings();
                        return null;
                    }).showWithSelection();
                }
            }
            if (bgType == 2) {
                if (!isFinishing()) {
                    reportClickDetails(getString(com.fenvatia.haoqing.rope.res.R.string.setting_music_rhy));
                    WheelPickerFactory.INSTANCE.createBpmPicker(this, bpm1 -> {
                        MusicPreferences.setBpm(bpm1);
                        refreshRhythmSettings();
                        return null;
                    }).showWithSelection();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The selected mode gets the highlighted background and its value is shown; for example, a
        // stored bpm of 180 appears as "180 BPM". For type 3 neither branch runs, so the texts
        // keep their last values while the layout is hidden.
        if (bgType == 1) {
            bgmTypeTv.setText(getString(com.fenvatia.haoqing.base.view.R.string.music));
            rhythmMusicTv.setBackground(ContextCompat.getDrawable(this, com.fenvatia.haoqing.base.view.R.drawable.shape_white_15_bg));
            rhythmBpmTv.setBackground(null);
            bgmTv.setText(musicName);
        }
        if (bgType == 2) {
            bgmTypeTv.setText(getString(com.fenvatia.haoqing.base.view.R.string.bpm));
            rhythmMusicTv.setBackground(null);
            rhythmBpmTv.setBackground(ContextCompat.getDrawable(this, com.fenvatia.haoqing.base.view.R.drawable.shape_white_15_bg));
            bgmTv.setText(bpm + " BPM");
        }
    }

    @SuppressLint("SetTextI18n")
    public final void refreshCountDownSettings() {
        int time = MusicPreferences.getCountdownNum();
        // Countdown seconds are shown with an "s" suffix; for example, 3 becomes "3s".
        countDownNumTv.setText(time + "s");
        countDownLayout.setOnClickListener((v) -> {
            // The picker is not opened once the activity is finishing, but the click is still
            // tracked.
            if (!isFinishing()) {
                reportClickDetails(getString(com.fenvatia.haoqing.rope.res.R.string.setting_count_dowm));
                WheelPickerFactory.INSTANCE.createCountdownPicker(this, time1 -> {
                    MusicPreferences.setCountdownNum(time1);
                    refreshCountDownSettings();
                    return null;
                }).showWithSelection();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void refreshVoiceGapSettings() {
        // isOpen drives both the switch and whether the interval rows are visible.
        voiceGapSwitch.setChecked(MusicPreferences.isOpen());
        voiceGapChooseLayout.setVisibility(MusicPreferences.isOpen() ? View.VISIBLE : View.GONE);
        int count = MusicPreferences.getCountGap();
        int time = MusicPreferences.getTimeGap();
        // A count interval of 10 shows "10 个", and 0 or less shows "关闭".
        voiceGapCountModeTv.setText(count > 0 ? (count + " 个") : "关闭");
        // For the time interval, 45 gives "45秒", 90 gives "1分钟" because of integer division, 120
        // gives "2分钟", and 0 or less gives "关闭".
        String timeText = time > 0 ? (time < 60 ? (time + "秒") : (time / 60 + "分钟")) : "关闭";
        voiceGapTimeModeTv.setText(timeText);
        voiceGapSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            reportClickDetails(getString(com.fenvatia.haoqing.rope.res.R.string.setting_broadcast_gap));
            // Visibility follows the switch at once. The preference is written and the section
            // redrawn only when the new state differs from the stored one, so no repeat write
            // happens when they already match.
            voiceGapChooseLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked != MusicPreferences.isOpen()) {
                MusicPreferences.setOpen(isChecked);
                refreshVoiceGapSettings();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        voiceGapCountModeLayout.setOnClickListener(v -> {
            if (!isFinishing()) {
                // The count and time pickers each set only their own interval, and both then
                // redraw the whole broadcast section.
                WheelPickerFactory.INSTANCE.createBroadcastIntervalPicker(this, time1 -> {
                    MusicPreferences.setCountGap(time1);
                    refreshVoiceGapSettings();
                    return null;
                }).showWithSelection();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        voiceGapTimeModeLayout.setOnClickListener(v -> {
            if (!isFinishing()) {
                WheelPickerFactory.INSTANCE.createTimeAutoEndPicker(this, time1 -> {
                    MusicPreferences.setTimeGap(time1);
                    refreshVoiceGapSettings();
                    return null;
                }).showWithSelection();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
