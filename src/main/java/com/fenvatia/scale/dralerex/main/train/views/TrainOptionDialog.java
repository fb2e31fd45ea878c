package com.fenvatia.scale.dralerex.main.train.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvatia.scale.R;

/**
 * The older rope training settings' option list (written from its caller, RopeV2PreferenceActivity):
 * a dialog at the bottom of the screen with one row an option; a tap hands the row's position,
 * counted from 1, and its text to the listener and closes the dialog. Until setOptions is called
 * it lists the rhythm types in the order the settings store numbers them (1 music, 2 beat, 3 off).
 */
public class TrainOptionDialog extends Dialog {

    public interface OnOptionSelectedListener {
        void onOptionSelected(int position, String option);
    }

    private final LinearLayout optionsLayout;
    private OnOptionSelectedListener listener;

    public TrainOptionDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        optionsLayout = new LinearLayout(context);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);
        optionsLayout.setBackgroundColor(Color.WHITE);
        setContentView(optionsLayout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOptions(context.getString(R.string.music), context.getString(R.string.bpm), context.getString(R.string.close));
    }

    public void setOptions(String... options) {
        optionsLayout.removeAllViews();
        for (int i = 0; i < options.length; i++) {
            final int position = i + 1;
            final String option = options[i];
            TextView row = new TextView(getContext());
            row.setText(option);
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setGravity(Gravity.CENTER);
            row.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getContext().getResources().getDisplayMetrics()));
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOptionSelected(position, option);
                }
                dismiss();
            });
            optionsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
