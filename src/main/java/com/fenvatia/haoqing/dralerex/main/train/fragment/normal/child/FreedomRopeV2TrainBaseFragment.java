/*
 * Free-training screen with no target. Two value slots, countText and timeText, trade the duration
 * and count roles when the switch button is pressed, and the swapped flag tells each update which
 * slot to write. The reset button calls doReset, and finishTrain stops the session through the
 * presenter.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal.child;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter;
import com.fenvatia.utils.common.NumberUtils;

import app.registry.ServiceRegistry;

/**
 * 自由训练fragment
 */

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class FreedomRopeV2TrainBaseFragment extends RopeV2TrainBaseFragment {

    @Override
    public void initListeners() {
        super.initListeners();
        // The reset and switch handlers are added after the base class sets up its own listeners.
        resetButton.setOnClickListener(v -> resetTrain());
        switchButton.setOnClickListener(v -> switchMode());
    }

    private void switchMode() {
        // The two displayed values are exchanged immediately, so they move to their new slots
        // without waiting for the next update.
        String tmp = countText.getText().toString();
        countText.setText(timeText.getText().toString());
        timeText.setText(tmp);
        // Records true for the current user on every press, whichever direction the swap goes.
        ServiceRegistry.getInstance().getConfig().setSwitchMode(UserManager.getInstance().getCurrentUser().getUserId(), true);
        refreshModeViews();
        // refreshModeViews runs while swapped still holds its old value; refreshLabels runs after
        // the flag flips. When swapped was false, the labels become count on the left and duration
        // on the right, the left block is hidden, the right block is shown, and swapped becomes
        // true.
        if (swapped) {
            leftLabel.setText(com.fenvatia.haoqing.common.ResourceUtils.getString(com.fenvatia.haoqing.dralerex.R.string.dralerex_train_duration_block));
            rightLabel.setText(ResourceUtils.getString(com.fenvatia.haoqing.dralerex.R.string.dralerex_train_count_block));
            leftBlock.setVisibility(View.VISIBLE);
            rightBlock.setVisibility(View.GONE);
            swapped = false;
        } else {
            leftLabel.setText(ResourceUtils.getString(com.fenvatia.haoqing.dralerex.R.string.dralerex_train_count_block));
            rightLabel.setText(com.fenvatia.haoqing.common.ResourceUtils.getString(com.fenvatia.haoqing.dralerex.R.string.dralerex_train_duration_block));
            leftBlock.setVisibility(View.GONE);
            rightBlock.setVisibility(View.VISIBLE);
            swapped = true;
        }
        refreshLabels();
    }

    private void resetTrain() {
        doReset();
    }

    @Override
    public void updateDuration(int duration) {
        // Swapped sends the formatted duration to timeText and not swapped sends it to countText.
        // updateStats always writes the count to the other slot, and this override does not call
        // the base updateDuration.
        if (swapped) {
            timeText.setText(RopeTimeFormatter.formatTime(duration));
        } else {
            countText.setText(RopeTimeFormatter.formatTime(duration));
        }
    }

    @Override
    public void updateStats(@NonNull TrainUiBean trainUiBean) {
        // A heart rate of zero or less is shown as "--".
        heartRateText.setText(trainUiBean.getHeartRates() > 0 ? String.valueOf(trainUiBean.getHeartRates()) : "--");
        // Zero is written for the uninterrupted count, but a negative value leaves the text
        // unchanged.
        if (trainUiBean.getUninterruptedCount() >= 0) {
            uninterruptedText.setText(String.valueOf(trainUiBean.getUninterruptedCount()));
        }
        // Only positive counts are written, into the slot that updateDuration is not using. Trip
        // count and energy follow the same rule, so zero keeps the previous text.
        if (trainUiBean.getCount() > 0) {
            if (swapped) {
                countText.setText(String.valueOf(trainUiBean.getCount()));
            } else {
                timeText.setText(String.valueOf(trainUiBean.getCount()));
            }
        }
        if (trainUiBean.getTripCount() > 0) {
            tripText.setText(String.valueOf(trainUiBean.getTripCount()));
        }
        if (trainUiBean.getEnergy() > 0) {
            energyText.setText(String.valueOf(NumberUtils.formatEnergy(trainUiBean.getEnergy())));
        }
    }

    @Override
    public void finishTrain() {
        if (presenter != null) {
            presenter.stopTrain();
        }
    }
}
