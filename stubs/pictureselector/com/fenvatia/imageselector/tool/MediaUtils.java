// Stand-in for the PictureSelector library (com.luck.picture.lib, whose copy the app renamed into its
// image selector module; the served io.github.lucksiege:pictureselector holds its own LocalMedia and
// config, not the module's): sizes of picked images and videos.
package com.fenvatia.imageselector.tool;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.fenvatia.imageselector.entity.LocalMedia;

import java.io.InputStream;

import mime.MimeTypeUtils;

public final class MediaUtils {
    /** An image this many times higher than wide is a long one (a value chosen here). */
    private static final int LONG_IMAGE_RATIO = 3;

    private MediaUtils() {
    }

    /** {width, height} of the image behind a content address; {0, 0} when unreadable. */
    public static int[] getImageSizeForUri(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return new int[]{0, 0};
        }
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(0, options.outWidth), Math.max(0, options.outHeight)};
    }

    public static int[] getVideoSizeForUri(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return videoSize(retriever);
        } catch (Exception e) {
            return new int[]{0, 0};
        } finally {
            release(retriever);
        }
    }

    public static int[] getVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return videoSize(retriever);
        } catch (Exception e) {
            return new int[]{0, 0};
        } finally {
            release(retriever);
        }
    }

    /** Fills in a picked item's missing width and height, for images and videos as asked; then runs onDone. */
    public static void adjustMediaSize(Context context, LocalMedia media, boolean images, boolean videos, Runnable onDone) {
        if (media.getWidth() == 0 || media.getHeight() == 0) {
            boolean content = MimeTypeUtils.isContent(media.getPath());
            int[] size = null;
            if (images && MimeTypeUtils.isImage(media.getMimeType())) {
                size = content ? getImageSizeForUri(context, Uri.parse(media.getPath())) : getImageSize(media.getPath());
            } else if (videos && MimeTypeUtils.isVideo(media.getMimeType())) {
                size = content ? getVideoSizeForUri(context, Uri.parse(media.getPath())) : getVideoSize(media.getPath());
            }
            if (size != null) {
                media.setWidth(size[0]);
                media.setHeight(size[1]);
            }
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    public static boolean isLongImage(LocalMedia media) {
        return media.getWidth() > 0 && media.getHeight() > media.getWidth() * LONG_IMAGE_RATIO;
    }

    /** {width, height}, swapped for a video turned a quarter. */
    private static int[] videoSize(MediaMetadataRetriever retriever) {
        int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        return rotation == 90 || rotation == 270 ? new int[]{height, width} : new int[]{width, height};
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
