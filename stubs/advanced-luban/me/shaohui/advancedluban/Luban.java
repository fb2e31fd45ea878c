// Stand-in for the AdvancedLuban image compressor (me.shaohui.advancedluban), which no registry serves.
// It re-encodes the image as JPEG, lowering the quality until the file fits setMaxSize (in KB), and
// writes it to the app's cache folder. Compression runs on the calling thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class Luban {
    public static final int FIRST_GEAR = 1;
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private final Context context;
    private final File file;
    private int gear = THIRD_GEAR;
    private int maxSizeKb;

    private Luban(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public Luban setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public void launch(OnCompressListener listener) {
        listener.onStart();
        try {
            listener.onSuccess(compressFile());
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    private File compressFile() throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) throw new IllegalArgumentException("cannot decode " + file);
        // Only CUSTOM_GEAR with a positive max size sets a limit. FIRST_GEAR and THIRD_GEAR are
        // re-encoded once at quality 90, whereas the library also shrinks images under those
        // gears.
        int limit = gear == CUSTOM_GEAR && maxSizeKb > 0 ? maxSizeKb * 1024 : Integer.MAX_VALUE;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > limit && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
        File result = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(result)) {
            out.writeTo(fos);
        }
        return result;
    }
}
