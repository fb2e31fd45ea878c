/*
 * Dialog fragment that shows a power percentage read from its "power" argument and closes when its
 * OK text is tapped. onCreateView inflates the layout and calls init to bind the views.
 * onActivityCreated runs later, styles the window and sets the dialog animation.
 */
package app.rope;

import app.dialog.BaseDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvatia.scale.R;

public class RopePowerLowDialog extends BaseDialogFragment {
    public TextView okText;
    public TextView powerText;


    public View rootView;

    public RopePowerLowDialog() {
    }


    /**
     * Needs rootView already inflated and arguments already set; a bundle without "power" reads as
     * 0, and a null arguments bundle throws here.
     */
    private void init() {
        okText = rootView.findViewById(R.id.tv_ok);
        powerText = rootView.findViewById(R.id.tv_power);

        okText.setOnClickListener((v) -> {
            RopePowerLowDialog.this.dismiss();
        });

        int power = getArguments().getInt("power");
        // The title string takes the power as its format argument and "%" is appended, so a power
        // of 35 gives the title formatted with "35" followed by "%".
        powerText.setText(new StringBuilder().append(String.format(this.getString(R.string.rope_power_low_title), String.valueOf(power))).append("%").toString());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getDialog() and its window exist when the attributes are
        // changed.
        Window window = this.getDialog().getWindow();
        window.setBackgroundDrawableResource(17170445);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = 80;
        wlp.width = -1;
        wlp.height = -1;
        window.setAttributes(wlp);
        this.getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        this.rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rope_power_low, null);
        this.init();
        this.getDialog().getWindow().requestFeature(1);
        return this.rootView;
    }
}
