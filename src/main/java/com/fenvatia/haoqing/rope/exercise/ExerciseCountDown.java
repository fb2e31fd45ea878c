/*
 * Full-screen countdown shown before a rope exercise begins. onCreate reads the exercise type, the
 * rope flag and, for challenges, a ChallengeModel from the Intent. It then counts down once per
 * second from a stored starting number, showing each value and playing a matching numbered sound.
 * At zero it opens the screen for that type and finishes itself. The to methods are the entry
 * points that fill the extras onCreate reads.
 */
package com.fenvatia.haoqing.rope.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvatia.haoqing.common.MediaPlayerControl;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeGapActivity;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeGapNoActivity;
import com.fenvatia.haoqing.rope.exercise.challenge.ChallengeModel;
import com.fenvatia.haoqing.rope.exercise.freedom.ExerciseingFreedomActivity;
import com.fenvatia.haoqing.rope.exercise.num.ExercisingNumActivity;
import com.fenvatia.haoqing.rope.exercise.time.ExercisingTimeActivity;
import com.fenvatia.haoqing.ui.base.BaseMVPActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import app.rope.voice.MusicPreferences;

import app.util7.FontCache;
import app.util7.StatusBarUtils;

@Route(path = "/ropemodule1/activity/countdown")
public class ExerciseCountDown extends BaseMVPActivity {

    public TextView numberText;
    public Handler handler;
    public int countdownValue; // 倒计时数字
    public MediaPlayerControl mediaPlayer;
    public int exerciseType; //训练类型  0 个数运动 ；1 时间运动 2 自由跳 3 挑战
    public boolean isRope;
    public ChallengeModel challengeModel;

    /**
     * Without key_isrope, onCreate reads isRope as false. The same holds for the ChallengeModel
     * variant.
     */
    public static void to(Context context, int type) {
        Intent intent = new Intent(context, ExerciseCountDown.class);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    public static void to(Context context, int type, boolean isrope) {
        Intent intent = new Intent(context, ExerciseCountDown.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_isrope", isrope);
        context.startActivity(intent);
    }

    public static void to(Context context, int type, ChallengeModel model) {
        Intent intent = new Intent(context, ExerciseCountDown.class);
        intent.putExtra("key_type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * No presenter is created, since this screen is driven entirely by its own Handler.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rope_exercise_count_down;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 相关逻辑初始化/对象创建/相关变量初始化
        exerciseType = getIntent().getIntExtra("key_type", -1);
        isRope = getIntent().getBooleanExtra("key_isrope", false);

        StatusBarUtils.setStatusBarTransparent(this);
        numberText = findViewById(R.id.tv_number);
        // 挑战
        if (exerciseType == 3) {
            challengeModel = (ChallengeModel) getIntent().getSerializableExtra("model");
        }

        // 初始化声音播放
        mediaPlayer = new MediaPlayerControl(this);
        // 倒计时起始数字
        countdownValue = MusicPreferences.getCountdownNum();

        // 设置字体
        numberText.setTypeface(FontCache.getBoldTypeface(this));

        // The no-argument Handler binds to this main thread's looper, so ticks can update
        // numberText directly. Posting at once shows the first number without a delay.
        handler = new Handler();
        handler.post(tickRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps a queued run from updating the view or starting an exercise
        // after the activity is gone.
        handler.removeCallbacks(tickRunnable);
        mediaPlayer.finalize(); // 释放播放资源
    }

    /**
     * Left empty so the back key cannot abort the countdown.
     */
    @Override
    public void onBackPressed() {
    }

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tickCountdown();
        }
    };

    private void tickCountdown() {
        // For example, starting at 3, the ticks at 0, 1 and 2 seconds show 3, 2 and 1, and the
        // tick at 3 seconds navigates. A starting value of 0 navigates on the first tick with no
        // sound.
        if (countdownValue == 0) {
            // 跳转
            if (exerciseType == 0) {
                ExercisingNumActivity.to(this, isRope);
            } else if (exerciseType == 1) {
                ExercisingTimeActivity.to(this, isRope);
            } else if (exerciseType == 2) {
                ExerciseingFreedomActivity.to(this);
            } else if (exerciseType == 3) {
                if (challengeModel.isGapRope()) {
                    ChallengeGapActivity.to(this, challengeModel);
                } else {
                    ChallengeGapNoActivity.to(this, challengeModel);
                }
            }
            finish();
            return;
        }

        // The next tick is queued before the sound and text work, so the one-second spacing is
        // measured from the start of this tick.
        handler.postDelayed(tickRunnable, 1000);
        mediaPlayer.playAsset("dralerex/number/" + countdownValue);

        numberText.setText(countdownValue + ""); // 设置当前数字
        countdownValue--; // 数字递减
    }
}
