package mime;

import android.content.Context;

import com.fenvatia.scale.R;

/**
 * Media kinds the image selector can open, and path checks for picked media.
 */
public final class MimeTypeUtils {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private MimeTypeUtils() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** Whether the path is a content:// address. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }

    /** Whether the media is a GIF, by its MIME type or else its path's extension. */
    public static boolean isGif(String mimeType, String path) {
        return "image/gif".equalsIgnoreCase(mimeType) || (path != null && path.toLowerCase().endsWith(".gif"));
    }

    /** The tip shown when a picked file is gone, by the kind of media. */
    public static String getFileMissingTip(Context context, String mimeType) {
        if (isVideo(mimeType)) {
            return context.getString(R.string.picture_video_error);
        }
        if (isAudio(mimeType)) {
            return context.getString(R.string.picture_audio_error);
        }
        return context.getString(R.string.picture_error);
    }

    /** The MIME filter of a media kind, as a picker intent takes it. */
    public static String toMimeFilter(int type) {
        switch (type) {
            case TYPE_IMAGE:
                return "image/*";
            case TYPE_VIDEO:
                return "video/*";
            default:
                return "*/*";
        }
    }

    /** Whether the path is a web address rather than a local file. */
    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
