/*
 * Timed-mode training screen. Progress and the target check use the elapsed duration against
 * targetCount, countText shows the formatted duration, and timeText shows the jump count from
 * updateTime. Reaching the target either ends the session through the presenter or shows a success
 * dialog at most once.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal.child;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2TrainSuccessDialog;
import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter;

import app.registry.ServiceRegistry;

/**
 * 计时模式
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class TimeRopeV2TrainBaseFragment extends RopeV2TrainBaseFragment {

    private RopeV2TrainSuccessDialog successDialog;
    private boolean successDialogShown = false;

    @Override
    public void updateDuration(int duration) {
        super.updateDuration(duration);
        updateProgress(duration);
        countText.setText(RopeTimeFormatter.formatTime(duration));

        // Example: with targetCount 60 and a duration of 60 or more, the session finishes if
        // autoStop is set or the config's isAutoFinishTime is true. Otherwise the success dialog
        // is shown once, and the flag then keeps it from returning.
        if (duration >= targetCount) {
            if (autoStop) {
                finishTrain();
            } else {
                if (ServiceRegistry.getInstance().getConfig().isAutoFinishTime()) {
                    finishTrain();
                } else {
                    if (successDialogShown) {
                        return;
                    }
                    if (successDialog == null) {
                        successDialog = new RopeV2TrainSuccessDialog(getContext());
                    }
                    if (!successDialog.isShowing()) {
                        successDialog.showDialog();
                        successDialogShown = true;
                    }
                }
            }
        }
    }

    @Override
    public void updateTime(TrainUiBean trainUiBean) {
        // A count of zero leaves the previous text in place.
        if (trainUiBean.getCount() > 0) {
            timeText.setText(String.valueOf(trainUiBean.getCount()));
        }
    }

    @Override
    public void finishTrain() {
        // With no presenter nothing happens. Otherwise autoStop chooses setAutoStop(true) over
        // stopTrain, as in the counting mode.
        if (presenter != null) {
            if (autoStop) {
                presenter.setAutoStop(true);
            } else {
                presenter.stopTrain();
            }
        }
    }
}
