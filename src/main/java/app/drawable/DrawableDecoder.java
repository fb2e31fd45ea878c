/*
 * Wraps any Drawable into a resource unchanged: it accepts every source and does not use the size
 * or the options.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import option.Options;
import option.ResourceDecoder;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(
            @NonNull Drawable source, int width, int height, @NonNull Options options) {
        // Width, height and options play no part here, so the result depends only on the source
        // drawable.
        return DrawableResourceFactory.create(source);
    }
}
