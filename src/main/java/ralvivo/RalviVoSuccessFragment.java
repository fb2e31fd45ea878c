/*
 * Shows the count-goal training page. showCount only writes the formatted clock into
 * countOrDurationValue. onCountModeUpdate drives progress, the count text and the target check. On
 * reaching getTarget() it re-runs bindViews in group mode or when count-mode auto-finish is set;
 * otherwise it shows the success dialog once.
 */
package ralvivo;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2TrainSuccessDialog;

import app.registry.ServiceRegistry;
import app.rope.train.TimeFormatUtils;

public class RalviVoSuccessFragment extends RopeV2TrainBaseFragment {
    public RopeV2TrainSuccessDialog successDialog;
    public boolean successShown = false;

    @Override
    public void bindViews() {
        // presenter2 is used here without a null check, so it must be set before bindViews runs,
        // including the calls made from onCountModeUpdate.
        if (isGroupMode) {
            presenter2.setVibrationEnabled(true);
        } else {
            presenter2.start();
        }
    }

    @Override
    public void showCount(int count) {
        super.showCount(count);
        countOrDurationValue.setText(TimeFormatUtils.formatClock(count));
    }

    @Override
    public void onCountModeUpdate(@NonNull TrainUiBean uiBean) {
        // Progress is set even for a zero count, while the count text is only replaced for
        // positive counts.
        setProgress(uiBean.getCount());

        if (uiBean.getCount() > 0) {
            durationOrCountText.setText(String.valueOf(uiBean.getCount()));
        }

        // For example, with a target of 100, an update with count 100 or more takes one of the
        // three branches below on every such update.
        if (uiBean.getCount() >= getTarget()) {
            if (isGroupMode) {
                bindViews();
            } else if (ServiceRegistry.getInstance().getDraleRex().isCountModeAutoFinish()) {
                bindViews();
            } else if (!successShown) {
                if (successDialog == null) {
                    successDialog = new RopeV2TrainSuccessDialog(getContext());
                }
                // If the dialog is already open, successShown stays false, so a later update can
                // still mark it.
                if (!successDialog.isShowing()) {
                    successDialog.showWithAnim();
                    successShown = true;
                }
            }
        }
    }
}
