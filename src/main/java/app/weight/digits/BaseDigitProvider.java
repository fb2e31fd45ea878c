/*
 * Decodes and caches ten integer and ten decimal digit bitmaps from resource ids that a subclass
 * supplies, then serves them by digit. init must run before the getters return anything. clear
 * recycles the bitmaps and nulls both arrays, so a later init decodes them again. Each half can be
 * switched off with its supported flag, which makes init skip that half and its getter throw.
 */
package app.weight.digits;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

public abstract class BaseDigitProvider implements DigitProvider {

    public SparseArray<Bitmap> integerBitmaps;
    public SparseArray<Bitmap> decimalBitmaps;

    public boolean integerSupported = true;
    public boolean decimalSupported = true;
    public Resources resources;

    public BaseDigitProvider(Resources resources) {

        this.resources = resources;
    }

    @Override
    public Bitmap getIntegerBitmap(int digit) {
        if (!isIntegerSupported()) {
            throw new UnsupportedOperationException(
                    "Current provider not support the integer num."
                        + "Please ensure the isSupportInt() return true.");
        }
        // Null before init, after clear, or for a digit outside 0 to 9, since SparseArray.get
        // returns null for a missing key.
        return integerBitmaps != null ? integerBitmaps.get(digit) : null;
    }

    @Override
    public Bitmap getDecimalBitmap(int digit) {
        if (!isDecimalSupported()) {
            throw new UnsupportedOperationException(
                "Current provider not support the decimal num."
                    + "Please ensure the isSupportDecimal() return true.");
        }
        return decimalBitmaps != null ? decimalBitmaps.get(digit) : null;
    }

    @Override
    public void clear() {
        if (integerBitmaps != null) {
            int len = integerBitmaps.size();
            for (int i = 0; i < len; i++) {
                // Recycling frees pixel memory at once; a bitmap already handed to a caller cannot
                // be drawn after this.
                integerBitmaps.valueAt(i).recycle();
            }
            integerBitmaps.clear();
            integerBitmaps = null;
        }
        if (decimalBitmaps != null) {
            int len = decimalBitmaps.size();
            for (int i = 0; i < len; i++) {
                decimalBitmaps.valueAt(i).recycle();
            }
            decimalBitmaps.clear();
            decimalBitmaps = null;
        }
    }

    public boolean isDecimalSupported() {
        return decimalSupported;
    }

    public boolean isIntegerSupported() {
        return integerSupported;
    }

    public void setDecimalSupported(boolean decimalSupported) {
        this.decimalSupported = decimalSupported;
    }

    public void setIntegerSupported(boolean integerSupported) {
        this.integerSupported = integerSupported;
    }

    @Override
    public void init() {
        // Skipped when the array is already loaded, so a second init decodes nothing. A flag that
        // was off at the first init and is turned on later takes effect on the next call.
        if (integerBitmaps == null && isIntegerSupported()) {
            integerBitmaps = new SparseArray<>(10);
            // Keys 0 to 9 each map a digit to its own bitmap.
            for(int i = 0; i < 10; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(resources, getIntegerResId(i));
                integerBitmaps.put(i, bitmap);
            }
        }
        if (decimalBitmaps == null && isDecimalSupported()) {
            decimalBitmaps = new SparseArray<>(10);
            for(int i = 0; i < 10; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(resources, getDecimalResId(i));
                decimalBitmaps.put(i, bitmap);
            }
        }
    }
}
