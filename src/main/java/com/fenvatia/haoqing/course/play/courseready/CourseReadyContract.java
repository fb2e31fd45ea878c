/*
 * Pairs the course-ready presenter with its view. The view starts work through prepareCourse,
 * startDownloading and confirmDownload. The presenter reports back through View2: it can show a
 * size prompt, progress codes or an error, call startReadyFunction with the resource path, or call
 * finish.
 */
package com.fenvatia.haoqing.course.play.courseready;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

@StabilityInferred(parameters = 1)
public final class CourseReadyContract {

    public interface Presenter extends BasePresenter2 {
        void prepareCourse(int fromType, @NonNull CourseInfoBean courseInfoBean);

        void startDownloading();

        void confirmDownload();

    }

    public interface View2 {

        @NonNull
        Context getContext();

        @NonNull
        String[] getSensorArray();

        @Nullable
        String getGardaNiaMac();

        boolean isActive();

        void showDownloadTip(long totalSize);

        void showProgressStatus(int status, int progress);

        void showErrorStatus(@NonNull String message);

        void startReadyFunction(@NonNull String path);

        void finish();
    }
}
