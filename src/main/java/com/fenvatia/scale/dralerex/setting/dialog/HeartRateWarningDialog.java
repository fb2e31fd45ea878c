package com.fenvatia.scale.dralerex.setting.dialog;

import android.content.Context;

import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog;
import com.fenvatia.scale.R;

/**
 * The older settings page's heart-rate warning dialog (written from its caller,
 * RopeV2SettingActivity, which names it only in new HeartRateWarningDialog(this).show()): it tells
 * the warning heart rate the page's row shows, 85% of (220 - age), on the live themed dialog, and
 * closes on its button.
 */
public class HeartRateWarningDialog extends YmThemeColorDialog {

    public HeartRateWarningDialog(Context context) {
        super(context);
        setTitle(String.format(context.getString(R.string.dralerex_heart_rate_warning),
                (220D - UserManager.getInstance().getUser().getAge()) * 0.85))
                .setYesBtnText(context.getString(R.string.i_know))
                .setButtonListener(new ButtonListener() {
                    @Override
                    public void onYesClick() {
                        dismiss();
                    }

                    @Override
                    public void onNoClick() {
                        dismiss();
                    }
                });
    }
}
