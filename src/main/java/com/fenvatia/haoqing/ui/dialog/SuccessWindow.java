/*
 * A full-screen popup that inflates a success layout and closes itself two seconds after each
 * showBottom. The close is posted with a delay through the shared ActivityStack. When the delay
 * ends, the window is dismissed only if it is still showing and the current activity is
 * FamilyMemberActivity. Otherwise it stays open.
 */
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

import com.fenvatia.haoqing.ui.ActivityStack;

public class SuccessWindow extends AbstractPopupWindow {

    public Context popupContext;

    public LayoutInflater inflater = null;

    /**
     * Checks both conditions at run time, because the window may already have been dismissed or
     * the user may have moved to another screen during the delay.
     */
    private final Runnable autoDismiss = () -> {
        if(ActivityStack.getInstance().getCurrentActivity() instanceof FamilyMemberActivity && isShowing()) {
            dismiss();
        }
    };

    @SuppressLint("WrongConstant")
    public SuccessWindow(Context context) {
        super(context);
        this.popupContext = context;
        this.setTouchable(true);
        // ColorDrawable(0) gives a fully transparent background, so only the inflated layout is
        // visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unlike the first constructor, this one leaves touchability, background and size at what the
     * base class sets.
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

        // A dismiss still pending from an earlier show is cancelled, so only the latest one runs.
        ActivityStack.getInstance().removeCallbacks(autoDismiss);
        // The delay is 2 × 1000 = 2000 ms.
        ActivityStack.getInstance().postDelayed(autoDismiss, (long) (2 * 1000));
    }
}
