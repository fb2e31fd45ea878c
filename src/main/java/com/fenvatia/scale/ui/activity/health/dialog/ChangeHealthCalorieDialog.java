/*
 * Shows a centered dialog where the user edits a calorie value and hands the parsed integer back
 * through CalorieChangeListener. The caller sets the starting value with setCalorie and the
 * callback with setChangeListener before the view is built, because onCreateView binds the layout
 * and then init copies calorie into the input. Each edit runs updateSaveState, which enables the
 * save button only for a positive number. onSave closes the dialog and then reports the typed
 * value.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.utils.common.StringUtils;

/**
 * 修改热量的弹窗
 */
public class ChangeHealthCalorieDialog extends BaseDialogFragment {

    @BindView(R.id.input_value)
    EditText mInputEd;
    @BindView(R.id.tv_message)
    TextView mMessageTv;
    @BindView(R.id.tv_save)
    TextView mSaveTv;

    /**
     * Root of the inflated layout, kept after onCreateView returns it.
     */
    private View     rootView;
    /**
     * Starting value shown in the input; onSave overwrites it with the saved value.
     */
    private int      calorie;
    /**
     * May be null, in which case saving only dismisses the dialog.
     */
    private CalorieChangeListener listener;


    /**
     * Enables save at full opacity only when the text is non-empty and parses above zero;
     * otherwise disables it at half alpha. For example "250" enables it, while "" and "0" disable
     * it.
     */
    private void updateSaveState() {
        String calStr = mInputEd.getText().toString();
        if (StringUtils.isNotEmpty(calStr) && Integer.parseInt(calStr) > 0) {
            mSaveTv.setEnabled(true);
            mSaveTv.setAlpha(1f);
        }else {
            mSaveTv.setEnabled(false);
            mSaveTv.setAlpha(0.5f);
        }
    }

    private void init() {
        mMessageTv.setText(getResources().getString(R.string.health_calorie_dialog_message));
        mInputEd.setText(String.valueOf(calorie));
        // The watcher is attached after setText, so setting the initial value does not call
        // updateSaveState; the save button keeps its layout state until the first edit.
        mInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveState();
            }
        });
    }


    public interface CalorieChangeListener {
        void onCalorieChanged(int newCalorie);
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setChangeListener(CalorieChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Window features are requested before the super call, since requestFeature has to run
        // before the window's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                         WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        // A transparent background with centered wrap-content sizing leaves only the layout's own
        // shape visible.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }

    @OnClick(R.id.ll_close)
    public void onClose(View view) {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the dialog's size comes from the window settings in
        // onActivityCreated rather than from a container.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_change_calorie, null);
        // Binding has to happen before init, which reads the bound views.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }


    @OnClick(R.id.tv_save)
    public void onSave(View view) {
        // Dismisses first; the input is parsed and reported only when a listener is set, so
        // without one the typed value is dropped.
        dismiss();
        if (listener!=null){
            calorie = Integer.parseInt(mInputEd.getText().toString());
            listener.onCalorieChanged(calorie);
        }
    }

}
