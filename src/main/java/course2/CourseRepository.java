/*
 * Contract for a course store. The two query methods return Observables of Boolean, while the
 * other members read or change course state synchronously: the every-day course, the current
 * course and its done, open, locked and started flags. A course record is saved with a second
 * count and an optional weight. The constant instance exposes the nested, memberless Holder.
 */
package course2;

import io.reactivex.Observable;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CourseRepository {
    @NotNull
    Holder instance = Holder.instance;

    @NotNull
    Observable<Boolean> queryCourses(int userId, int bodyType, int trainingPointId, int trainingComponentId, int trainingCourseId, int trainingCoursePlanId);

    @NotNull
    Observable<Boolean> queryCourseByName(int userId, @NotNull String trainingBodyType, int trainingPointId);

    @Nullable
    CourseEveryDayBean getEveryDayCourse();

    void setEveryDayCourse(@Nullable CourseEveryDayBean courseEveryDayBean);

    @Nullable
    CourseBean getCurrentCourse();

    boolean isCourseDone();

    boolean isCourseOpen();

    boolean isCourseLocked();

    boolean isCourseStarted();

    void saveCourseRecord(@NotNull CourseRecordBean course, int second, @Nullable Float weight);

    void clearCourses();

    void reset();

    final class Holder {
        public static final Holder instance = new Holder();
    }
}
