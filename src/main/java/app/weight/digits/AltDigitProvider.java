/*
 * Supplies the drawable ids for a second digit set to BaseDigitProvider, which decodes them into
 * integer bitmaps and small decimal bitmaps. The dot bitmap is shared with WeightDigitBitmaps
 * rather than decoded here.
 */
package app.weight.digits;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.fenvatia.haoqing.scale.R;

public class AltDigitProvider extends BaseDigitProvider {
    public AltDigitProvider(Resources resources) {
        super(resources);
    }

    /**
     * BaseDigitProvider.init calls this for digits 0 to 9 to fill integerBitmaps.
     */
    @Override
    public int getIntegerResId(int digit) {
        switch (digit) {
            case 0:
                return R.drawable.weight_image_num_2_0;
            case 1:
                return R.drawable.weight_image_num_2_1;
            case 2:
                return R.drawable.weight_image_num_2_2;
            case 3:
                return R.drawable.weight_image_num_2_3;
            case 4:
                return R.drawable.weight_image_num_2_4;
            case 5:
                return R.drawable.weight_image_num_2_5;
            case 6:
                return R.drawable.weight_image_num_2_6;
            case 7:
                return R.drawable.weight_image_num_2_7;
            case 8:
                return R.drawable.weight_image_num_2_8;
            // Any value outside 0 to 8, including negatives and values of 10 or more, falls
            // through to the 9 drawable, so a bad digit gives a wrong image rather than an error.
            default:
                return R.drawable.weight_image_num_2_9;
        }
    }

    @Override
    public int getDecimalResId(int digit) {
        switch (digit) {
            case 0:
                return R.drawable.weight_image_num_small_2_0;
            case 1:
                return R.drawable.weight_image_num_small_2_1;
            case 2:
                return R.drawable.weight_image_num_small_2_2;
            case 3:
                return R.drawable.weight_image_num_small_2_3;
            case 4:
                return R.drawable.weight_image_num_small_2_4;
            case 5:
                return R.drawable.weight_image_num_small_2_5;
            case 6:
                return R.drawable.weight_image_num_small_2_6;
            case 7:
                return R.drawable.weight_image_num_small_2_7;
            case 8:
                return R.drawable.weight_image_num_small_2_8;
            // Same fallback as the integer set: any value not in 0 to 8 gives the small 9
            // drawable.
            default:
                return R.drawable.weight_image_num_small_2_9;
        }
    }

    /**
     * Get the dot bitmap.
     *
     * @return The dot bitmap
     */
    @Override
    public Bitmap getDotBitmap() {
        // Returns null after WeightDigitBitmaps.release has recycled and cleared the shared dot.
        return WeightDigitBitmaps.getInstance().getDotBitmap();
    }
}
