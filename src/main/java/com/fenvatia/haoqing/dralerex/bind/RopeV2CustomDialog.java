/*
 * Shows a configurable two-button prompt dialog whose title, description, button texts, title
 * style and yes-button background come from chained setters called before it is shown.
 * onCreateView inflates the layout and runs init, which copies only the values that were set onto
 * the views and wires the buttons to the DialogActionListener. Yes and no clicks call the listener
 * and dismiss, and every dismissal also reports onDismiss. Window size and centring are applied in
 * resetScreenLayoutParams, using the width and height values from the base dialog.
 */
package com.fenvatia.haoqing.dralerex.bind;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.view.CardColorBlockLayout;
import com.fenvatia.utils.common.StringUtils;

import java.util.Objects;

/**
 * 跳绳自定义弹窗
 */
public class RopeV2CustomDialog extends BaseDialogFragment {
    /**
     * Inflated once per onCreateView; init looks up every child view from it.
     */
    private View rootView;
    private TextView noView;
    private TextView yesView;
    private TextView titleView;
    private TextView descView;
    /**
     * Read only inside init, so it must be set before the dialog creates its view.
     */
    private boolean blockBackKey;
    private CardColorBlockLayout noLayout;
    private DialogActionListener listener;
    private String title;
    private String desc;
    private String yesText;
    private String noText;
    /**
     * -1 and 0 mean the layout's default is kept. init applies these values only when they are
     * positive, and titleColor only when it is not 0.
     */
    private int yesBackgroundRes = -1;
    private int titleColor = 0;
    private int titleGravity = 0;
    /**
     * Starts positive, so init applies 17 unless a caller sets zero or below to keep the layout's
     * size.
     */
    protected float titleSize = 17;

    /**
     * Each optional value is skipped when empty or unset, leaving the layout's own text,
     * visibility and style in place.
     */
    private void init() {
        noLayout = rootView.findViewById(R.id.layout_no);
        titleView = rootView.findViewById(R.id.tv_title);
        descView = rootView.findViewById(R.id.tv_desc);
        yesView = rootView.findViewById(R.id.tv_yes);
        noView = rootView.findViewById(R.id.tv_no);
        if (StringUtils.isNotEmpty(title)) {
            titleView.setText(title);
        }
        if (StringUtils.isNotEmpty(desc)) {
            descView.setText(desc);
        }
        if (titleGravity > 0) {
            titleView.setGravity(titleGravity);
        }
        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }
        if (titleSize > 0) {
            titleView.setTextSize(titleSize);
        }
        // The yes button is only made visible here; if yesText stays empty, its visibility is
        // whatever the layout declares.
        if (StringUtils.isNotEmpty(yesText)) {
            yesView.setText(yesText);
            yesView.setVisibility(View.VISIBLE);
        }
        if (yesBackgroundRes > 0) {
            yesView.setBackgroundResource(yesBackgroundRes);
        }
        // Same rule for the no button: its whole container is shown only when noText is non-empty.
        if (StringUtils.isNotEmpty(noText)) {
            noLayout.setVisibility(View.VISIBLE);
            noView.setText(noText);
        }
        // With no listener set, a click neither notifies anyone nor dismisses the dialog; only the
        // click tracking runs.
        noLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onNo();
                dismiss();
            }
            SensorsDataAutoTrackHelper .trackViewOnClick(view);
        });
        yesView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onYes();
                dismiss();
            }
            SensorsDataAutoTrackHelper .trackViewOnClick(view);
        });
        // Consuming KEYCODE_BACK (returning true) keeps the back key from cancelling the dialog;
        // every other key falls through.
        if (blockBackKey) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    public RopeV2CustomDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public RopeV2CustomDialog setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be part of a setter chain.
     */
    public void setBlockBackKey(boolean blockBackKey) {
        this.blockBackKey = blockBackKey;
    }

    public RopeV2CustomDialog setNoText(String noText) {
        this.noText = noText;
        return this;
    }

    public RopeV2CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RopeV2CustomDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public RopeV2CustomDialog setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public RopeV2CustomDialog setYesBackground(int yesBackGroundRes) {
        this.yesBackgroundRes = yesBackGroundRes;
        return this;
    }

    public RopeV2CustomDialog setListener(DialogActionListener listener) {
        this.listener = listener;
        return this;
    }

    public RopeV2CustomDialog setYesText(String yesText) {
        this.yesText = yesText;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        setFeatureNoTitle();

        // Inflated without a parent, so layout params on the root are not taken from a container.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dralerex_bind_dialog, null);

        init();
        return rootView;
    }

    /**
     * Runs after a yes or no click as well, so a listener sees onYes or onNo followed by
     * onDismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    /**
     * Returns early when the base class reports an invalid state; otherwise the window gets a
     * transparent background so only the layout's own shape shows.
     */
    @Override
    public void resetScreenLayoutParams(boolean isChanged) {
        if (checkStateInvalid()) {
            return;
        }
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = getWidthValue();
        wl.height = getHeightValue();
        window.setAttributes(wl);
    }

    public interface DialogActionListener {
        void onYes();

        void onNo();

        void onDismiss();
    }
}
