package oss.upload;

/**
 * One file of a GPS batch upload: its bucket, local file, object key (the uploaded text, which
 * callers match their records by) and, once uploaded, the URL the server gave it.
 */
public class OssUploadResult2 {
    private String bucketName;
    private String fileName;
    private String objectKey;
    private String imageUrl;

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getKey() {
        return objectKey;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return imageUrl;
    }
}
