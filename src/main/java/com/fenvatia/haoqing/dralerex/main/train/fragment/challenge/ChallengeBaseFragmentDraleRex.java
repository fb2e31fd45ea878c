/*
 * Runs a challenge-mode rope training screen: reads the challenge settings from the fragment
 * arguments, updates the count, heart rate and time display, and ends the session on success or
 * failure. initTrainData switches on time-limit mode. updateTrainUi and updateTrainTime test the
 * end conditions, and stopTraining sets the stopped flag before telling the presenter the result.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.challenge;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

public class ChallengeBaseFragmentDraleRex extends RopeV2TrainBaseFragment {
    private int ropeCount;
    private boolean stopped = false;

    private boolean isTimeLimit = false;
    private int limitTime = 0;

    @Override
    public void initTrainData() {
        super.initTrainData();
        if (getArguments() == null) return;
        ChallengeTrainBean challengeTrainBean = (ChallengeTrainBean) getArguments().get("key_train_challenge_data");

        if (challengeTrainBean == null) return;
        // Only the TIME_LIMIT type sets the limit; any other type leaves isTimeLimit false, so a
        // trip ends the challenge.
        if (challengeTrainBean.getChallengeType() == RopeV2Enums.ChallengeType.TIME_LIMIT) {
            isTimeLimit = true;
            limitTime = challengeTrainBean.getLimitTime();
        }
    }

    @Override
    public void onCountDownFinish() {
    }

    @Override
    public void updateTrainUi(TrainUiBean data) {
        super.updateTrainUi(data);

        // super still runs, but after stopTraining the count and heart rate no longer change and
        // no second stop is sent from here.
        if (stopped ||
                data == null) return;

        boolean isHaveTrip = data.getTripCount() > 0;

        // A zero count does not overwrite ropeCount, so it keeps the last positive value.
        if (data.getCount() > 0) {
            ropeCount = data.getCount();
            countText.setText(String.valueOf(ropeCount));
            updateCountProgress(ropeCount);
        }

        if (data.getHeartRates() > 0) {
            heartRateText.setText(String.valueOf(data.getHeartRates()));
        }

        // This is checked before the target, so a trip in the same update that reaches the target
        // still counts as a failure.
        if (isHaveTrip && !isTimeLimit) {
            stopTraining(false);
            return;
        }

        // Example: with targetCount 100, a reported count of 100 ends the challenge as a success.
        if (ropeCount >= targetCount) {
            stopTraining(true);
        }
    }

    @Override
    public void updateTrainTime(int time) {
        super.updateTrainTime(time);

        timeText.setText(RopeTimeFormatter.formatTime(time));

        // Example: with limitTime 60 and targetCount 100, reaching time 60 at 80 jumps ends the
        // challenge as a failure.
        if (isTimeLimit && time >= limitTime
                && ropeCount < targetCount) {
            stopTraining(false);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void stopTraining(boolean isSuccess) {
        stopped = true;
        if (presenter != null) {
            presenter.stopTrain(isSuccess);
        }
    }

}
