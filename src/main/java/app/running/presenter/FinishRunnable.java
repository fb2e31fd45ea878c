/*
 * Runs the delayed closing of a RunningLockFragment's host screen. When the fragment is detached,
 * it only posts a GpsStatusEvent. Otherwise, source type 100 just finishes the activity, and 101
 * first opens RunMainActivity unless the flip device is closed, then finishes. In every case a
 * GpsStatusEvent is posted on the default EventBus.
 */
package app.running.presenter;

import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.activity.RunMainActivity;
import com.fenvatia.lib.application.BaseApplication;

import app.logging.FileLogger;
import fold.FoldUtil;

public class FinishRunnable implements Runnable {
    public final RunningLockFragment context;
    public  FinishRunnable(RunningLockFragment context){
        this.context = context;
    }


    @Override
    public void run() {
        if (context.getActivity() == null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
            return;
        }
        if (RunningLockFragment.getSourceType(context) == 100) {

            context.getActivity().finish();
            FileLogger.debug("tubage","normal finish!");
        } else if (RunningLockFragment.getSourceType(context) == 101) {
            FileLogger.debug("tubage","app_main finish!");
            //full 跳转
            if (!FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                RunMainActivity.toActivity(context.getActivity());
            }
            context.getActivity().finish();

        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());

    }
}
