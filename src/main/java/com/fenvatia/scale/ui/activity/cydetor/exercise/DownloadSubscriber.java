/*
 * Receives the course's download URL from startDownload and starts CourseDownloadManager for it.
 * onNext wraps the URL and the course size as the only file, counts the media files through
 * collectDownloadUrls, which also rebuilds fileUrlMap for later missing-file checks, and registers
 * a DownloadListener bound to this subscriber. Errors are only logged.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import logging.Logger;
import com.fenvatia.scale.ui.activity.cydetor.download.CourseDownloadManager;
import com.fenvatia.scale.ui.activity.cydetor.download.FileInfo;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class DownloadSubscriber extends DisposableObserver<String> {
    final CoursesExercisePresenter presenter;
    /**
     * The course steps, passed as is to collectDownloadUrls.
     */
    final List courseStepsList;
    /**
     * When false, the listener shows the size confirmation dialog.
     */
    final boolean autoConfirm;

    DownloadSubscriber(CoursesExercisePresenter presenter, List courseStepsList, boolean autoConfirm) {
        this.presenter = presenter;
        this.courseStepsList = courseStepsList;
        this.autoConfirm = autoConfirm;
    }

    @Override
    public void onNext(String url) {
        List<FileInfo> urlList = new ArrayList<>();
        FileInfo fileInfo = new FileInfo();
        fileInfo.setUrl(url);
        fileInfo.setSize(presenter.courseDetail.getSize());
        urlList.add(fileInfo);
        int downloadCount = presenter.collectDownloadUrls(courseStepsList);
        CourseDownloadManager.getInstance().with(presenter.context)
                .setListener(new DownloadListener(this)) // 注册下载监听
                .setDownloadCount(downloadCount) // download count
                .setFiles(urlList) // 文件列表
                .start(autoConfirm);
    }

    @Override
    public void onError(Throwable e) {
        Logger.print(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
