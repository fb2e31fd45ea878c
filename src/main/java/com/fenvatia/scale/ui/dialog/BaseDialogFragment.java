package com.fenvatia.scale.ui.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.fenvatia.scale.ui.ActivityHelper;

import java.lang.reflect.Field;

/**
 * DialogFragment whose show and dismiss tolerate state loss and keep a showing flag.
 */
public class BaseDialogFragment extends DialogFragment {

    private DismissListener dismissListener;

    boolean isShowing;

    /**
     * Adds this dialog with a new transaction and commits it allowing state loss.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        // mDismissed and mShownByMe are reset on this dialog so it can be shown again. Any
        // exception is only printed and show goes on.
        try {
            Class mFragmentClz = Class.forName("androidx.fragment.app.DialogFragment");
            Field mDismissedField = mFragmentClz.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);
            Field mShownByMeField = mFragmentClz.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        VdsAgent.onFragmentTransactionAdd(ft, this, tag, ft.add(this, tag));
        // Committing with state loss allowed avoids an IllegalStateException when shown after
        // onSaveInstanceState.
        ft.commitAllowingStateLoss();
        isShowing = true;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed only while a current activity exists and is not finishing. The
        // flag is cleared and the listener called in every case. The flag is cleared first, so
        // onDismiss, which the dismissal calls, does not call the listener a second time.
        isShowing = false;
        if (ActivityHelper.getInstance().getCurrentActivity() != null && !ActivityHelper.getInstance().getCurrentActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
        if (this.dismissListener != null) {
            dismissListener.onDismissEvent();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The back key and outside taps dismiss without calling dismiss(), so the flag and the
        // listener are handled here too.
        if (isShowing) {
            isShowing = false;
            if (this.dismissListener != null) {
                dismissListener.onDismissEvent();
            }
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public interface DismissListener {
        void onDismissEvent();
    }

}
