package running2;

import com.fenvatia.haoqing.running.RunningEventBusIds;
import com.fenvatia.haoqing.running.activity.RunMainActivity;
import com.fenvatia.lib.application.BaseApplication;

import app.logging.FileLogger;
import fold.FoldUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * 按来源结束跑步页面并发送通知
 */
public class FinishRunnable implements Runnable {
    public final RunningFragment fragment;
    public FinishRunnable(RunningFragment b) {
        this.fragment = b;
    }

    @Override
    public void run() {
        // The page closes by source type: 100 only finishes, 101 also opens RunMainActivity unless
        // a flip device is closed, and other values finish nothing. The GPS status event is always
        // posted, and is all that happens once the fragment is detached.
        if (this.fragment.getActivity() == null) {
            EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
            return;
        }
        if (RunningFragment.getSourceType(this.fragment) == 100) {
            this.fragment.getActivity().finish();
            FileLogger.debug("marlow", "normal finish!");
        } else if (RunningFragment.getSourceType(this.fragment) == 101) {
            FileLogger.debug("marlow", "app_main finish!");
            if (!FoldUtil.isFlipDeviceClosed(BaseApplication.mContext)) {
                RunMainActivity.toActivity(this.fragment.getActivity());
            }
            this.fragment.getActivity().finish();
        }
        EventBus.getDefault().post(new RunningEventBusIds.GpsStatusEvent());
    }
}
