package course.listener;

import com.fenvatia.haoqing.ui.activity.cydetor.TrainMusicFileInfo;

/**
 * Follows one course download of CourseDownloadManager2: its state, byte progress, failure code
 * and the finished, checked and unpacked files.
 */
public interface DownloadListener {
    void onStateChanged(int state);

    void onProgress(int totalBytes, int soFarBytes);

    void onError(int code);

    void onComplete(TrainMusicFileInfo fileInfo);
}
