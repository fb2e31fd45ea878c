package com.fenvatia.scale.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.scale.R;

/**
 * The older version's plain alert (written from its callers, the weighing sign list and the
 * sport/diet screens): a title (hidden when empty), a message (hidden until set), a confirm button
 * and a cancel button that shows once it is given a text or setShowCancel(true). Each button hands
 * its click to its listener with this dialog; a button without a listener dismisses it.
 */
public class CustomAlertDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView cancelButton;
    private final TextView confirmButton;

    public CustomAlertDialog(Context context, String title) {
        this(context, title, null);
    }

    public CustomAlertDialog(Context context, String title, String message) {
        super(context);
        setContentView(R.layout.dialog_custom_alert);
        titleView = findViewById(R.id.custom_alert_title);
        messageView = findViewById(R.id.custom_alert_message);
        cancelButton = findViewById(R.id.custom_alert_cancel);
        confirmButton = findViewById(R.id.custom_alert_confirm);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        bind(cancelButton, null, DialogInterface.BUTTON_NEGATIVE);
        bind(confirmButton, null, DialogInterface.BUTTON_POSITIVE);
    }

    public CustomAlertDialog setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public CustomAlertDialog setShowCancel(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        confirmButton.setText(text);
        bind(confirmButton, listener, DialogInterface.BUTTON_POSITIVE);
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        bind(cancelButton, listener, DialogInterface.BUTTON_NEGATIVE);
        return this;
    }

    public View getTitleView() {
        return titleView;
    }

    /** The message view; text set on it shows it. */
    public View getMessageView() {
        messageView.setVisibility(View.VISIBLE);
        return messageView;
    }

    private void bind(TextView button, final DialogInterface.OnClickListener listener, final int which) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CustomAlertDialog.this, which);
                } else {
                    dismiss();
                }
            }
        });
    }
}
