/*
 * Shows a full-width guide dialog that cannot be cancelled, built from a rope layout, and lets the
 * caller attach the confirm button's click handler after construction.
 */
package com.fenvatia.haoqing.rope.view.guide;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvatia.haoqing.base.common.R;

public class NewUiGuideDialog extends Dialog {

    private Context mContext;
    private TextView yesBtn;

    public NewUiGuideDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        initView();
    }

    private void initView() {
        // With a null context nothing is inflated and yesBtn stays null, so setYesBtnClickListener
        // needs a non-null context at construction.
        if (mContext == null) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater
                .inflate(com.fenvatia.haoqing.rope.R.layout.rope_v1_new_ui_guide_dialog, null);

        // The content has to be set before findViewById, which searches this layout.
        setContentView(layout);

        // The id comes from a different R class than the layout; it must match the button's id in
        // rope_v1_new_ui_guide_dialog, or yesBtn is null.
        yesBtn = findViewById(com.fenvatia.scale.R.id.yes_btn);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the width is changed; the height keeps the window's existing value.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // Both calls are needed: the first ignores taps outside, the second also ignores the back
        // key, so closing relies on the button's handler or an explicit dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setYesBtnClickListener(View.OnClickListener onClickListener) {
        yesBtn.setOnClickListener(onClickListener);
    }
}
