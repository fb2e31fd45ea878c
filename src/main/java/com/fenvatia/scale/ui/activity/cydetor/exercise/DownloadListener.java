/*
 * Turns CourseDownloadManager callbacks into updates of the presenter's start button, progress bar
 * and state, reaching the presenter through the DownloadSubscriber that created it. Every callback
 * except onStart returns early once the view is destroyed. Completion goes through
 * onDownloadFinished, except that after a zip error it first runs checkMissingFiles and lets
 * ZipCompleteObserver finish on the main thread. zipError carries state across calls: status 6 or
 * 7 sets it, and the next completion reads and clears it.
 */
package com.fenvatia.scale.ui.activity.cydetor.exercise;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.fenvatia.scale.R;
import logging.Logger;
import com.fenvatia.scale.ui.activity.cydetor.download.CourseDownloadListener;
import com.fenvatia.scale.ui.activity.cydetor.download.FileInfo;
import com.fenvatia.scale.ui.activity.cydetor.TrainApi;
import com.fenvatia.scale.ui.activity.cydetor.storage.CourseFileUtil;
import toast.ToastUtil;

import java.io.File;

class DownloadListener implements CourseDownloadListener {
    /**
     * Source of the presenter and of this run's autoConfirm flag.
     */
    final DownloadSubscriber subscriber;

    DownloadListener(DownloadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Shows progress as a whole percentage, e.g. 300 of 1200 gives 25 and the label "25%". Label
     * and progressText change only while downSize is below totalSize, so they keep the last value
     * at the end; the bar is set on every call and stays at 0 when totalSize is not positive.
     */
    @Override
    public void onDownloadProgress(int totalSize, int downSize) {
        if (subscriber.presenter.view.getDestroy()) return;
        Logger.log("wenny", " onDownloadProgress totalSize = " + totalSize);
        if (totalSize > downSize) {
            int downloadProgress = (int) ((downSize / (float) totalSize) * 100);
            subscriber.presenter.progressText = String.valueOf(downloadProgress) + "%";
            String value = String.format(subscriber.presenter.context.getString(R.string.course_downloading), subscriber.presenter.progressText);
            subscriber.presenter.view.getStartExerciseTv().setText(value);
        }
        subscriber.presenter.view.getStartExerciseIv().setVisibility(View.VISIBLE);
        if (totalSize <= 0) {
            subscriber.presenter.view.getProgressView().setProgress(0);
        } else {
            subscriber.presenter.view.getProgressView().setProgress((int) (downSize / (float) totalSize * 100));
        }
    }

    @Override
    public void onStart() {
        Logger.log("wenny", " onStart onStart = ");
    }

    @Override
    public void onDownloadStatus(BaseDownloadTask baseDownloadTask, int status) {

        if (subscriber.presenter.view.getDestroy()) return;
        Logger.log("wenny", " onDownloadStatus status = " + status);

        switch (status) {
            case 0://开始下载
                // Switches to the downloading look: pause icon, visible progress bar and no layout
                // background.
                subscriber.presenter.view.getStartExerciseIv().setVisibility(View.VISIBLE);
                subscriber.presenter.view.getStartExerciseIv().setImageResource(R.drawable.watch_plan_download_suspend);
                subscriber.presenter.view.getStartExerciseTv().setBackgroundColor(0);
                subscriber.presenter.view.getProgressView().setVisibility(View.VISIBLE);
                subscriber.presenter.view.getStartExerciseLayout().setBackground(null);
                break;
            case 1://下载完成
                // After a zip error the folder may be incomplete; when fileUrlMap has entries and
                // the folder exists, missing files are fetched before finishing, otherwise the
                // download finishes as is.
                if (subscriber.presenter.zipError) {
                    subscriber.presenter.zipError = false;
                    Logger.print("owen", "FILE_DOWNLOAD_STATUS_COMPLETE iszip error! ");
                    // Same folder name rule as checkMissingFiles: the URL text between the last
                    // slash and the last dot.
                    File unzipFile = CourseFileUtil.getUnzipDir(baseDownloadTask.getUrl().substring(baseDownloadTask.getUrl().lastIndexOf("/") + 1, baseDownloadTask.getUrl().lastIndexOf(".")));
                    if (subscriber.presenter.fileUrlMap != null && subscriber.presenter.fileUrlMap.size() > 0 && unzipFile != null && unzipFile.isDirectory()) {
                        subscriber.presenter.checkMissingFiles(baseDownloadTask.getUrl()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ZipCompleteObserver(this));
                    } else {
                        Logger.print("owen15", "onComplete\u3002tttttttttttt\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
                        subscriber.presenter.onDownloadFinished();
                    }
                } else {
                    Logger.print("owen15", "onComplete normal\u3002-------------");
                    subscriber.presenter.onDownloadFinished();
                }
                break;
            case 2://暂停下载
                // The pause label reuses progressText, so it shows the last percentage reached.
                String downloadProgress = String.format(subscriber.presenter.context.getString(R.string.course_pause), subscriber.presenter.progressText);
                subscriber.presenter.view.getStartExerciseIv().setVisibility(View.VISIBLE);
                subscriber.presenter.view.getStartExerciseTv().setText(downloadProgress);
                subscriber.presenter.view.getStartExerciseIv().setImageResource(R.drawable.watch_plan_download_play);
                break;
            case 3://下载失败
                // Restores the start-download button and hides progress so the user can retry.
                ToastUtil.show(R.string.noNetwork, subscriber.presenter.context);
                subscriber.presenter.view.getStartExerciseTv().setClickable(true);
                subscriber.presenter.view.getStartExerciseIv().setVisibility(View.GONE);
                subscriber.presenter.view.getStartExerciseTv().setText(R.string.course_start_download);
                subscriber.presenter.view.getProgressView().setVisibility(View.GONE);
                subscriber.presenter.view.getStartExerciseLayout().setBackground(ContextCompat.getDrawable(subscriber.presenter.context, R.drawable.skin_shape_new_theme_blue_25));
                break;
            case 6: //压缩文件解压失败
                // Set before reporting so the next completion checks for missing files; the report
                // result is only logged.
                subscriber.presenter.zipError = true;
                new TrainApi().reportDownloadError(subscriber.presenter.courseDetail.getId(), "zip error", 1)
                        .subscribe(new ZipErrorLogObserver(this));
                break;
            case 7://上报出错的下载地址
                // The failing task's URL goes with this report.
                subscriber.presenter.zipError = true;
                new TrainApi().reportDownloadError(subscriber.presenter.courseDetail.getId(), baseDownloadTask.getUrl(), 100)
                        .subscribe(new ZipErrorReportObserver(this));
                break;
        }
    }

    /**
     * Status 0 hides the icon and, with autoStart, opens the video at once. Status 1 shows the
     * start-download label unless a resumed download is under way, and asks for confirmation with
     * the course size when this run was not auto-confirmed. Other statuses are ignored.
     */
    @Override
    public void onFileStatus(FileInfo fileInfo, int status) {
        if (subscriber.presenter.view.getDestroy()) return;
        Logger.log("wenny", " onFileStatus status = " + status);

        switch (status) {
            case 0:
                subscriber.presenter.view.getStartExerciseIv().setVisibility(View.GONE);
                if (subscriber.presenter.autoStart) {
                    subscriber.presenter.openExerciseVideo(subscriber.presenter.courseDetail);
                }
                break;
            case 1:
                if (!subscriber.presenter.isDownloading) {
                    subscriber.presenter.view.getStartExerciseIv().setVisibility(View.GONE);
                    subscriber.presenter.view.getStartExerciseTv().setText(R.string.course_start_download);
                }
                if (!subscriber.autoConfirm) {
                    subscriber.presenter.showDownloadFlowDialog(subscriber.presenter.courseDetail.getSize());
                }
                break;
        }
    }
}
