package app.common2;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;

/**
 * Told by the course player when the course and its actions start, pause, resume, rest and end
 * (the rope course screen follows the playback with it).
 */
public interface CoursePlayListener {

    void startPlayCourse();

    void endPlayCourse();

    /** The user left the course before its end. */
    void exitPlay();

    void prePlayAction(CourseActionBean courseAction);

    void startPlayAction(CourseActionBean courseAction);

    void pausePlayAction(CourseActionBean courseAction);

    void resumePlayAction(CourseActionBean courseAction);

    void endPlayAction(CourseActionBean courseAction);

    /** A rest between actions began; restTime as the player reports it. */
    void restPlayAction(long restTime);
}
