package com.fenvatia.scale.component;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;

/**
 * The older version's weighing check-in privacy notice (written from its caller,
 * WeighingSignFragment, which shows it to a user with no device): the notice text and a button
 * that closes it.
 */
public class NoticeDialog extends Dialog {

    private NoticeDialog(Activity activity) {
        super(activity);
        LinearLayout content = panel(activity, R.string.weighingsign_privacy_notice);
        TextView button = new TextView(activity);
        button.setText(R.string.i_know);
        button.setTextColor(0xFF1E88E5);
        button.setTextSize(15);
        button.setMinHeight(DensityUtils.dp2px(48.0F));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(button);
        setContentView(content);
    }

    /** A white, padded column that starts with the given text (the weighing sign dialogs' frame). */
    static LinearLayout panel(Activity activity, int textRes) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        int padding = DensityUtils.dp2px(16.0F);
        content.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(activity);
        text.setText(textRes);
        text.setTextColor(0xFF333333);
        text.setTextSize(14);
        content.addView(text);
        return content;
    }

    public static class NoticeDialogBuilder {
        private final Activity activity;

        public NoticeDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public NoticeDialog build() {
            return new NoticeDialog(activity);
        }
    }
}
