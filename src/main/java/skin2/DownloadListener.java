package skin2;

import skinfile.SkinFileInfo;

/** Events of a skin package download. */
public interface DownloadListener {
    /** Bytes so far of the total; the total comes first. */
    void onProgress(int totalSize, int currentSize);

    /** The downloader's status code changed. */
    void onLoadStatusChange(int status);

    /** The file is downloaded and its MD5 checked. */
    void onComplete(SkinFileInfo fileInfo);

    void onError(int errorCode);
}
