/*
 * Collects a one-button dialog's title, text, button and cancelability through chained setters,
 * and builds an android.app.AlertDialog from their current values each time create() is called.
 */
package com.fenvatia.scale.app.student.ui.activity.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds a plain dialog with a title, a text and one button (written from its caller,
 * HealthSignInGenericBtnDialog). The button runs its listener and closes the dialog.
 */
public class OneBtnDialogBuilder {

    private String title;
    private String content;
    private String btnText;
    private DialogInterface.OnClickListener btnClickListener;
    /**
     * False unless setCancelable(true) is called, so by default the back key doesn't close the
     * dialog and only its button does.
     */
    private boolean cancelable;

    public static OneBtnDialogBuilder newBuilder() {
        return new OneBtnDialogBuilder();
    }

    public OneBtnDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public OneBtnDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public OneBtnDialogBuilder setBtnText(String btnText) {
        this.btnText = btnText;
        return this;
    }

    public OneBtnDialogBuilder setBtnClickListener(DialogInterface.OnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
        return this;
    }

    public OneBtnDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * The builder keeps no reference to the dialog it returns, so it can be reused for several
     * dialogs or changed between create() calls.
     */
    public Dialog create(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(btnText, btnClickListener)
                .setCancelable(cancelable)
                .create();
    }
}
