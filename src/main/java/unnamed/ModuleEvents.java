package unnamed;

/**
 * EventBus events that modules send to the old main page. Plain holders.
 */
public class ModuleEvents {

    /** Open the article of this course. */
    public static class CourseSelectedEvent {
        private final int courseId;

        public CourseSelectedEvent(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseId() {
            return courseId;
        }
    }

    /** Open this activity link. */
    public static class RunModelActivityEvent {
        public final String link;

        public RunModelActivityEvent(String link) {
            this.link = link;
        }

        public String getLink() {
            return link;
        }
    }

    /** Open this course. */
    public static class RunModelCourseEvent {
        public final int courseId;

        public RunModelCourseEvent(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseId() {
            return courseId;
        }
    }

    /** A popup's button with this link was clicked. */
    public static class SensorPopupDialogClickEvent {
        public final String link;

        public SensorPopupDialogClickEvent(String link) {
            this.link = link;
        }

        public String getLink() {
            return link;
        }
    }

    /** A visitor reached a page that needs login. */
    public static class VisitorInterceptLoginEvent {
    }

    /** A points action of this type (1, 5 ...) in the mall is to be reported. */
    public static class YouzanIntegralReportEvent {
        public final int type;

        public YouzanIntegralReportEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
