package mosaic;

import android.app.Activity;
import android.net.Uri;

import com.fenvatia.ucrop.ImageCrop;

/**
 * Mosaic request for one picture, answered like ImageCrop: there is no mosaic screen, so the
 * picture is written to the destination unchanged and the result comes back as ImageCrop's.
 */
public class MosaicCrop {

    private final ImageCrop crop;

    private MosaicCrop(Uri source, Uri destination) {
        this.crop = ImageCrop.of(source, destination);
    }

    public static MosaicCrop of(Uri source, Uri destination) {
        return new MosaicCrop(source, destination);
    }

    public MosaicCrop withOptions(Options options) {
        crop.withOptions(options);
        return this;
    }

    public void start(Activity activity, int enterAnim) {
        crop.start(activity, enterAnim);
    }

    /** The same look and gesture switches as a crop. */
    public static class Options extends ImageCrop.Options {
    }
}
