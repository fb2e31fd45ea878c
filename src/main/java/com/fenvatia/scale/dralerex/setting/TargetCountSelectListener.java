package com.fenvatia.scale.dralerex.setting;

import com.fenvatia.haoqing.dralerex.setting.views.RopeV2DailyTargetDialog;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

/**
 * The older settings page's daily target choice (written from its caller, RopeV2SettingActivity,
 * which sets it on the daily target dialog): a confirmed count is set as the day's count target
 * (no minutes), a cancel drops the target, both through the page's presenter, as the live rope
 * settings (haoqing.dralerex.setting.views.RopeTargetService) do; the dialog closes either way.
 */
public class TargetCountSelectListener implements RopeV2DailyTargetDialog.DailyTargetListener {

    private final RopeV2SettingActivity activity;
    private final RopeV2DailyTargetDialog dialog;

    public TargetCountSelectListener(RopeV2SettingActivity activity, RopeV2DailyTargetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(int target) {
        activity.presenter.uploadDailyTarget2(RopeV2Enums.TrainMode.COUNT, target, 0);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.presenter.cancelDailyTarget2();
        dialog.dismiss();
    }
}
