/*
 * Holds a mutable snapshot of a course's current and next actions, a tip text and a timestamp.
 * Each is exposed through plain getters and setters with no validation.
 */
package playback;

import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean;

public class CourseActionState {
    public CourseActionBean currentAction;
    public CourseActionBean nextAction;

    /**
     * Read and written by getTip and setTip; like the action fields it stays null until set.
     */
    public String Tip;

    /**
     * 时间戳
     */
    public long timestamp;

    public CourseActionBean getCurrentAction() {
        return currentAction;
    }

    public CourseActionBean getNextAction() {
        return nextAction;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTip() {
        return Tip;
    }

    public void setCurrentAction(CourseActionBean currentAction) {
        this.currentAction = currentAction;
    }

    public void setNextAction(CourseActionBean nextAction) {
        this.nextAction = nextAction;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTip(String tip) {
        this.Tip = tip;
    }
}
