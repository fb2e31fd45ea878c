/*
 * Concrete image-number view with fixed dp sizes: 43×65 dp digits, 23×34 dp digits after the dot
 * and a 4 dp dot, with bitmaps taken from NumBitmapCache. Integer digits advance by narrower
 * widths than their bitmaps, and the dot and decimal digits sit raised above the shared bottom
 * line through base offsets.
 */
package com.fenvatia.scale.ui.view.main.imagenumview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import com.fenvatia.scale.common.DensityUtil2;

public class DefaultImageNumView extends AbstractImageNumView {

    /**
     * Sizes are converted to pixels once per instance, when its fields are initialised.
     */
    private final int bitmapHeight = DensityUtil2.dp2px(65);
    private final int bitmapWidth = DensityUtil2.dp2px(43);

    private final int dotBitmapWidth = DensityUtil2.dp2px(4);
    private final int smallBitmapWidth = DensityUtil2.dp2px(23);
    private final int smallBitmapHeight = DensityUtil2.dp2px(34);
    private final int dotOffset = DensityUtil2.dp2px(10);

    /**
     * Every digit advances 40 dp, 3 dp less than its 43 dp bitmap, except 1 at 30 dp. This
     * tightens the spacing between integer digits.
     */
    protected void initRealWidthArray() {
        SparseIntArray sparseIntArray = new SparseIntArray(10);
        for (int i = 0; i < 10; ++i) {
            int realWidth = DensityUtil2.dp2px(40);
            if (i == 1) {
                realWidth = DensityUtil2.dp2px(30);
            }
            sparseIntArray.put(i, realWidth);
        }
        setImageNumRealWidthArray(sparseIntArray);
    }

    @Override
    protected int getImageNumBitmapHeight() {
        return bitmapHeight;
    }

    @Override
    protected int getImageNumBitmapWidth() {
        return bitmapWidth;
    }

    @Override
    protected int getImageNumDotBitmapWidth() {
        return dotBitmapWidth;
    }

    @Override
    protected int getImageNumSmallBitmapHeight() {
        return smallBitmapHeight;
    }

    @Override
    protected int getImageNumSmallBitmapWidth() {
        return smallBitmapWidth;
    }

    @Override
    protected int getCharBaseOffset(int index) {
        int dotIndex = getNumString().indexOf(".");
        if (dotIndex == -1) {
            return 0;
        } else if (index == dotIndex) {
            return dotOffset;
        } else if (index > dotIndex) {
            return dotBitmapWidth;
        }
        return 0;
    }

    public DefaultImageNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The width table is set here because measureNumWidth and getCharRealWidth read it while
        // drawing. It converts sizes with DensityUtil2 directly rather than reading the size
        // fields.
        initRealWidthArray();
    }

    @Override
    Bitmap getDigitBitmap(int index) {
        // Positions after the dot ask the cache with true and all others with false, matching the
        // small sizes this class reports for those positions.
        int dotIndex = getNumString().indexOf(".");
        if (index == dotIndex) {
            return NumBitmapCache.getInstance().getDotBitmap();
        } else if (index >= dotIndex && dotIndex != -1) {
            if (index > dotIndex) {
                return NumBitmapCache.getInstance().getDigitBitmap(Integer.parseInt(String.valueOf(getNumString().charAt(index))), true);
            }
            return NumBitmapCache.getInstance().getDigitBitmap(Integer.parseInt(String.valueOf(getNumString().charAt(index))), false);
        } else {
            return NumBitmapCache.getInstance().getDigitBitmap(Integer.parseInt(String.valueOf(getNumString().charAt(index))), false);
        }
    }

    /**
     * Any value is turned into text with String.valueOf, so a Double 12.50 shows as "12.5".
     */
    public <T> void setNum(T num) {
        setNumString(String.valueOf(num));
    }
}
