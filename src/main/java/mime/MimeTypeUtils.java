package mime;

/**
 * Media kinds the image selector can open, and path checks for picked media.
 */
public final class MimeTypeUtils {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private MimeTypeUtils() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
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
