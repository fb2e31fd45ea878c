/*
 * Pairs the running screen's presenter and view interfaces. RunPresenter implements the presenter
 * side and calls back into the view with the timer text, the pace, distance and calorie strings, a
 * progress percent, GPS state and save failures. getContext lets the presenter reach its cached
 * settings.
 */
package running2;

import android.content.Context;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

public class RunContract {

    public interface RunContractPresenter extends BasePresenter2 {

        void endRun();//结束运动

        void onDestroy();//界面关闭

        /**
         * As RunPresenter uses it, type is stored as its runType and runtype as its targetType.
         * This call registers the listeners, so it comes before the other calls.
         */
        void initData(int type, int runtype, int mode, RunRecordBean record);//初始化界面的数据

        /**
         * RunPresenter passes the flag straight to SportClient.pauseRunning.
         */
        void setAutoPause(boolean isAutoPause);//设置是否自动暂停

        /**
         * RunPresenter starts the run only when SportClient reports both distance and duration
         * valid; otherwise it calls showGpsError.
         */
        void onStartClicked();

    }

    public interface RunContractView {

        void showLoading();

        /**
         * Receives hour, minute and second joined with colons.
         */
        void showTime(String time);

        void showGpsError();

        void onRunStarted();//当跑步开始时

        void onRunFinished();//跑步结束时

        void onRunResumeRequested();//跑步重新开始时

        /**
         * @param format 配速
         * @param realKll 距离
         * @param realRuncl 卡路里
         */
        void updateRunInfo(String format, String realKll, String realRuncl);

        /**
         * @param distance 目标模式下的进度百分比
         */
        void updateProgress(float distance);

        /**
         * Called on the main thread from the save-fail event, with the record carried by that
         * event.
         */
        void showSaveFailed(RunRecordBean record);

        /**
         * Called when the GPS status becomes 12 after not being 12, and not posted to the UI
         * thread by RunPresenter.
         */
        void onGpsReady();

        int getType();

        /**
         * RunPresenter posts this to the UI thread on every GPS status callback.
         */
        void showGpsStatus(int code,String message);

        /**
         * RunPresenter reads the cached target and run settings through this context.
         */
        Context getContext();

    }
}
