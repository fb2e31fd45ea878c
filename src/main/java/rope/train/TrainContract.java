/*
 * Declares the contract between the training screen and its presenter. Presenter receives user
 * actions, lifecycle calls and bus events. View2 renders status, counts, dialogs and loading, and
 * it also supplies the setup that the presenter reads once when it is built. TrainPresenter
 * implements Presenter and holds a View2 to call back into.
 */
package rope.train;

import androidx.fragment.app.FragmentActivity;

import app.rope2.TrainModels;

import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.base.MvpView;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

public class TrainContract {
    public interface Presenter extends BasePresenter2 {
        void changeStatus(RopeV2Enums.UserTrainStatus userTrainStatus);

        boolean isRunning();

        void start();

        void resume();

        void pause();

        boolean isPaused();


        void setSoundEnabled(boolean enabled);

        void showStatus(RopeV2Enums.UserTrainStatus status);


        void setVibrationEnabled(boolean enabled);


        void onDestroy();

        void onRestoreTrain(TrainModels.TrainRecord actualTrains);

        void onZeroPower(TrainModels.DualToggle bus);
    }

    public interface View2 extends MvpView{


        boolean isGroupMode();


        void showPaused(TrainUiBean bean, int status);

        void animIn(boolean ignore);

        void closeLoading();


        FragmentActivity getLifecycleActivity();


        int getGroupSize();


        int getTarget();

        /**
         * TrainPresenter's constructor reads getMode, getTarget and the restore and group getters
         * to configure its logic manager, so they must return valid values before the presenter is
         * created.
         */
        RopeV2Enums.TrainMode getMode();


        void applyTheme(boolean enabled);


        void showCount(int dura);

        int getGroupTarget();

        boolean isAutoPause();

        boolean isShowHeartRate();

        boolean isSoundOn();

        void showErrorDialog(RopeV2Enums.ErrorStatus status);

        void showLoading();

        void updateUi(TrainUiBean bean);

        void updateHeartWarningRate(int value);

        void showStatus(RopeV2Enums.UserTrainStatus status);

        boolean isRestoreMode();

        int getRestoreCount();

        int getRestoreDuration();

        void setProgress(int progress);
    }
}
