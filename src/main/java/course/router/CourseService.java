package course.router;

import reactive.Observable2;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean;
import com.fenvatia.haoqing.ui.activity.course.bgm.CourseNewBgmInfoBean;

import annotations2.NonNull2;
import annotations2.Nullable2;
import coursecommon.DownloadProgressListener;
import coursecommon.TrainType;

/**
 * Info: Course Module
 */
public interface CourseService {

    /**
     * Shared single instance of the nested Companion class, which has no other members.
     */
    @NonNull2
    Companion DEFAULT = Companion.INSTANCE;

    @NonNull2
    Observable2<Boolean> checkSportRiskStatus();

    @NonNull2
    Observable2<Boolean> checkPermission(int trainType);

    @NonNull2
    Observable2<Integer> getStatus();

    /**
     * courseInfo may be null; context and train type may not.
     */
    void startCourse(@NonNull2 Context context,@NonNull2 TrainType mTrainType,@Nullable2 CourseInfoBean courseInfo);

    int getProgress();

    void release();

    /**
     * The progress listener is optional.
     */
    void playBgm(@NonNull2 CourseNewBgmInfoBean bgm, @Nullable2 DownloadProgressListener listener);

    /**
     * Accepts a null context.
     */
    void initPlayer(@Nullable2 Context context);

    void showDialog(@NonNull2 FragmentActivity activity, @Nullable2 String title);

    boolean canStart(@NonNull2 CourseInfoBean courseInfoBean);

    /**
     * type is optional and may be null; code must not be.
     */
    @NonNull2 Observable2<HttpResponse<CourseInfoBean>> fetchCourse(@NonNull2 String code, float   latitude, @Nullable2 Integer type);

    void pause();

    boolean isBgmDownloaded(@NonNull2 CourseNewBgmInfoBean bgm);

    @NonNull2
    Observable2<Boolean> checkDownloadStatus();

    final class Companion{

        public static final Companion INSTANCE = new Companion();
    }

}
