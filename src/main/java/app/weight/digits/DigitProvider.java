package app.weight.digits;

import android.graphics.Bitmap;

/**
 * The interface to provide weight digits bitmaps.
 */
public interface DigitProvider {

    /**
     * Load the digit bitmaps.
     */
    void init();

    /**
     * BaseDigitProvider.init calls this for digits 0 through 9 and decodes the returned resource
     * for each.
     */
    int getIntegerResId(int digit);

    /**
     * Same contract for the decimal set, used only when decimal support is on.
     */
    int getDecimalResId(int digit);

    /**
     * Get the digit's integer bitmap.
     *
     * @param digit The digit
     * @throws UnsupportedOperationException If the provider does not provide integer bitmap.
     * @return The specific digit image's bitmap
     */
    public Bitmap getIntegerBitmap(int digit);


    /**
     * Get the digit's decimal bitmap.
     *
     * @param digit The digit
     * @throws UnsupportedOperationException If the provider does not provide decimal bitmap.
     * @return The specific digit image's bitmap
     */
    public Bitmap getDecimalBitmap(int digit);


    /**
     * Get the dot bitmap.
     *
     * @return The dot bitmap
     */
    public Bitmap getDotBitmap();

    /**
     * Clear the bitmap to release memory.
     */
    void clear();
}
