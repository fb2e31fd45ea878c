package imageloader;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import imagemodel.ImageInfo;

/** Result of {@link imageutil.ImageUtils#decodeBitmap}, delivered on the main thread. */
public interface BitmapLoadCallback {

    void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ImageInfo imageInfo, @NonNull String imageInputPath,
                        @Nullable String imageOutputPath);

    void onFailure(@NonNull Exception e);
}
