package ralvivo;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;

import app.registry.ServiceRegistry;
import app.rope.train.TimeFormatUtils;

import app.date.NumberUtils;

import app.util7.UserInfoUtil;
import app.util7.ResourceUtils;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class RalviVoSwapFragment extends RopeV2TrainBaseFragment {

    @Override
    public void bindViews() {
        if (trainPresenter != null) {
            trainPresenter.stopTrain();
        }
    }

    @Override
    public void showCount(int count) {
        if (countInPrimary) {//计次状态
            secondaryValueText.setText(TimeFormatUtils.formatClock(count));
        } else {
            primaryValueText.setText(TimeFormatUtils.formatClock(count));
        }

    }

    @Override
    public void bindClickListeners() {
        super.bindClickListeners();

        controlButton.setOnClickListener(view -> {
            onControlClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        swapButton.setOnClickListener(view -> {
            String s = this.primaryValueText.getText().toString();
            this.primaryValueText.setText(this.secondaryValueText.getText().toString());
            this.secondaryValueText.setText(s);
            ServiceRegistry.getInstance().getDraleRex().setTypeEnabled(UserInfoUtil.getInstance().getCurrentUser().getUserId(), true);
            resetState();

            if (countInPrimary) {
                primaryLabelText.setText(ResourceUtils.getString(R.string.dralerex_train_duration_block));
                secondaryLabelText.setText(ResourceUtils.getString(R.string.dralerex_train_count_block));
                durationPrimaryView.setVisibility(View.VISIBLE);
                countPrimaryView.setVisibility(View.GONE);
                countInPrimary = false;
            } else {
                primaryLabelText.setText(ResourceUtils.getString(R.string.dralerex_train_count_block));
                secondaryLabelText.setText(ResourceUtils.getString(R.string.dralerex_train_duration_block));
                durationPrimaryView.setVisibility(View.GONE);
                countPrimaryView.setVisibility(View.VISIBLE);
                countInPrimary = true;
            }
            startDetection();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public void onFreedomUpdate(@NonNull TrainUiBean uiBean) {
        heartRateText.setText(uiBean.getHeartRates() > 0 ?
                String.valueOf(uiBean.getHeartRates()) : "--");
        if (uiBean.getUninterruptedCount() >= 0) {
            uninterruptedText.setText(String.valueOf(uiBean.getUninterruptedCount()));
        }
        if (uiBean.getCount() > 0) {
            if (countInPrimary) {
                primaryValueText.setText(String.valueOf(uiBean.getCount()));
            } else {
                secondaryValueText.setText(String.valueOf(uiBean.getCount()));
            }
        }
        if (uiBean.getTripCount() > 0) {
            tripCountText.setText(String.valueOf(uiBean.getTripCount()));
        }
        if (uiBean.getEnergy() > 0) {
            energyText.setText(String.valueOf(NumberUtils.roundFloatToInt(uiBean.getEnergy())));
        }
    }
}
