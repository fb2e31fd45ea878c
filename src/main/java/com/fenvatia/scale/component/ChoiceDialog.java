package com.fenvatia.scale.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;

/**
 * The older version's weighing check-in privacy choice (written from its caller,
 * WeighingSignFragment): a question and the three sign types, one row each in type order (0 to 2,
 * the order of the setting screens' type names); a tap hands the row's type to the listener with
 * this dialog.
 */
public class ChoiceDialog extends Dialog {

    private static final int[] CHOICES = {R.string.weighingsign_setting_type_three,
            R.string.weighingsign_setting_type_one, R.string.weighingsign_setting_type_two};

    private ChoiceDialog(Activity activity, final DialogInterface.OnClickListener listener) {
        super(activity);
        LinearLayout content = NoticeDialog.panel(activity, R.string.weighingsign_privacy_choice_title);
        for (int i = 0; i < CHOICES.length; i++) {
            final int which = i;
            TextView row = new TextView(activity);
            row.setText(CHOICES[i]);
            row.setTextColor(0xFF1E88E5);
            row.setTextSize(15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(DensityUtils.dp2px(48.0F));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(ChoiceDialog.this, which);
                    } else {
                        dismiss();
                    }
                }
            });
            content.addView(row);
        }
        setContentView(content);
    }

    public static class ChoiceDialogBuilder {
        private final Activity activity;
        private DialogInterface.OnClickListener listener;

        public ChoiceDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ChoiceDialogBuilder setOnItemClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ChoiceDialog build() {
            return new ChoiceDialog(activity, listener);
        }
    }
}
