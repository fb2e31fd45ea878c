/*
 * Declares the course module's operations: checks for sport risk, permission, status and download
 * state returned as RxJava Observables, and course fetching wrapped in HttpResponse. It also
 * covers starting, pausing and releasing a course, and background-music playback with progress
 * reporting. The nested Companion holds one shared INSTANCE, exposed as DEFAULT.
 */
package course.router;

import io.reactivex.Observable;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import course.listener.DownloadProgressListener;
import course.listener.DownloadListener;

/**
 * Info: Course Module
 */
public interface CourseService {

    /**
     * As an interface field, DEFAULT is implicitly public static final and always refers to the
     * same Companion.INSTANCE object, which declares no behavior of its own.
     */
    @NonNull
    Companion DEFAULT = Companion.INSTANCE;

    @NonNull
    Observable<Boolean> checkSportRiskStatus();

    @NonNull
    Observable<Boolean> checkPermission(int trainType);

    @NonNull
    Observable<Integer> getStatus();

    void startCourse(@NonNull Context context,@NonNull DownloadListener mTrainType,@Nullable CourseInfoBean courseInfo);

    int getProgress();

    void release();

    void playBgm(@NonNull CourseNewBgmInfoBean bgm, @Nullable DownloadProgressListener listener);

    void initPlayer(@Nullable Context context);

    void showDialog(@NonNull FragmentActivity activity, @Nullable String title);

    boolean canStart(@NonNull CourseInfoBean courseInfoBean);

    @NonNull Observable<HttpResponse<CourseInfoBean>> fetchCourse(@NonNull String code, float   latitude, @Nullable Integer type);

    void pause();

    boolean isBgmDownloaded(@NonNull CourseNewBgmInfoBean bgm);

    @NonNull
    Observable<Boolean> checkDownloadStatus();

    final class Companion{

        public static final Companion INSTANCE = new Companion();
    }

}
