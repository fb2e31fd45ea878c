/*
 * Lazily creates one process-wide image loader group and gives callers a single display call. Its
 * memory limit is one eighth of the maximum heap, with a second size limit of 25 MiB. A local-file
 * loader is added, and the default loader is set to show a loading drawable and a plain red
 * drawable on failure.
 */
package app.doodle.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import cn.forward.androids.Image.ImageLoaderGroup;
import cn.forward.androids.Image.LocalImagerLoader;
import com.fenvatia.scale.R;

public class ImageLoaderHelper {
    public static ImageLoaderHelper instance;
    public ImageLoaderGroup imageLoaderGroup;

    public ImageLoaderHelper(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity passed in
        // by a caller.
        context = context.getApplicationContext();

        // Example: a 256 MiB heap gives 32 MiB to the first limit below.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        imageLoaderGroup = new ImageLoaderGroup(context, maxMemory / 8, 25L * 1024 * 1024);
        imageLoaderGroup.addImageLoader(new LocalImagerLoader(context));

        cn.forward.androids.Image.ImageLoader imageLoader = imageLoaderGroup.getDefaultImageLoader();
        imageLoader.setLoadingDrawable(context.getResources().getDrawable(R.drawable.doodle_imageselector_loading));
        imageLoader.setFailedDrawable(new ColorDrawable(Color.RED));
    }


    public static ImageLoaderHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ImageLoaderHelper.class) {
                // Checked again inside the lock so two threads racing on first use build only one
                // instance.
                if (instance == null) {
                    instance = new ImageLoaderHelper(ctx);
                }
            }
        }
        return instance;
    }

    public void displayImage(View view, String uri) {
        imageLoaderGroup.display(view, uri);
    }
}
