/*
 * Contract for bitmap transforms. buildKey derives a cache key from a base key, and transform
 * returns a new closeable bitmap reference made from the source with the given factory.
 */
package app.image;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

/**
 * Description: bitmap transform 接口
 */
public interface BitmapTransformer {
  String buildKey(String key);

  CloseableReference<Bitmap> transform(Bitmap source,
                                       CloseableReference<Bitmap> origin,
                                       PlatformBitmapFactory factory);
}
