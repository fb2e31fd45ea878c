package com.fenvatia.scale.ui.activity.habit.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenvatia.scale.R;

/**
 * The reminder time picker of a habit task (written from its caller, HabitHomeTaskFragment): a
 * 24-hour hour and minute picker that opens at the bottom of the screen on the given time; its
 * confirm button hands the picked time to the listener and closes it.
 */
public class TimePickerDialog {

    public interface TimePickerListener {
        void onSureSelect(int selectedHour, int selectedMinute);
    }

    private final PickerDialog dialog;
    private final TimePicker timePicker;
    private TimePickerListener listener;

    public TimePickerDialog(Context context, int hour, int minute) {
        dialog = new PickerDialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.white));
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(hour);
        timePicker.setMinute(minute);
        content.addView(timePicker);
        TextView sureTv = new TextView(context);
        sureTv.setText(R.string.confirm);
        sureTv.setGravity(Gravity.CENTER);
        sureTv.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSureSelect(timePicker.getHour(), timePicker.getMinute());
                }
                dialog.dismiss();
            }
        });
        content.addView(sureTv);
        dialog.setContentView(content);
    }

    public PickerDialog getDialog() {
        return dialog;
    }

    public void setOnTimeSelectedListener(TimePickerListener listener) {
        this.listener = listener;
    }

    /** The picker's window, shown across the bottom of the screen. */
    public static class PickerDialog extends Dialog {

        PickerDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        public void showBottom() {
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            show();
        }
    }
}
