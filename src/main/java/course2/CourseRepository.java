package course2;

import ac0.z_2;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseRecordBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseBean;
import com.fenvatia.haoqing.ui.activity.cydetor.bean.CourseEveryDayBean;

import annotations2.k;
import annotations2.l_2;

public interface CourseRepository {
    /**
     * Interface fields are implicitly public static final, so this reference is fixed once Holder
     * is initialized.
     */
    @k
    Holder instance = Holder.instance;

    @k
    z_2<Boolean> queryCourses(int userId, int bodyType, int trainingPointId, int trainingComponentId, int trainingCourseId, int trainingCoursePlanId);

    @k
    z_2<Boolean> queryCourseByName(int userId, @k String trainingBodyType, int trainingPointId);

    @l_2
    CourseEveryDayBean getEveryDayCourse();

    void setEveryDayCourse(@l_2 CourseEveryDayBean courseEveryDayBean);

    @l_2
    CourseBean getCurrentCourse();

    boolean isCourseDone();

    boolean isCourseOpen();

    boolean isCourseLocked();

    boolean isCourseStarted();

    void saveCourseRecord(@k CourseRecordBean course, int second, @l_2 Float weight);

    void clearCourses();

    void reset();

    /**
     * Holder declares nothing besides its own instance, so CourseRepository.instance offers none
     * of the repository methods.
     */
    final class Holder {
        public static final Holder instance = new Holder();
    }
}
