package imagemodel;

/** Exif facts of a decoded image: the raw orientation tag and the rotation it stands for. */
public class ImageInfo {

    private final int exifOrientation;
    private final int exifDegrees;

    public ImageInfo(int exifOrientation, int exifDegrees) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    public int getExifDegrees() {
        return exifDegrees;
    }
}
