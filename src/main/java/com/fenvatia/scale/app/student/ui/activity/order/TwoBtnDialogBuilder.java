/*
 * Collects a two-button dialog's texts, listeners, button colours and cancelability, and turns
 * them into an android.app.AlertDialog in create(). The left button is the dialog's negative
 * button and runs cancelClickListener; the right one is the positive button and runs
 * okClickListener. Colours are applied in an OnShowListener each time the dialog is shown.
 */
package com.fenvatia.scale.app.student.ui.activity.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Builds a plain dialog with a title, a text and two buttons (written from its caller,
 * HealthSignInGenericTwoBtnDialog): the left button cancels, the right one confirms; each runs its
 * listener and closes the dialog. A button colour of 0 keeps the theme's colour.
 */
public class TwoBtnDialogBuilder {

    private String title;
    private String content;
    private String leftBtnText;
    private String rightBtnText;
    private DialogInterface.OnClickListener okClickListener;
    private DialogInterface.OnClickListener cancelClickListener;
    /**
     * An ARGB colour for the button text, or 0 to keep the theme's colour, so fully transparent
     * black cannot be chosen. For example, 0xFF999999 turns the text an opaque grey.
     */
    private int leftBtnColor;
    private int rightBtnColor;
    /**
     * False unless set, so by default only the two buttons close the dialog.
     */
    private boolean cancelable;

    public static TwoBtnDialogBuilder newBuilder() {
        return new TwoBtnDialogBuilder();
    }

    public TwoBtnDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public TwoBtnDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public TwoBtnDialogBuilder setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
        return this;
    }

    public TwoBtnDialogBuilder setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
        return this;
    }

    public TwoBtnDialogBuilder setOkClickListener(DialogInterface.OnClickListener okClickListener) {
        this.okClickListener = okClickListener;
        return this;
    }

    public TwoBtnDialogBuilder setCancelClickListener(DialogInterface.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public TwoBtnDialogBuilder setLeftBtnColor(int leftBtnColor) {
        this.leftBtnColor = leftBtnColor;
        return this;
    }

    public TwoBtnDialogBuilder setRightBtnColor(int rightBtnColor) {
        this.rightBtnColor = rightBtnColor;
        return this;
    }

    public TwoBtnDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Each call builds a new dialog from the builder's values at that moment; setters called after
     * create() don't change dialogs already made.
     */
    public Dialog create(Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(leftBtnText, cancelClickListener)
                .setPositiveButton(rightBtnText, okClickListener)
                .setCancelable(cancelable)
                .create();
        // The buttons are coloured when the dialog is shown because AlertDialog.getButton gives no
        // button until the dialog's views exist.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                Button left = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button right = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                // The null checks cover a button the dialog has not created; in that case the
                // other button is still coloured.
                if (leftBtnColor != 0 && left != null) {
                    left.setTextColor(leftBtnColor);
                }
                if (rightBtnColor != 0 && right != null) {
                    right.setTextColor(rightBtnColor);
                }
            }
        });
        return dialog;
    }
}
