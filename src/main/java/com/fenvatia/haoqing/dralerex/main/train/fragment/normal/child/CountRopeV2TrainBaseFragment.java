/*
 * Counting-mode training screen that shows the jump count and progress toward targetCount. Once
 * the count reaches the target, it either ends the session through the presenter or shows a
 * success dialog at most once. finishTrain ends the session with setAutoStop(true) when autoStop
 * is set, and with stopTrain otherwise.
 */
package com.fenvatia.haoqing.dralerex.main.train.fragment.normal.child;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2TrainSuccessDialog;
import com.fenvatia.haoqing.dralerex.utils.RopeTimeFormatter;

import app.registry.ServiceRegistry;

/**
 * 计数训练
 */
public class CountRopeV2TrainBaseFragment extends RopeV2TrainBaseFragment {

    private RopeV2TrainSuccessDialog successDialog;
    private boolean successDialogShown = false;

    @Override
    public void updateCount(@NonNull TrainUiBean trainBean) {
        int count = trainBean.getCount();
        updateProgress(count);
        // Progress is updated even for a count of zero, but the count text only changes for
        // positive counts, so zero keeps the previous text.
        if (count > 0) {
            countText.setText(String.valueOf(count));
        }

        // 达到目标个数：自动结束，或只弹一次完成提示
        if (trainBean.getCount() >= targetCount) {
            if (autoStop) {
                finishTrain();
            } else {
                if (ServiceRegistry.getInstance().getConfig().isAutoFinishCount()) {
                    finishTrain();
                } else {
                    // Once set, the flag stays true for the fragment's lifetime, so the dialog
                    // never reappears after it is dismissed, even as the count keeps rising. The
                    // dialog is created lazily, and showing is skipped if it is already visible.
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
    public void updateDuration(int time){
        super.updateDuration(time);
        timeText.setText(RopeTimeFormatter.formatTime(time));
    }

    @Override
    public void finishTrain() {
        if (autoStop) {
            presenter.setAutoStop(true);
        } else {
            presenter.stopTrain();
        }
    }
}
