package com.fenvatia.ucrop;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop request for one picture: of(source, destination), withOptions, start. There is no crop
 * screen: start writes the whole picture to the destination (as a free-style crop that keeps
 * everything) and hands the result to the starting activity's onActivityResult with request code
 * REQUEST_CROP, RESULT_OK and the output uri (getOutput), or RESULT_ERROR and the error. The
 * options are kept only.
 */
public class ImageCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.fenvatia.haoqing.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.fenvatia.haoqing.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    protected ImageCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static ImageCrop of(Uri source, Uri destination) {
        return new ImageCrop(source, destination);
    }

    public ImageCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public Options getOptions() {
        return options;
    }

    /** The enter animation has no screen to play on. */
    public void start(Activity activity, int enterAnim) {
        Intent result = new Intent();
        int resultCode;
        try {
            copy(activity.getContentResolver(), source, destination);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        try {
            activity.createPendingResult(REQUEST_CROP, result, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE)
                    .send(resultCode);
        } catch (PendingIntent.CanceledException ignored) {
            // The activity is gone; nobody waits for the result.
        }
    }

    /** The output uri of a RESULT_OK crop result, or null. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    private static void copy(ContentResolver resolver, Uri from, Uri to) throws Exception {
        try (InputStream in = resolver.openInputStream(from); OutputStream out = resolver.openOutputStream(to)) {
            if (in == null || out == null) {
                throw new IllegalStateException("cannot open " + (in == null ? from : to));
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Look of the crop screen and what it lets the user do; kept with the request. */
    public static class Options {
        private boolean openWhiteStatusBar;
        private int toolbarColor;
        private int statusBarColor;
        private int toolbarWidgetColor;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;
        private boolean circleDimmedLayer;
        private boolean scaleEnabled = true;
        private boolean rotateEnabled = true;
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;
        private boolean dragFrameEnabled;

        public void setOpenWhiteStatusBar(boolean openWhiteStatusBar) { this.openWhiteStatusBar = openWhiteStatusBar; }
        public void setToolbarColor(int toolbarColor) { this.toolbarColor = toolbarColor; }
        public void setStatusBarColor(int statusBarColor) { this.statusBarColor = statusBarColor; }
        public void setToolbarWidgetColor(int toolbarWidgetColor) { this.toolbarWidgetColor = toolbarWidgetColor; }
        public void setShowCropFrame(boolean showCropFrame) { this.showCropFrame = showCropFrame; }
        public void setShowCropGrid(boolean showCropGrid) { this.showCropGrid = showCropGrid; }
        public void setCircleDimmedLayer(boolean circleDimmedLayer) { this.circleDimmedLayer = circleDimmedLayer; }
        public void setScaleEnabled(boolean scaleEnabled) { this.scaleEnabled = scaleEnabled; }
        public void setRotateEnabled(boolean rotateEnabled) { this.rotateEnabled = rotateEnabled; }
        public void setHideBottomControls(boolean hideBottomControls) { this.hideBottomControls = hideBottomControls; }
        public void setFreeStyleCropEnabled(boolean freeStyleCropEnabled) { this.freeStyleCropEnabled = freeStyleCropEnabled; }
        public void setDragFrameEnabled(boolean dragFrameEnabled) { this.dragFrameEnabled = dragFrameEnabled; }

        public boolean isFreeStyleCropEnabled() { return freeStyleCropEnabled; }
    }
}
