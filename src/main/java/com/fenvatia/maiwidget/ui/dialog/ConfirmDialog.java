package com.fenvatia.maiwidget.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The yes/no dialog under the names the pages that import this class call it by: the same title, message and two
 * buttons as YmDialogYesNo, whose layout and behaviour it keeps. Declared nowhere in the sources.
 */
public class ConfirmDialog extends YmDialogYesNo {

    public ConfirmDialog(Context context, String message) {
        super(context, message);
    }

    public ConfirmDialog(Context context, String title, String message) {
        super(context, title, message);
    }

    public ConfirmDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        setBtnYesText(text, listener);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, int textColor, DialogInterface.OnClickListener listener) {
        setBtnYesText(text, textColor, listener);
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        setBtnNoText(text, listener);
        return this;
    }

    public ConfirmDialog setNegativeVisible(boolean visible) {
        setBtnNoVisible(visible);
        return this;
    }

    public ConfirmDialog setOutsideCancelable(boolean cancelable) {
        setIsCanOutCanale(cancelable);
        return this;
    }

    public ConfirmDialog setTitleSize(int size) {
        setTitleTextSize(size);
        return this;
    }

    public ConfirmDialog setMessageSize(int size) {
        setMessageTextSize(size);
        return this;
    }
}
