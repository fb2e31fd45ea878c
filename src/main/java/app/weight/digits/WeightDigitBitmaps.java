/*
 * Process-wide holder of the default large and small digit bitmaps, two dot bitmaps and a
 * DigitProvider for the second digit set. load decodes whatever is not yet loaded and can be
 * called repeatedly. release recycles everything and nulls the fields, so a later load starts
 * fresh. Getters return null for anything not loaded, and the single INSTANCE reads the
 * application context's resources when the class initializes.
 */
package app.weight.digits;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.fenvatia.haoqing.scale.R;
import com.fenvatia.lib.application.BaseApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Weight digit bitmaps.
 */
public class WeightDigitBitmaps {
    /**
     * The only style that getProvider accepts.
     */
    public static final int STYLE_DEFAULT = 0;

    /**
     * Marks style parameters; with SOURCE retention it is not kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DigitStyle {}

    public final static WeightDigitBitmaps INSTANCE = new WeightDigitBitmaps();

    public static WeightDigitBitmaps getInstance() {
        return INSTANCE;
    }

    /**
     * Read when INSTANCE is built, so BaseApplication.mContext must be set before this class is
     * first used, or class initialization fails.
     */
    public final Resources resources = BaseApplication.mContext.getResources();

    public SparseArray<Bitmap> digitBitmaps;
    public SparseArray<Bitmap> smallDigitBitmaps;
    public Bitmap dotBitmap;
    public Bitmap inputDotBitmap;

    public DigitProvider digitProvider;

    public Bitmap getDotBitmap() {
        return dotBitmap;
    }

    public Bitmap getDigitBitmap(int digit, boolean isSmall) {
        if(isSmall) {
            // Null before load, after release, or for a digit outside 0 to 9.
            return smallDigitBitmaps == null ? null : smallDigitBitmaps.get(digit);
        } else {
            return digitBitmaps == null ? null : digitBitmaps.get(digit);
        }
    }

    public Bitmap getInputDotBitmap() {
        return inputDotBitmap;
    }

    /**
     * Returns null before load creates the provider; any style other than STYLE_DEFAULT throws.
     */
    public DigitProvider getProvider(@DigitStyle int digitStyle) {
        switch (digitStyle) {
            case STYLE_DEFAULT:
                return digitProvider;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getSmallDigitResId(int digit) {
        switch (digit) {
            case 0: return R.drawable.weight_image_num_small_0;
            case 1: return R.drawable.weight_image_num_small_1;
            case 2: return R.drawable.weight_image_num_small_2;
            case 3: return R.drawable.weight_image_num_small_3;
            case 4: return R.drawable.weight_image_num_small_4;
            case 5: return R.drawable.weight_image_num_small_5;
            case 6: return R.drawable.weight_image_num_small_6;
            case 7: return R.drawable.weight_image_num_small_7;
            case 8: return R.drawable.weight_image_num_small_8;
            // Values outside 0 to 8 fall through to the 9 image.
            default: return R.drawable.weight_image_num_small_9;
        }
    }

    public final int getDigitResId(int digit) {
        switch (digit) {
            case 0: return R.drawable.weight_image_num_0;
            case 1: return R.drawable.weight_image_num_1;
            case 2: return R.drawable.weight_image_num_2;
            case 3: return R.drawable.weight_image_num_3;
            case 4: return R.drawable.weight_image_num_4;
            case 5: return R.drawable.weight_image_num_5;
            case 6: return R.drawable.weight_image_num_6;
            case 7: return R.drawable.weight_image_num_7;
            case 8: return R.drawable.weight_image_num_8;
            default: return R.drawable.weight_image_num_9;
        }
    }

    /**
     * Each piece is loaded only when its field is null, so a second call decodes nothing.
     */
    public void load() {

        // Keys 0 to 9 hold the large digits from getDigitResId.
        if(digitBitmaps == null) {
            digitBitmaps = new SparseArray<>(10);
            for(int i = 0; i < 10; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(resources, getDigitResId(i));
                digitBitmaps.put(i, bitmap);
            }
        }

        if(smallDigitBitmaps == null) {
            smallDigitBitmaps = new SparseArray<>(10);
            for(int i = 0; i < 10; i++) {
                Bitmap bitmap = BitmapFactory.decodeResource(resources, getSmallDigitResId(i));
                smallDigitBitmaps.put(i, bitmap);
            }
        }

        if(dotBitmap == null) {
            dotBitmap = BitmapFactory.decodeResource(resources, R.drawable.weight_image_num_dot);
        }

        if(inputDotBitmap == null) {
            inputDotBitmap = BitmapFactory.decodeResource(resources, R.drawable.input_image_num_dot);
        }

        // Created after dotBitmap is set, so the provider's getDotBitmap, which reads this
        // singleton, has a bitmap to return.
        if(digitProvider == null) {
            digitProvider = new AltDigitProvider(resources);
            digitProvider.init();
        }
    }

    public void release() {
        if(digitBitmaps != null) {
            int len = digitBitmaps.size();
            for (int i = 0; i < len; i++) {
                // Recycling frees pixel memory right away; any of these bitmaps a caller still
                // holds cannot be drawn from here on.
                digitBitmaps.valueAt(i).recycle();
            }
            digitBitmaps.clear();
            digitBitmaps = null;
        }
        if(smallDigitBitmaps != null) {
            int len = smallDigitBitmaps.size();
            for (int i = 0; i < len; i++) {
                smallDigitBitmaps.valueAt(i).recycle();
            }
            smallDigitBitmaps.clear();
            smallDigitBitmaps = null;
        }
        if(dotBitmap != null) {
            dotBitmap.recycle();
            dotBitmap = null;
        }

        if(inputDotBitmap != null) {
            inputDotBitmap.recycle();
            inputDotBitmap = null;
        }

        if(digitProvider != null) {
            // clear recycles the provider's own digit bitmaps; the dot it shares was recycled
            // above.
            digitProvider.clear();
            digitProvider = null;
        }
    }

}
