/*
 * Implements an on-screen numeric keypad of twelve keys: ten digits, a dot and a delete key, each
 * one third of the screen wide. Key clicks go through keyClickListener to the KeyboardListener,
 * which may intercept them. Keys it does not intercept go to inputDigit, which edits inputText,
 * trims extra decimals and checks the value against maxValue. It then reports either the new
 * string and value, or the overflow, back to the listener. The listener must be set before any key
 * is pressed, since it is called without a null check.
 */
package com.fenvatia.haoqing.ui.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;


import app.date.DensityUtils;

import app.util7.ResourceUtils;

public class CustomKeyboard extends RelativeLayout {

    public Context context;
    public View keyboardView;
    public View[] keys;
    public int[] keyIds;
    /**
     * When true, the next key replaces inputText instead of appending to it; it is set again
     * whenever the text falls back to "0".
     */
    public boolean freshInput = true;
    public String inputText = "0";
    public float defaultValue;
    public int decimalDigits = 1;
    /**
     * Set by each key press; cleared only when that press replaces a fresh input whose value
     * equals defaultValue.
     */
    public boolean edited;
    public int keyboardWidth;
    public KeyboardListener keyboardListener;
    public float maxValue;
    public float minValue;
    public boolean lightTheme;

    public CustomKeyboard(Context context) {
        this(context, null);
    }

    public CustomKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        keyboardView = LayoutInflater.from(context).inflate(R.layout.keyboard_layout, this);
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        keyboardWidth = windowManager.getDefaultDisplay().getWidth();
        keys = new View[12];
        // The order matters: index 10 is the dot key that setShowDot toggles, and the indexes line
        // up with keys.
        keyIds = new int[]{
                R.id.key_zero, R.id.key_one, R.id.key_two, R.id.key_third, R.id.key_four,
                R.id.key_five, R.id.key_six, R.id.key_seven, R.id.key_eight,
                R.id.key_nine, R.id.key_dot, R.id.key_del
        };
        for (int i = 0; i < keys.length; i++) {
            keys[i] = keyboardView.findViewById(keyIds[i]);
            // Width is set here so the keys form three columns even before onMeasure recomputes
            // it.
            keys[i].getLayoutParams().width = keyboardWidth / 3;
            keys[i].setOnClickListener(keyClickListener);
        }
        // Long-pressing delete resets the entry to "0" as a fresh input and returns true, so the
        // press is consumed and no single delete click follows.
        keyboardView.findViewById(R.id.key_del).setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                keyboardListener.onClear();
                inputText = "0";
                freshInput = true;
                return true;
            }
        });
    }

    public OnClickListener keyClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Text keys send their label; the image key sends an empty string, which inputDigit
            // treats as delete. For text keys the listener can return true to swallow the key; for
            // the image key its result is not consulted.
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (!keyboardListener.interceptInput(tv.getText().toString()))
                    inputDigit(tv.getText().toString());
            } else if (v instanceof ImageButton) {
                keyboardListener.interceptInput("");
                inputDigit("");
            }
        }
    };

    public final void inputDigit(String key) {
        edited = true;
        // A fresh input is discarded rather than appended to, so typing 5 over "0" gives "5";
        // edited is undone when the discarded value was still the default.
        if (freshInput) {
            inputText = inputText.isEmpty() ? "0" : inputText;
            if (Float.parseFloat(inputText) == defaultValue) {
                edited = false;
            }
            inputText = "";
        }
        if (key.equals(".")) {
            // A leading dot becomes "0." and a second dot is ignored, so the text holds at most
            // one dot.
            if (inputText.isEmpty()) {
                key = "0.";
            } else {
                if (inputText.contains(".")) {
                    return;
                }
            }
        }
        // An empty key is delete and drops the last character, falling back to "0". On a fresh
        // input the text was just emptied, so nothing is removed and the check below restores "0".
        if (key.equals("") && inputText.length() > 0) {
            inputText = inputText.substring(0, inputText.length() - 1);
            if (inputText.isEmpty()) {
                inputText = "0";
            }
        }
        inputText += key;
        // 截断超出小数位数的部分
        for (int i = inputText.length() - 3; i >= 0; i--) {
            if (inputText.charAt(i) == '.') {
                // Example with decimalDigits 1: "12.34" has its dot at index 2, which the scan
                // reaches first since it starts at length minus 3. The text is cut to min(5,
                // 2+1+1) = 4 characters, giving "12.3".
                inputText = inputText.substring(0, Math.min(inputText.length(), i + 1 + decimalDigits));
            }
        }
        // Back at "0", the next key starts over as a fresh input.
        if (inputText.equals("0") || inputText.isEmpty()) {
            inputText = "0";
            freshInput = true;
        } else {
            freshInput = false;
        }
        // Above maxValue the last character is dropped and only onOverMax is called. With maxValue
        // 100, typing 3 after "12" leaves "12" and sends no onInputChanged.
        if (Float.parseFloat(inputText) > maxValue) {
            inputText = inputText.substring(0, inputText.length() - 1);
            keyboardListener.onOverMax(maxValue);
            return;
        }
        keyboardListener.onInputChanged(inputText, Float.parseFloat(inputText));
    }

    public boolean isEdited() {
        return edited;
    }

    /**
     * Leaves freshInput as it is, so while freshInput is true the next key still overwrites the
     * text set here.
     */
    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int itemHeight;
        // An exact height is split across the four rows of keys; otherwise each row gets 65 dp.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            itemHeight = height / 4;
        } else {
            itemHeight = DensityUtils.dpToPx(getContext(), 65f);
        }
        // Width is re-read from the screen on each measure, keeping every key at one third of it.
        keyboardWidth = DensityUtils.getScreenWidth(getContext());
        for (View key : keys) {
            key.getLayoutParams().height = itemHeight;
            key.getLayoutParams().width = keyboardWidth / 3;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDecimalNum(int decimalNum) {
        this.decimalDigits = decimalNum;
    }

    public void setDefaultNum(float defaultNum) {
        this.defaultValue = defaultNum;
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * INVISIBLE hides the dot key while it still takes up its space in the layout.
     */
    public void setShowDot(boolean isShow) {
        if (isShow) {
            keyboardView.findViewById(keyIds[10]).setVisibility(View.VISIBLE);
        } else {
            keyboardView.findViewById(keyIds[10]).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Recolours every key for a light or dark look: text keys get a text colour and background,
     * and the image key gets a background and a delete icon.
     */
    public void setTheme(boolean lightTheme) {
        this.lightTheme = lightTheme;
        for (int i = 0; i < 12; i++) {
            View key = keyboardView.findViewById(keyIds[i]);
            if (key instanceof TextView) {
                TextView tv = (TextView) key;
                tv.setTextColor(ResourceUtils.getAppColor(lightTheme ? R.color.white80 : R.color.gray));
                tv.setBackgroundResource(lightTheme ? R.drawable.input_keyboard_selector_light : R.drawable.input_keyboard_selector);
            } else if (key instanceof ImageButton) {
                key.setBackgroundResource(lightTheme ? R.drawable.input_keyboard_selector_light : R.drawable.input_keyboard_selector);
                ((ImageButton) key).setImageResource(lightTheme ? R.drawable.keyboard_delete_light : R.drawable.keyboard_delete);
            }
        }
    }

    public void setmMax(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setmMin(float minValue) {
        this.minValue = minValue;
    }
}
