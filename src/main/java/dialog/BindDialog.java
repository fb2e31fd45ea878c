/*
 * Shows a centered confirmation dialog with a title, a description, and yes and no buttons.
 * Callers fill the public fields, mostly through chainable setters, before the dialog is shown.
 * onCreateView inflates the layout, and init copies only the values that were set, so anything
 * left empty or at its sentinel keeps the layout's own value. Each button calls the listener and
 * dismisses, and onDismiss then forwards the dismissal. A button press therefore reaches the
 * listener twice: first onYes or onNo, then onDismiss.
 */
package dialog;

import app.dialog.BaseDialogFragment;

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
import com.fenvatia.haoqing.ui.view.CardColorBlockLayout;

import java.util.Objects;

import app.date.StringUtil;

public class BindDialog extends BaseDialogFragment {

    public interface BindDialogListener {

        void onYes();

        void onNo();

        void onDismiss();

    }

    public String title;
    public String desc;
    public String yesText;
    public String noText;
    public BindDialogListener listener;
    /**
     * These are sentinels. init applies yesBackgroundRes and gravity only when they are greater
     * than zero, and titleColor only when it is not 0; otherwise the layout's own values stay.
     */
    public int yesBackgroundRes = -1;
    public int gravity = 0;
    public int titleColor = 0;
    public float textSize = 17;
    public boolean blockBackKey;

    public BindDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public BindDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }


    /**
     * Unlike the other setters it returns nothing, so it cannot be chained. init reads it, so it
     * must be set before the view is created.
     */
    public void setBlockBackKey(boolean blockBackKey) {
        this.blockBackKey = blockBackKey;
    }

    public BindDialog setNoText(String noText) {
        this.noText = noText;
        return this;
    }

    public BindDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public BindDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public BindDialog setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public BindDialog setYesBackground(int yesBackgroundRes) {
        this.yesBackgroundRes = yesBackgroundRes;
        return this;
    }

    public BindDialog setListener(BindDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public BindDialog setYesText(String yesText) {
        this.yesText = yesText;
        return this;
    }

    @Override
    public boolean requestRestLayoutParams() {
        return true;
    }

    /**
     * Centers the window over a transparent background and sizes it from getWidthValue and
     * getHeightValue. It returns early when checkStateInvalid reports true.
     */
    @Override
    public void resetScreenLayoutParams(boolean isLandLayout) {
        if (checkStateInvalid()) {
            return;
        }

        Window window = Objects.requireNonNull(getDialog()).getWindow();

        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.gravity = Gravity.CENTER;
        attributes.width = getWidthValue();
        attributes.height = getHeightValue();

        window.setAttributes(attributes);
    }


    public View rootView;
    public CardColorBlockLayout colorBlockLayout;
    public TextView titleView;
    public TextView descView;
    public TextView yesView;
    public TextView noView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setFeatureNoTitle();
        // Inflated without a parent, so no container layout params are applied to the root view.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dralerex_bind_dialog, null);
        init();
        return rootView;
    }

    private void init() {
        colorBlockLayout = rootView.findViewById(R.id.layout_no);
        titleView = rootView.findViewById(R.id.tv_title);
        descView = rootView.findViewById(R.id.tv_desc);
        yesView = rootView.findViewById(R.id.tv_yes);
        noView = rootView.findViewById(R.id.tv_no);

        if (StringUtil.hasValue(title)) {
            titleView.setText(title);
        }

        if (StringUtil.hasValue(desc)) {
            descView.setText(desc);
        }

        if (gravity > 0) {
            titleView.setGravity(gravity);
        }

        if (titleColor != 0) {
            titleView.setTextColor(titleColor);
        }

        // textSize starts at 17, so the title size is always set unless a caller passes zero or
        // less; TextView.setTextSize(float) takes scaled pixels.
        if (textSize > 0) {
            titleView.setTextSize(textSize);
        }

        // Setting yesText also forces the yes button visible; without it the button keeps the
        // layout's visibility, and noText does the same for the no block below.
        if (StringUtil.hasValue(yesText)) {
            yesView.setText(yesText);
            yesView.setVisibility(View.VISIBLE);
        }

        if (yesBackgroundRes > 0) {
            yesView.setBackgroundResource(yesBackgroundRes);
        }

        if (StringUtil.hasValue(noText)) {
            colorBlockLayout.setVisibility(View.VISIBLE);
            noView.setText(noText);
        }


        // The whole color block, not just the no text, is the click target. Without a listener, a
        // click is only tracked and the dialog stays open.
        colorBlockLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNo();
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        yesView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onYes();
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (blockBackKey) {
            // Consume the back key so it cannot close the dialog
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) return true;
                    return false;
                }
            });
        }
    }

    /**
     * Runs for every dismissal: button presses, the back key when it is not blocked, and
     * programmatic dismiss calls.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
