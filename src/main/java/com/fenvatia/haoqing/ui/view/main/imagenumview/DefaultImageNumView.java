/*
 * Fills in the digit-image view with fixed dp sizes and bitmaps from the WeightDigitBitmaps
 * singleton: large digits before the decimal point, small ones after it, and a dot bitmap between
 * them. It also installs per-digit advance widths and lifts the dot and the decimal digits above
 * the shared bottom line with gaps.
 */
package com.fenvatia.haoqing.ui.view.main.imagenumview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import app.weight.digits.WeightDigitBitmaps;
import display.DensityUtil;

public class DefaultImageNumView extends AbstractImageNumView {
    /**
     * Converted once per instance: a large digit box is 43×65dp, a small one 23×34dp, and the dot
     * 4dp wide.
     */
    public final int bitmapHeightPx = DensityUtil.dpToPx(65f);
    public final int bitmapWidthPx = DensityUtil.dpToPx(43f);
    public final int dotWidthPx = DensityUtil.dpToPx(4f);
    public final int smallWidthPx = DensityUtil.dpToPx(23f);
    public final int smallHeightPx = DensityUtil.dpToPx(34f);
    public final int dotGapPx = DensityUtil.dpToPx(10f);

    public DefaultImageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getImageNumBitmapHeight() {
        return bitmapHeightPx;
    }

    @Override
    public int getImageNumBitmapWidth() {
        return bitmapWidthPx;
    }

    @Override
    public int getImageNumDotBitmapWidth() {
        return dotWidthPx;
    }

    @Override
    public int getImageNumSmallBitmapWidth() {
        return smallWidthPx;
    }

    @Override
    public int getImageNumSmallBitmapHeight() {
        return smallHeightPx;
    }

    @Override
    public void initContent() {
        super.initContent();
        // The digit advance widths are installed after the base setup.
        initRealWidthArray();
    }

    @Override
    public Bitmap loadCharBitmap(int index) {
        // Uses the same branching as getCharAdvance: the dot's own index, then indexes before it
        // or no dot at all, then indexes after it. The boolean asks for the small digit.
        int dotNum = getNumString().indexOf(".");
        if (index == dotNum) {
            return WeightDigitBitmaps.getInstance().getDotBitmap();
        } else if (index < dotNum || dotNum == -1) {
            return WeightDigitBitmaps.getInstance().getDigitBitmap(Integer.parseInt(String.valueOf(getNumString().charAt(index))), false);
        } else if (index > dotNum) {
            return WeightDigitBitmaps.getInstance()
              .getDigitBitmap(Integer.parseInt(String.valueOf(getNumString().charAt(index))), true);
        }
        return WeightDigitBitmaps.getInstance().getDigitBitmap(Integer.parseInt(String.valueOf(getNumString().charAt(index))), false);
    }

    /**
     * String.valueOf turns an Integer 70 into "70" and a Double 70.0 into "70.0". Any value whose
     * text is not digits and one dot throws when it is drawn.
     */
    public <T> void setNum(T num) {
        setNumString(String.valueOf(num));
    }

    @Override
    public int getCharGap(int index) {
        // With no dot nothing is lifted. For "12.5" the dot is raised 10dp and the 5 by 4dp
        // (dotWidthPx serves as the gap), while the 1 and 2 stay on the line.
        int dotNum = getNumString().indexOf(".");
        if (dotNum == -1) {
            return 0;
        }
        if (index == dotNum) {
            return dotGapPx;
        } else if (index > dotNum) {
            return dotWidthPx;
        }
        return 0;
    }

    public void initRealWidthArray() {
        // Every digit advances 40dp except 1, which advances 30dp. Both are narrower than the 43dp
        // bitmap, so neighbouring digits overlap slightly when centered on their slots.
        SparseIntArray realWidthArray = new SparseIntArray(10);
        for (int i = 0; i < 10; i++) {
            int width = DensityUtil.dpToPx(40f);
            if (i == 1) {
                width = DensityUtil.dpToPx(30f);
            }
            realWidthArray.put(i, width);
        }
        setImageNumRealWidthArray(realWidthArray);
    }
}
