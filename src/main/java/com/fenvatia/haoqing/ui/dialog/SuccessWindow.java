package com.fenvatia.haoqing.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.fenvatia.haoqing.account.R;
import com.fenvatia.haoqing.ui.activity.family.FamilyMemberActivity;
import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;

import java.util.Timer;
import java.util.TimerTask;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * Full-screen popup that closes itself two seconds after showBottom(), but only if
 * FamilyMemberActivity is still the current activity.
 */
public class SuccessWindow extends AbstractPopupWindow {

    public Context popupContext;

    public LayoutInflater inflater = null;

    public Timer timer = null;
    public TimerTask timerTask = null;

    @SuppressLint("WrongConstant")
    public SuccessWindow(Context context) {
        super(context);
        this.popupContext = context;
        this.setTouchable(true);
        // ColorDrawable(0) is fully transparent, so the popup sets a background without drawing
        // one.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(context);
    }

    /**
     * This constructor skips the touch, background and size setup done by the other one.
     */
    public SuccessWindow(Context context, int loadingDrawableRes) {
        super(context, loadingDrawableRes);
        this.popupContext = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getLayout() {
        return inflater.inflate(R.layout.success_window, null);
    }

    @Override
    public boolean isShowFullScreen() {
        return true;
    }

    @Override
    public void showBottom(int offsetX, int offsetY, int gravity) {
        super.showBottom(offsetX, offsetY, gravity);

        final Timer localTimer = new Timer();
        timer= localTimer;
        timerTask= new TimerTask() {
            @Override
            public void run() {
                final TimerTask task = this;
                // TimerTask runs on the Timer's own thread; dismiss() has to be posted to the UI
                // thread.
                ActivityStack.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (timerTask != task) {
                            return;
                        }
                        if(ActivityStack.getInstance().getCurrentActivity() instanceof FamilyMemberActivity && isShowing()) {
                            dismiss();
                        }
                        timer= null;
                        timerTask= null;
                    }
                });
                // One-shot: cancelling here ends the timer thread after its single run.
                task.cancel();
                localTimer.cancel();
            }
        };
        // 2 * 1000 = 2000 ms delay.
        timer.schedule(timerTask, (long) (2 * 1000));
    }
}
