package com.fenvatia.scale.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * The card detail's tip bubble (older-version helper, written from newdetail.SignDetailActivity): shows a tip's text
 * in the bubble a ViewStub holds, one tip at a time, and hides it.
 */
public class TipManager {

    private View shownTip;

    /** Shows the text in the stub's bubble (a stub already inflated keeps its bubble); nothing without a stub. */
    public void showTip(Activity activity, ViewStub centerView, int tipStrResId) {
        if (activity == null || centerView == null || tipStrResId == 0) {
            return;
        }
        hideTip(0);
        View tip = centerView.getParent() != null ? centerView.inflate() : activity.findViewById(centerView.getInflatedId());
        if (tip instanceof TextView) {
            ((TextView) tip).setText(tipStrResId);
        }
        if (tip != null) {
            tip.setVisibility(View.VISIBLE);
        }
        shownTip = tip;
    }

    /** Hides the shown tip after delayMillis. */
    public void hideTip(long delayMillis) {
        final View tip = shownTip;
        shownTip = null;
        if (tip == null) {
            return;
        }
        if (delayMillis <= 0) {
            tip.setVisibility(View.GONE);
        } else {
            ActivityStack.getInstance().postDelayed(() -> {
                if (tip != shownTip) {
                    tip.setVisibility(View.GONE);
                }
            }, delayMillis);
        }
    }
}
