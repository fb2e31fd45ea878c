package com.fenvatia.scale.dralerex.main.train.mode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import app.voiceplay.ExerciseAudioPlayer;
import app.rope.train.RopeErrorDialogManager;
import app.rope.voice.MusicPreferences;
import com.fenvatia.haoqing.dralerex.main.train.mode.RopeV2TrainCountDownFragment;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.haoqing.common.FontUtils;
import app.util7.StatusBarUtils;
import logging.Logger;
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance;
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetSingleBean;
import com.fenvatia.scale.dralerex.bind.main.BindDeviceStore.BoundDeviceCache;
import com.fenvatia.scale.dralerex.bind.main.RopeV2BindActivity;
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity;
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity;
import com.fenvatia.scale.dralerex.main.train.preference.RopeV2PreferenceActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.MainTitleLayout;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;
import com.fenvatia.scale.ui.view.rope.RopePickerDialog;
import com.fenvatia.scale.dralerex.util.RopeValidator;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import kotlin.Unit;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lets the user set up one rope training mode (time, count, free, combination or challenge) and
 * start it after a countdown. The mode and its data come from the intent extras set by
 * gotoActivity.
 */
public class RopeV2TrainModeActivity extends BaseMVPActivity {
    private Context context;
    private Handler handler;
    private FragmentManager fragmentManager;
    private ImageView bgImage;
    private MainTitleLayout titleLayout;
    private TextView titleTv,          // 标题
            countEditTv,               // 计数修改按钮
            timeEditTv,                 // 时间选择
            timeTv,
            combinationTv;              // 组合名称
    private RelativeLayout startBtn;    // 开始训练
    private EditText countInput;        // 次数输入框
    private RopeV2TrainCountDownFragment countdownFragment;
    private RopeV2Enums.TrainMode trainMode;
    private int countdown;      // 倒计时次数
    private Runnable countdownTask;
    private ExerciseAudioPlayer countdownPlayer;   // 播放器
    private ConstraintLayout timeLayout,      // 时间布局
            countLayout;                     // 计数布局
    private LinearLayout freeLayout,             // 自由训练
            combinationLayout,                   // 组合训练
            challengeLayout;                     // 挑战训练布局
    // 挑战训练
    private TextView challengeLevelTv,           // 挑战等级
            challengeContentTv;                  // 挑战课程名称

    @Override
    public int getLayoutId() {
        return R.layout.activity_dralerex_train_mode_old;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    public void initViews() {
        this.context = this;
        StatusBarUtils.transparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkText(this, true);
        bgImage = findViewById(R.id.dralerex_train_mode_bg);
        titleLayout = findViewById(R.id.id_title_layout);
        titleTv = findViewById(R.id.id_title_tv);
        timeLayout = findViewById(R.id.dralerex_train_mode_time_layout);
        countLayout = findViewById(R.id.dralerex_train_mode_count_layout);
        freeLayout = findViewById(R.id.dralerex_train_mode_free_layout);
        combinationLayout = findViewById(R.id.dralerex_train_mode_combination_layout);
        challengeLayout = findViewById(R.id.dralerex_train_mode_challenge_layout);
        challengeLevelTv = findViewById(R.id.dralerex_train_mode_challenge_level);
        challengeContentTv = findViewById(R.id.dralerex_train_mode_challenge_content);
        combinationTv = findViewById(R.id.dralerex_train_mode_combination_tv);
        timeTv = findViewById(R.id.dralerex_train_mode_time_tv);
        countInput = findViewById(R.id.dralerex_train_mode_count_tv);
        timeEditTv = findViewById(R.id.dralerex_train_mode_time_edit_tv);
        countEditTv = findViewById(R.id.dralerex_train_mode_count_edit_tv);
        startBtn = findViewById(R.id.dralerex_train_mode_start_btn);
        timeTv.setTypeface(FontUtils.getNumberTypeface(context));
        countInput.setTypeface(FontUtils.getNumberTypeface(context));
        titleLayout.setBottomLineVisibility(View.INVISIBLE)
                .setLeftIconResource(R.drawable.btn_title_b_back)
                .setRightIconResource(R.drawable.dralerex_train_setting)
                .setTitleColor(ContextCompat.getColor(this, R.color.theme_text_color))
                .setTitleResource(R.string.dralerex_mode_time)
                .setLeftIconVisibility(0)
                .setRightIconVisibility(0);
    }

    public void initData() {
        handler = new Handler();
        fragmentManager = getSupportFragmentManager();
        countdownPlayer = new ExerciseAudioPlayer(new WeakReference<>(this));
        try {
            // A missing mode extra falls back to time mode.
            trainMode = getIntent().getSerializableExtra("key_train_mode") == null ? RopeV2Enums.TrainMode.TIME
                    : (RopeV2Enums.TrainMode) getIntent().getSerializableExtra("key_train_mode");
            switch (Objects.requireNonNull(trainMode)) {
                case COUNT:     // 计数模式
                    showCountMode();
                    break;
                case TIME:     // 计时模式
                    showTimeMode();
                    break;
                case FREEDOM:     // 自由模式
                    showFreeMode();
                    break;
                case COMBINATION:     // 组合模式
                    showCombinationMode();
                    break;
                case CHALLENGE:     // 挑战模式
                    showChallengeMode();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(getTag(), "获取序列化值异常" + e.getMessage());
        }
    }

    /**
     * These two title icons are wired through the generated view binding, not through
     * setOnClickListener.
     */
    @OnClick({R.id.id_right_iv, R.id.id_left_iv})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.id_left_iv:   // 返回
                finish();
                break;
            case R.id.id_right_iv:   // 偏好设置
                // The current mode is passed so the preference screen can show settings for it.
                // The older settings page takes the older enum of the same modes.
                RopeV2PreferenceActivity.startActivity(this, com.fenvatia.scale.ui.view.rope.RopeV2Enums.TrainMode.valueOf(trainMode.name()));
                break;

            default:
                break;
        }
    }


    /**
     * 计时模式
     **/
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void showTimeMode() {
        //初始化
        timeLayout.setVisibility(View.VISIBLE);
        freeLayout.setVisibility(View.INVISIBLE);
        countLayout.setVisibility(View.INVISIBLE);
        challengeLayout.setVisibility(View.INVISIBLE);
        combinationLayout.setVisibility(View.INVISIBLE);
        titleTv.setText(getResources().getString(R.string.dralerex_mode_time));
        // The AtomicInteger gives both lambdas one mutable value, since lambdas can only capture
        // effectively final locals. It holds seconds, with a default of 180 (3 minutes).
        AtomicInteger timeSeconds = new AtomicInteger();
        timeSeconds.set(180);   // 默认3分钟
        // 展开时间选择器
        timeEditTv.setOnClickListener(v -> {
            RopePickerDialog picker = new RopePickerDialog(context);
            picker.getPopupWindow().showAtLocation(timeEditTv, Gravity.BOTTOM, 0, 0);
            picker.setOnTimeSelectedListener((hour, minute, second) -> {
                timeTv.setText(String.format("%02d", hour) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));
                // The picked time is converted to seconds, e.g. 1:02:03 gives 3600 + 120 + 3 =
                // 3723.
                timeSeconds.set(hour * 3600 + minute * 60 + second);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 开始训练
        startBtn.setOnClickListener(v -> {
            if (!RopeValidator.isTimeValid(timeSeconds.intValue())) {
                showToast("跳绳计时范围1分钟 ~180分钟");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!checkBleStatus(timeSeconds.intValue())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startCountdown(RopeV2Enums.TrainMode.TIME, timeSeconds.intValue());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * 打开训练模式页面
     */
    public static void gotoActivity(Context context, RopeV2Enums.TrainMode trainMode, Serializable seconds) {
        // The meaning of seconds depends on the mode: a RopeV2TrainGroupGetSingleBean for
        // combination, a ChallengeTrainBean for challenge, and an int target for freedom. Time and
        // count modes ignore it.
        context.startActivity(new Intent(context, RopeV2TrainModeActivity.class).putExtra("key_train_mode", trainMode).putExtra("key_train_data", seconds));
    }

    private void showCountMode() {
        //初始化
        timeLayout.setVisibility(View.INVISIBLE);
        freeLayout.setVisibility(View.INVISIBLE);
        challengeLayout.setVisibility(View.INVISIBLE);
        countLayout.setVisibility(View.VISIBLE);
        combinationLayout.setVisibility(View.INVISIBLE);
        titleTv.setText(getResources().getString(R.string.dralerex_mode_count));
        countInput.setText(String.valueOf(50));
        // This caps input at 5 digits, the length of "50000", but it does not bound the value. The
        // range is enforced by RopeValidator when start is pressed.
        countInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(50000).length())});
        countEditTv.setOnClickListener(v -> {
            // The count field is only made focusable and shown with the keyboard after the edit
            // button is tapped.
            countInput.setFocusable(true);
            countInput.setFocusableInTouchMode(true);
            countInput.requestFocus();
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(countInput, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        startBtn.setOnClickListener(v -> {
            // The empty check must come first because Integer.parseInt("") throws
            // NumberFormatException.
            if (countInput.getText().toString().length() == 0 || !RopeValidator.isCountValid(Integer.parseInt(countInput.getText().toString()))) {
                showToast("跳绳次数范围10~50000");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!checkBleStatus(Integer.parseInt(countInput.getText().toString()))) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startCountdown(RopeV2Enums.TrainMode.COUNT, Integer.parseInt(countInput.getText().toString()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 检查设备连接、绑定和电量状态
     */
    /** The connected rope's name, which the live train pages take. */
    private String deviceName() {
        return RopeLocalBluetoothInstance.Companion.getInstance().getCurrentDevice().getName();
    }

    public boolean checkBleStatus(Object data) {
        // Checks run in this order: connection, then binding, then battery. Each failure shows its
        // own dialog and returns false, so the caller stops and the dialog's button decides what
        // happens next.
        if (!RopeLocalBluetoothInstance.Companion.getConnected()) {
            RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_UNCONNECTED_DEVICE)
                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                        @Override
                        public void onYesClick() {
                            RopeErrorDialogManager.dismissDialog();
                        }

                        @Override
                        public void onNoClick() {
                        }
                    });
            return false;
        } else if (BoundDeviceCache.get(context) == null
                || Objects.requireNonNull(BoundDeviceCache.get(context)).size() == 0) {
            RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_UNBOUND_DEVICE)
                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                        @Override
                        public void onYesClick() {
                            RopeV2BindActivity.startActivity(context);
                            RopeErrorDialogManager.dismissDialog();
                        }

                        @Override
                        public void onNoClick() {
                            RopeErrorDialogManager.dismissDialog();
                        }
                    });
            return false;
        } else if (RopeLocalBluetoothInstance.Companion.getBatteryLevel() <= 1) {
            RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY)
                    .setButtonListener(new YmThemeColorDialog.ButtonListener() {
                        // On low battery the confirm button still lets training go ahead.
                        // Combination mode opens the group screen directly, so data must then be a
                        // RopeV2TrainGroupGetSingleBean. Other modes go through the countdown with
                        // the same data.
                        @Override
                        public void onYesClick() {
                            if (trainMode == RopeV2Enums.TrainMode.COMBINATION) {
                                RopeV2GroupTrainActivity.startActivity(RopeV2TrainModeActivity.this, (RopeV2TrainGroupGetSingleBean) data, deviceName());
                                RopeErrorDialogManager.dismissDialog();
                                finish();
                                return;
                            }
                            startCountdown(trainMode, data);
                            RopeErrorDialogManager.dismissDialog();
                        }

                        @Override
                        public void onNoClick() {
                            RopeErrorDialogManager.dismissDialog();
                        }
                    });
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Views must be bound before initData, because the show*Mode methods set their visibility
        // and listeners.
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countdownPlayer != null) {
            countdownPlayer.releaseAll();
        }
        // Removing the pending tick stops a countdown still running at destroy time from opening a
        // training screen later.
        if (handler != null && countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }

    }

    /**
     * 倒计时
     */
    private void startCountdown(RopeV2Enums.TrainMode trainMode, Object data) {
        // The countdown length is read from preferences on every start, so a changed preference
        // applies to the next run.
        countdown = MusicPreferences.getCountdownNum();
        countdownFragment = RopeV2TrainCountDownFragment.newInstance();
        fragmentManager.beginTransaction()
                .replace(R.id.dralerex_train_mode_fragment, countdownFragment)
                .commitAllowingStateLoss();
        // Each tick schedules the next one a second later, plays and shows the current number,
        // then decrements. With 3 seconds it plays 3, 2, 1, and on the fourth run, about 3 s after
        // starting, it sees 0, opens the training screen, finishes and returns without
        // rescheduling, which ends the loop.
        countdownTask = () -> {
            if (countdown == 0) {
                switch (trainMode) {
                    case COUNT:     // 计数模式
                        RopeV2NormalTrainActivity.goActivity(this, RopeV2Enums.TrainMode.COUNT, data, deviceName());
                        break;
                    case TIME:     // 计时模式
                        RopeV2NormalTrainActivity.goActivity(this, RopeV2Enums.TrainMode.TIME, data, deviceName());
                        break;
                    case FREEDOM:   //自由模式
                        // Free mode is started with null data, so the target number is read back
                        // from the launching intent instead, with -1 when it is absent.
                        RopeV2NormalTrainActivity.goActivity(this, RopeV2Enums.TrainMode.FREEDOM, getIntent().getIntExtra("key_train_data", -1), deviceName());
                        break;
                    case CHALLENGE: //挑战模式
                        RopeV2NormalTrainActivity.goActivity(this, RopeV2Enums.TrainMode.CHALLENGE, (ChallengeTrainBean) data, deviceName());
                        break;
                    default:
                        break;
                }
                finish();
                return;
            }
            // Rescheduling comes before the playback and UI update, so the one-second cadence is
            // kept from the start of each tick.
            handler.postDelayed(countdownTask, 1000);
            // 播放倒计时音频
            countdownPlayer.play("dralerex/number/" + countdown, () -> Unit.INSTANCE);
            if (countdownFragment != null)
                countdownFragment.showCount(countdown);
            countdown--;
        };
        handler.post(countdownTask);
    }

    private void showFreeMode() {
        bgImage.setVisibility(View.VISIBLE);
        timeLayout.setVisibility(View.INVISIBLE);
        freeLayout.setVisibility(View.VISIBLE);
        countLayout.setVisibility(View.INVISIBLE);
        challengeLayout.setVisibility(View.INVISIBLE);
        combinationLayout.setVisibility(View.INVISIBLE);

        titleTv.setText(getResources().getString(R.string.dralerex_mode_free));
        startBtn.setOnClickListener(view -> {
            if (!checkBleStatus(null)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            startCountdown(RopeV2Enums.TrainMode.FREEDOM, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * 组合训练
     */
    private void showCombinationMode() {
        try {
            // Combination mode needs its group bean. Without it the screen closes immediately.
            RopeV2TrainGroupGetSingleBean data = (RopeV2TrainGroupGetSingleBean) getIntent().getSerializableExtra("key_train_data");
            if (data == null) {
                Logger.error(getTag(), "组合训练为空");
                finish();
                return;
            }
            bgImage.setVisibility(View.VISIBLE);
            combinationTv.setText(data.getGroupName());
            timeLayout.setVisibility(View.INVISIBLE);
            freeLayout.setVisibility(View.INVISIBLE);
            countLayout.setVisibility(View.INVISIBLE);
            combinationLayout.setVisibility(View.VISIBLE);
            titleTv.setText(getResources().getString(R.string.dralerex_mode_combination));
            startBtn.setOnClickListener(view -> {
                if (!checkBleStatus(data)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Combination training skips the countdown and opens the group screen right after
                // the checks pass.
                RopeV2GroupTrainActivity.startActivity(this, data, deviceName());
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(getTag(), "获取序列化值异常" + e.getMessage());
        }
    }

    /**
     * 挑战训练
     */
    private void showChallengeMode() {
        try {
            // Challenge mode needs its ChallengeTrainBean. Without it the screen closes
            // immediately.
            ChallengeTrainBean data = (ChallengeTrainBean) getIntent().getSerializableExtra("key_train_data");
            if (data == null) {
                Logger.error(getTag(), "挑战训练为空");
                finish();
                return;
            }
            bgImage.setVisibility(View.VISIBLE);
            //初始化
            timeLayout.setVisibility(View.INVISIBLE);
            freeLayout.setVisibility(View.INVISIBLE);
            countLayout.setVisibility(View.INVISIBLE);
            combinationLayout.setVisibility(View.INVISIBLE);

            titleTv.setText(getResources().getString(R.string.dralerex_mode_challenge));
            challengeLayout.setVisibility(View.VISIBLE);
            challengeLevelTv.setText(data.getLevelName());
            challengeContentTv.setText(data.getTrainName());
            // After the checks pass, start goes into the countdown, and the bean is handed on to
            // the challenge screen when it reaches 0.
            startBtn.setOnClickListener(v -> {
                if (!checkBleStatus(data)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                startCountdown(RopeV2Enums.TrainMode.CHALLENGE, data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(getTag(), "获取序列化值异常" + e.getMessage());
        }
    }
}
