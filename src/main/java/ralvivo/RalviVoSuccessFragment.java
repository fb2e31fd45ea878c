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
        if (finishOnTarget) {
            trainPresenter.finishTrain(true);
        } else {
            trainPresenter.stopTrain();
        }
    }

    @Override
    public void showCount(int count) {
        super.showCount(count);
        secondaryValueText.setText(TimeFormatUtils.formatClock(count));
    }

    @Override
    public void onCountModeUpdate(@NonNull TrainUiBean uiBean) {
        updateProgress(uiBean.getCount());

        if (uiBean.getCount() > 0) {
            primaryValueText.setText(String.valueOf(uiBean.getCount()));
        }

        if (uiBean.getCount() >= targetValue) {
            if (finishOnTarget) {
                bindViews();
            } else if (ServiceRegistry.getInstance().getDraleRex().isSoundOn()) {
                bindViews();
            } else if (!successShown) {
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
}
