/*
 * Numeric keypad that builds a number string from key presses and reports each step to a
 * KeyboardListener. Each click goes to onKeyClick first, then inputKey edits inputText, limits its
 * decimals, checks maxNum and calls onValueChanged or onOverMax. A zero display acts as a
 * placeholder that the next digit replaces. The listener is used without a null check and maxNum
 * starts at 0, so both need setting before keys are pressed.
 */
package com.fenvatia.scale.ui.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

/**
 * 自定义键盘样式
 */
public class CustomKeyboard extends RelativeLayout {

    private Context context;
    private View rootView;

    private View[] keyViews;
    private int[] keyIds;
    /**
     * Display width in pixels; each key is given a third of it.
     */
    private int keyWidth;

    /**
     * 按键点击监听
     */
    private KeyboardListener listener;


    /**
     * 当前是否在显示数字0
     * <p>
     * 需求为显示为0时，输入任何数字都会覆盖0
     */
    private boolean showingZero = true;

    private String inputText = "0";   // 内存中的输入文本，即将显示到输入区域

    /**
     * Set by every key press; cleared only when the zero display being replaced equals defaultNum.
     */
    private boolean changed;   // 输入内容是否发生变化

    private int decimalDigits = 1;

    private float defaultNum;

    private float maxNum;

    private float minNum; // 最小值

    public CustomKeyboard(Context context) {
        this(context, null);
    }

    public CustomKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.keyboard_layout, this);

        WindowManager wm = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        keyWidth = wm.getDefaultDisplay().getWidth();

        keyViews = new View[12];
        keyIds = new int[]{R.id.key_zero, R.id.key_one, R.id.key_two, R.id.key_third, R.id.key_four,
                R.id.key_five, R.id.key_six, R.id.key_seven, R.id.key_eight, R.id.key_nine, R.id.key_dot, R.id.key_del};

        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i] = rootView.findViewById(keyIds[i]);
            keyViews[i].getLayoutParams().width = keyWidth / 3;
            keyViews[i].setOnClickListener(keyClickListener);
        }

        rootView.findViewById(R.id.key_del).setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the delete key's normal click does
                // not also run. changed is not reset here.
                listener.onClear();
                inputText = "0";
                showingZero = true;
                return true;
            }
        });
    }

    public boolean isChanged() {
        return changed;
    }

    public void setDecimalNum(int num) {
        this.decimalDigits = num;
    }

    /**
     * 设置默认值
     */
    public void setDefaultNum(float defaultNum) {
        this.defaultNum = defaultNum;
    }

    /**
     * 设置点击监听
     */
    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void setShowDot(boolean canClick) {
        if (canClick) {
            rootView.findViewById(keyIds[10]).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(keyIds[10]).setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 按键点击监听
     */
    private OnClickListener keyClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // TextView keys send their label; an ImageButton key sends the empty string, which
            // inputKey treats as delete.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                listener.onKeyClick(tv.getText().toString());
                inputKey(tv.getText().toString());

            } else if (v instanceof ImageButton) {
                listener.onKeyClick("");
                inputKey("");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };


    /**
     * Example with decimalDigits 1: from the zero display, keys 1, 2, ., 3, 4 give 1, 12, 12.,
     * 12.3, then 12.34 cut back to 12.3.
     */
    private void inputKey(String text) {

        changed = true;
        if (showingZero) {  // 如果当前显示为0，重置输入文本

            // An empty text counts as 0 in the comparison; the text is then emptied so the typed
            // key replaces the zero.
            String inputTextNow = inputText.isEmpty() ? "0" : inputText;
            inputText = inputTextNow;
            if (Float.parseFloat(inputTextNow) == defaultNum) {
                changed = false;
            }
            inputText = "";
        }

        if (text.equals(".")) {    // 如果输入的为“.”
            // A leading dot becomes "0."; a second dot is ignored, after onKeyClick has already
            // fired for it.
            if (inputText.isEmpty()) {
                text = "0" + text;
            } else if (inputText.contains(".")) {
                return;
            }
        }

        // Delete drops the last character, falling back to "0" when nothing is left.
        if (text.equals("") && inputText.length() > 0) {
            inputText = inputText.substring(0, inputText.length() - 1);
            if (inputText.isEmpty()) {
                inputText = "0";
            }
        }



        inputText += text;

        // The scan starts at the third-last character; for "12.34" it finds the dot at index 2 and
        // keeps 2 + 1 + 1 = 4 characters.
        for (int i = inputText.length() - 3; i >= 0; i--) {
            if (inputText.charAt(i) == '.') {
                inputText = inputText.substring(0, Math.min(inputText.length(), i + decimalDigits + 1));
            }
        }

        if (inputText.equals("0") || inputText.isEmpty()) {
            inputText = "0";
            showingZero = true;
        } else {
            showingZero = false;
        }

        // Over the limit the last character is dropped and onOverMax replaces onValueChanged; with
        // maxNum 100, "10" then 5 gives 105, trimmed back to "10".
        if (Float.parseFloat(inputText) > maxNum) {
            inputText = inputText.substring(0, inputText.length() - 1);
            listener.onOverMax(maxNum);
        } else {
            listener.onValueChanged(inputText, Float.parseFloat(inputText));
        }
    }

    public void setmMax(float max) {
        this.maxNum = max;
    }

    public void setmMin(float min) {
        this.minNum = min;
    }
}
