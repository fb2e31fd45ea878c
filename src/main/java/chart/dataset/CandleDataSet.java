/*
 * Extends LineScatterDataSet for candlestick entries, exposing body spacing, shadow appearance,
 * and separate paint styles and colors for increasing, decreasing and neutral candles.
 */
package chart.dataset;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface CandleDataSet extends LineScatterDataSet<CandleEntry> {

    boolean isShowCandleBar();

    float getBodySpace();

    int getShadowColor();

    float getShadowWidth();

    Paint.Style getDecreasingPaintStyle();

    int getDecreasingColor();

    Paint.Style getIncreasingPaintStyle();

    int getIncreasingColor();

    int getNeutralColor();

    boolean isShadowColorSameAsCandle();
}
