/*
 * Shows a centred dialog where the user edits a calorie value, prefilled from setCalorie, and
 * reports the saved number through CalorieSaveListener. onCreateView inflates the layout, binds
 * the input, message and save views, wires the save and close clicks, and then calls init. init
 * fills the text and attaches a watcher that re-checks the save button after each edit. calorie
 * must be set before the view is built, because init reads it then; the listener is read only when
 * save is clicked. onActivityCreated then makes the window transparent, wrap-content sized and
 * centred.
 */
package com.fenvatia.haoqing.health.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.StringUtils;

public class ChangeHealthCalorieDialog extends BaseDialogFragment {

    private View rootView;
    EditText valueInput;
    TextView messageView;
    TextView saveView;

    /**
     * Shown in the input when the view is built, and overwritten with the parsed input only on a
     * save while a listener is set.
     */
    private int calorie;

    private CalorieSaveListener listener;


    public interface CalorieSaveListener {
        void onCalorieSaved(int calorie);
    }


    /**
     * The save view is enabled at full opacity only when the text passes StringUtils.isNumber and
     * parses to more than zero. For example "250" enables it, while "0" or an empty field disables
     * it and dims it to half opacity.
     */
    private void refreshSaveState() {
        String value = valueInput.getText().toString();
        if (StringUtils.isNumber(value) && Integer.parseInt(value) > 0) {
            saveView.setEnabled(true);
            saveView.setAlpha(1f);
        } else {
            saveView.setEnabled(false);
            saveView.setAlpha(0.5f);
        }
    }

    private void init() {
        messageView.setText(getResources().getString(R.string.health_calorie_dialog_message));
        // The text is set before the watcher is attached, so this initial value does not run
        // refreshSaveState, and the save view keeps its layout state until the first edit.
        valueInput.setText(String.valueOf(calorie));
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSaveState();
            }
        });
    }


    @SensorsDataInstrumented
    public void onCancelClick(final View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public void onSaveClick(final View v) {
        // The dialog is dismissed before the input is read, and parsing happens only when a
        // listener exists. The save view is only enabled by text that parsed as a positive number;
        // for example "1800" delivers 1800 to the listener.
        dismiss();
        if (listener != null) {
            calorie = Integer.parseInt(valueInput.getText().toString());
            listener.onCalorieSaved(calorie);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setListener(CalorieSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The hardware-acceleration flag is applied to the dialog window before the superclass
        // handling runs.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // A value of -2 equals WRAP_CONTENT, so the window sizes itself to the inflated layout.
        lp.width = -2; // 宽度
        lp.height = -2; // 高度
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getLifecycleActivity())
                .inflate(R.layout.dialog_health_change_calorie, null);

        valueInput = rootView.findViewById(R.id.input_value);
        messageView = rootView.findViewById(R.id.tv_message);
        saveView = rootView.findViewById(R.id.tv_save);

        saveView.setOnClickListener(this::onSaveClick);
        rootView.findViewById(R.id.ll_close).setOnClickListener(this::onCancelClick);
        init();
        // requestFeature must run before the dialog's content is installed, which DialogFragment
        // does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }
}
