package skinfile;

/**
 * A skin package to download or use: its download URL, expected MD5 (the local file is named
 * after it), local path, skin id, the skin's JSON description and its size.
 */
public class SkinFileInfo {
    private String md5;
    private String downloadUrl;
    private String filePath;
    private int skinId;
    private String skinJson;
    private int fileSize;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getSkinId() {
        return skinId;
    }

    public void setSkinId(int skinId) {
        this.skinId = skinId;
    }

    public String getSkinJson() {
        return skinJson;
    }

    public void setSkinJson(String skinJson) {
        this.skinJson = skinJson;
    }

    /** Size in bytes, 0 when unknown. */
    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return "SkinFileInfo{skinId=" + skinId + ", md5=" + md5 + ", filePath=" + filePath + "}";
    }
}
