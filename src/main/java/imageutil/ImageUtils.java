package imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import imageloader.BitmapLoadCallback;
import imagemodel.ImageInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Decodes a (local or remote) image in the background, sampled down to a size bound and turned upright. */
public final class ImageUtils {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageUtils() {
    }

    /** The longest bitmap side worth decoding: the screen diagonal, at most 4096 (the usual GL texture bound). */
    public static int getMaxBitmapSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getSize(size);
        }
        int diagonal = (int) Math.sqrt(Math.pow(size.x, 2) + Math.pow(size.y, 2));
        return diagonal > 0 ? Math.min(diagonal, 4096) : 4096;
    }

    /** A cache file for the given source, where a remote image is downloaded before decoding. */
    public static Uri buildOutputUri(Context context, String source) {
        String name = "decode_" + Integer.toHexString(String.valueOf(source).hashCode()) + ".img";
        return Uri.fromFile(new File(context.getCacheDir(), name));
    }

    public static void decodeBitmap(Context context, Uri input, Uri output, int reqWidth, int reqHeight,
                                    BitmapLoadCallback callback) {
        final Context app = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            try {
                Uri source = input;
                String outputPath = null;
                String scheme = input.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    File file = new File(output.getPath());
                    try (InputStream in = new URL(input.toString()).openStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    source = Uri.fromFile(file);
                    outputPath = file.getAbsolutePath();
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = open(app, source)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    throw new IOException("Cannot decode " + input);
                }
                int sample = 1;
                while (options.outWidth / (sample * 2) >= reqWidth || options.outHeight / (sample * 2) >= reqHeight) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                Bitmap bitmap;
                try (InputStream in = open(app, source)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    throw new IOException("Cannot decode " + input);
                }
                int orientation;
                try (InputStream in = open(app, source)) {
                    orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                }
                int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                final Bitmap result = bitmap;
                final ImageInfo info = new ImageInfo(orientation, degrees);
                final String inputPath = input.getPath() != null ? input.getPath() : input.toString();
                final String outPath = outputPath;
                MAIN.post(() -> callback.onBitmapLoaded(result, info, inputPath, outPath));
            } catch (Exception e) {
                MAIN.post(() -> callback.onFailure(e));
            }
        });
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
