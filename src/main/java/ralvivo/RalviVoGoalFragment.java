/*
 * Shows the time-goal training page. Each showCount tick puts a clock string in
 * durationOrCountText, sets progress to the same count and checks it against getTarget(). Reaching
 * the target re-runs bindViews in group mode or when time-mode auto-finish is on. Otherwise it
 * opens a success dialog once per fragment instance.
 */
package ralvivo;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2TrainSuccessDialog;

import app.registry.ServiceRegistry;
import app.rope.train.TimeFormatUtils;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class RalviVoGoalFragment extends RopeV2TrainBaseFragment {
    public RopeV2TrainSuccessDialog successDialog;
    public boolean successShown = false;

    @Override
    public void bindViews() {
        // In group mode this only turns vibration on, so re-running it from showCount does not
        // call start again; outside group mode each call starts presenter2.
        if (presenter2 != null) {
            if (isGroupMode) {
                presenter2.setVibrationEnabled(true);
            } else {
                presenter2.start();
            }

        }
    }



    @Override
    public void showCount(int count) {
        super.showCount(count);
        setProgress(count);

        durationOrCountText.setText(TimeFormatUtils.formatClock(count));

        // This check runs on every showCount call at or past the target, so the bindViews branches
        // repeat each time; only the dialog branch is limited, by successShown.
        if (count >= getTarget()) { //判断是否完成目标
            if (isGroupMode) {
                bindViews();
            } else if (ServiceRegistry.getInstance().getDraleRex().isTimeModeAutoFinish()) {
                bindViews();
            } else if (!successShown) {
                // The dialog is built lazily and reused, so later checks test the same instance's
                // isShowing.
                if (successDialog == null) {
                    successDialog = new RopeV2TrainSuccessDialog(getContext());
                }
                if (!successDialog.isShowing()) {
                    successDialog.showWithAnim();
                    successShown = true;
                }
            }
        }
    }

    @Override
    public void onTimeModeUpdate(TrainUiBean uiBean) {
        // A zero count leaves the previous text in place rather than showing 0.
        if (uiBean.getCount() > 0) {
            countOrDurationValue.setText(String.valueOf(uiBean.getCount()));
        }
    }
}
