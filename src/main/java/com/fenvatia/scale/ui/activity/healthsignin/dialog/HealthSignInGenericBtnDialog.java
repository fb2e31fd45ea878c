/*
 * Single-button dialog whose title, content, button text and click listener are kept as plain
 * fields and handed to OneBtnDialogBuilder when the fragment creates its dialog. The setters only
 * change fields, so they take effect only if called before that creation.
 */
package com.fenvatia.scale.ui.activity.healthsignin.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.fenvatia.scale.app.student.ui.activity.order.OneBtnDialogBuilder;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

/**
 * 只有一个按钮的通用dialog
 */
public class HealthSignInGenericBtnDialog extends BaseDialogFragment {
    private String title;
    private String content;
    private DialogInterface.OnClickListener btnClickListener;
    private String btnText;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new dialog is built from the current field values each time the fragment creates its
        // dialog, with cancelable set to true.
        return OneBtnDialogBuilder.newBuilder().setTitle(title)
                .setContent(content)
                .setBtnText(btnText)
                .setBtnClickListener(btnClickListener)
                .setCancelable(true)
                .create(getActivity());
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBtnClickListener(DialogInterface.OnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
