package app.rope.train2;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import app.rope.train.TimeFormatUtils;

public class RopeTimeLimitTrainFragment extends RopeV2TrainBaseFragment {

    public boolean closed = false;
    public int mCount;
    public boolean limit = false;
    public int time = 0;

    /**
     * Limit mode turns on only when the arguments carry a TIME_LIMIT challenge; otherwise limit
     * stays false and time stays 0.
     */
    @Override
    public void applyTrainMode() {
        super.applyTrainMode();
        if (this.getArguments() != null) {
            ChallengeTrainBean bean = (ChallengeTrainBean)this.getArguments().get("key_train_challenge_data");
            if (bean != null) {
                if (bean.getChallengeType() == RopeV2Enums.ChallengeType.TIME_LIMIT){
                    limit = true;
                    time = bean.getLimitTime();
                }
            }
        }
    }

    @Override
    public void bindViews() {
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setStopRequested(boolean stopRequested) {
        this.closed = true;
        if (this.presenter2 != null) {
            this.presenter2.setSoundEnabled(stopRequested);
        }

    }
    @Override
    public void showCount(int count) {//次数显示到时间上
        super.showCount(count);
        countOrDurationValue.setText(TimeFormatUtils.formatClock( count));
        if (limit) {
            if (count >= time) {
                if (mCount<getTarget())
                setStopRequested(false);
            }
        }
    }
    @Override
    public void onCountUpdated(TrainUiBean bean) {
        super.onCountUpdated(bean);
        if (this.closed || bean == null) {
            return;
        }
        int count = bean.getCount();
        int tripCount = bean.getTripCount();
        int heartRates = bean.getHeartRates();
        // A non-positive count leaves mCount and the shown value as they were.
        if (count>0) {
            this.mCount = count;
            this.durationOrCountText.setText(String.valueOf(count));
            this.setProgress(count);
        }
        if (heartRates > 0) {
            this.heartValue.setText(String.valueOf(heartRates));
        }
        if (tripCount > 0) {
            // Without a time limit, any trip ends training at once with false.
            if (!limit){
                setStopRequested(false);
            }
        }
        // Runs even when this update had no count, using the last mCount; a getTarget() of 0 stops
        // on the first update.
        if (mCount>=getTarget()){
            setStopRequested(true);
        }
    }

}
