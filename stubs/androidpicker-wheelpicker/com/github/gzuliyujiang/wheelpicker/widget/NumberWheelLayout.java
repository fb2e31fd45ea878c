// Stand-in for the AndroidPicker WheelPicker library (com.github.gzuliyujiang.wheelpicker).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;

import java.util.ArrayList;
import java.util.List;

/** One wheel of whole numbers from a range. */
public class NumberWheelLayout extends LinearLayout {

    private final WheelView wheelView;
    private OnNumberSelectedListener onNumberSelectedListener;

    public NumberWheelLayout(Context context) {
        this(context, null);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        wheelView.setOnWheelChangedListener((view, position) -> {
            if (onNumberSelectedListener != null) {
                onNumberSelectedListener.onNumberSelected(position, view.getCurrentItem());
            }
        });
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setRange(int min, int max, int step) {
        List<Integer> items = new ArrayList<>();
        for (int i = Math.min(min, max); i <= Math.max(min, max); i += Math.max(step, 1)) {
            items.add(i);
        }
        wheelView.setData(items);
    }

    public void setRange(float min, float max, float step) {
        List<Float> items = new ArrayList<>();
        for (float f = Math.min(min, max); f <= Math.max(min, max); f += step > 0 ? step : 1f) {
            items.add(f);
        }
        wheelView.setData(items);
    }

    public void setDefaultValue(Object value) {
        wheelView.setDefaultValue(value);
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.onNumberSelectedListener = listener;
    }
}
