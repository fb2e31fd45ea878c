package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.punch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenvatia.scale.R;

/**
 * The older version's "no weight yet" dialog, written from its caller (TabCenterAddDialog: a diet
 * or sport record needs a weight first; its yes button, noweight_btnYes, the caller wires to the
 * weight entry). It shows noweight_enter_sport_dialog, whose close icon dismisses it, as the older
 * MainIconsLayout's NoWeightSportDialog does with the same layout.
 */
public class NoWeightDialog extends Dialog {

    public NoWeightDialog(Context context) {
        super(context);
        setContentView(R.layout.noweight_enter_sport_dialog);
        findViewById(R.id.close_dialog_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
