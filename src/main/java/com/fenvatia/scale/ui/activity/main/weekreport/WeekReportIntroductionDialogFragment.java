/*
 * Shows a centred, title-less dialog that introduces one week-report item. The title comes from
 * the "name" argument and the description from WeekReportDescUtil for the "type" argument.
 * onCreateDialog builds the window and finds the views, then bindDialogContent fills them and
 * wires the close icon. onCreateView only makes the window background transparent, so just the
 * inflated layout's own drawing is visible.
 */
package com.fenvatia.scale.ui.activity.main.weekreport;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;

public class WeekReportIntroductionDialogFragment extends DialogFragment {

    TextView titleView;
    TextView descView;
    ImageView closeView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clearing the default dialog background lets any rounded or shaped background in the
        // layout show without a frame around it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog is built by hand so the custom layout fully controls its look; window
        // attributes are changed only after setContentView, once the window exists.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so root layout params are ignored and the WRAP_CONTENT
        // width and height set below decide the size.
        View introductionView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_week_report_introduction, null);
        dialog.setContentView(introductionView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams layoutPRArams = dialogWindow.getAttributes();
        layoutPRArams.gravity = Gravity.CENTER;
        layoutPRArams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutPRArams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutPRArams);

        titleView = introductionView.findViewById(R.id.title_tv);
        descView = introductionView.findViewById(R.id.desc_tv);
        closeView = introductionView.findViewById(R.id.close_iv);
        bindDialogContent();
        return dialog;
    }

    /**
     * Must run after the three views are looked up in onCreateDialog. The fragment needs arguments
     * holding an int "type" and a String "name"; getArguments returns null when none were set, so
     * a missing bundle fails here.
     */
    private void bindDialogContent() {
        Bundle args = getArguments();
        int type = args.getInt("type");
        String name = args.getString("name");

        titleView.setText(name);
        descView.setText(WeekReportDescUtil.getDesc(type));
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
