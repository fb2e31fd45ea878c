/*
 * Two-button dialog: the fragment stores a title, content, two button texts, two colours and two
 * listeners in fields, and onCreateDialog passes them all to TwoBtnDialogBuilder in one chain.
 * Each setter only changes a field, so a value must be set before the fragment creates its dialog
 * to appear in it.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.fenvatia.scale.app.student.ui.activity.order.TwoBtnDialogBuilder;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

/**
 * 包含两个按钮的通用的 dialog
 */
public class HealthSignInGenericTwoBtnDialog extends BaseDialogFragment {

    private String title;
    private String content;
    private DialogInterface.OnClickListener okClickListener;
    private DialogInterface.OnClickListener cancelClickListener;
    private String leftBtnText;
    private String rightBtnText;
    /**
     * Colours that are never set stay 0 and are passed to the builder as 0.
     */
    private int leftBtnColor;
    private int rightBtnColor;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built as cancelable; the ok and cancel listeners are passed separately from the left and
        // right texts and colours, so which button gets which listener is decided inside
        // TwoBtnDialogBuilder.
        return TwoBtnDialogBuilder.newBuilder().setTitle(title)
                .setContent(content)
                .setLeftBtnText(leftBtnText)
                .setRightBtnText(rightBtnText)
                .setOkClickListener(okClickListener)
                .setCancelClickListener(cancelClickListener)
                .setLeftBtnColor(leftBtnColor)
                .setRightBtnColor(rightBtnColor)
                .setCancelable(true)
                .create(getActivity());
    }

    public void setOkClickListener(DialogInterface.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    public void setCancelClickListener(DialogInterface.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public void setLeftBtnColor(int leftBtnColor) {
        this.leftBtnColor = leftBtnColor;
    }

    public void setRightBtnColor(int rightBtnColor) {
        this.rightBtnColor = rightBtnColor;
    }
}
