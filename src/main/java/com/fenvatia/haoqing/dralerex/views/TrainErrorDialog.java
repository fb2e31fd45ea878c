package com.fenvatia.haoqing.dralerex.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.scale.R;

/**
 * The rope training's error dialog (disconnected, reconnect failed, low or no power ...): title,
 * message, an optional power or loading image and one button, which dismisses it and calls the callback.
 */
public class TrainErrorDialog extends Dialog {

    /** Called when the user taps the dialog's button. */
    public interface ClickCallback {
        void onClick();
    }

    private final TextView titleTv;
    private final TextView msgTv;
    private final TextView btnTv;
    private final ImageView img;
    private ClickCallback clickCallback;

    public TrainErrorDialog(Context context) {
        super(context, com.fenvatia.haoqing.base.common.R.style.dialog);
        setContentView(R.layout.dralerex_train_error_dialog);
        titleTv = findViewById(R.id.train_error_dialog_title_tv);
        msgTv = findViewById(R.id.train_error_dialog_msg_tv);
        btnTv = findViewById(R.id.train_error_dialog_btn_tv);
        img = findViewById(R.id.train_error_dialog_img);
        img.setVisibility(View.GONE);
        btnTv.setOnClickListener(v -> {
            dismiss();
            if (clickCallback != null) clickCallback.onClick();
        });
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        setCancelable(false);
    }

    public void setClickListener(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public TrainErrorDialog setTitleText(String title) {
        titleTv.setText(title);
        return this;
    }

    public TrainErrorDialog setMsg(String msg) {
        msgTv.setText(msg);
        return this;
    }

    public TrainErrorDialog setBtnText(String text) {
        btnTv.setText(text);
        return this;
    }

    /** Shows the low-power image above the title. */
    public TrainErrorDialog showPowerImg() {
        img.clearAnimation();
        img.setImageResource(R.drawable.dralerex_power_warning_icon);
        img.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows the turning loading image while the rope reconnects. */
    public TrainErrorDialog showLoading() {
        img.setImageResource(R.drawable.dralerex_loading_img);
        img.setVisibility(View.VISIBLE);
        img.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotate));
        return this;
    }

    /** Hides the image. */
    public TrainErrorDialog closeImg() {
        img.clearAnimation();
        img.setVisibility(View.GONE);
        return this;
    }
}
