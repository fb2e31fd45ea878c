// Stand-in for the photo picker library the app renamed (com.dormetia.photopicker; not served): a picked picture and its compressed copy.
package com.dormetia.photopicker.compress;

public class TImage {
    /** Where the picture came from. */
    public enum FromType {
        CAMERA, OTHER
    }

    private final String originalPath;
    private final FromType fromType;
    private String compressPath;
    private boolean cropped;
    private boolean compressed;

    private TImage(String originalPath, FromType fromType) {
        this.originalPath = originalPath;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public FromType getFromType() {
        return fromType;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCropped() {
        return cropped;
    }

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
