/*
 * Chart marker that shows the highlighted entry's value with a "bpm" suffix, written into the
 * layout's tvContent text view.
 */
package com.fenvatia.scale.dralerex.main.train.record.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.e.d_2;
import com.github.mikephil.charting.k.g_2;
import com.github.mikephil.charting.k.k;
import com.fenvatia.scale.R;

@SuppressLint("ViewConstructor")
public class HeartRateLineMarkerView extends MarkerView {
    /**
     * 心率数值文本
     */
    private final TextView markerText;

    public HeartRateLineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerText = findViewById(R.id.tvContent);
    }

    // 根据选中的点刷新显示的心率
    @SuppressLint("SetTextI18n")
    @Override
    public void a(Entry e, d_2 highlight) {
        // Candle entries are read through their own accessor instead of the one every entry has;
        // both paths are formatted the same way.
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            markerText.setText(k.a(ce.h(), 0, true) + "bpm");
        } else {
            markerText.setText(k.a(e.c(), 0, true) + "bpm");
        }
        super.a(e, highlight);
    }

    @Override
    public g_2 getOffset() {
        // The offset is minus half the width and minus the full height, so a 120 by 40 view gives
        // -60 and -40.
        return new g_2(-(getWidth() / 2), -getHeight());
    }
}
