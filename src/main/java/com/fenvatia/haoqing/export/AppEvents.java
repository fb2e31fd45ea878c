package com.fenvatia.haoqing.export;

import java.util.HashSet;
import java.util.Set;

/**
 * EventBus events the app's home, course and plan screens exchange. Each class is told apart by
 * its type alone; the values are those its posters give.
 */
public class AppEvents {

    /**
     * Posted when the AI chat page closes, with the ids of the home modules whose data it changed
     * (1 weight, 2 drink, 3 and 4 sport, 5 weight target, ...); each card reloads when its id is in
     * the set.
     */
    public static class AiRefreshEvent {
        private final HashSet<Integer> ids;

        public AiRefreshEvent(Set<Integer> ids) {
            this.ids = new HashSet<>(ids);
        }

        public HashSet<Integer> getIds() {
            return ids;
        }

        public HashSet<Integer> getModules() {
            return ids;
        }

        public HashSet<Integer> getRefreshTypes() {
            return ids;
        }

        public HashSet<Integer> getTypes() {
            return ids;
        }
    }

    /** The exercise home pager moved to the page at position. */
    public static class PageSelectedEvent {
        private final int position;

        public PageSelectedEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /** Asks the punch screen to show the tab with the given index. */
    public static class PunchTabEvent {
        private final int tab;

        public PunchTabEvent(int tab) {
            this.tab = tab;
        }

        public int getTab() {
            return tab;
        }
    }

    /** A special plan was saved. */
    public static class PlanUpdated {
        public static final int UPDATED = 1;

        private final int state;

        public PlanUpdated(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /** A training plan changed state (STATE_START when one begins). */
    public static class TrainStateEvent {
        public static final int STATE_START = 1;

        private final int state;

        public TrainStateEvent(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /** A training plan's status changed; TYPE_FINISH when it ended. */
    public static class TrainStatusEvent {
        public static final int TYPE_FINISH = 2;

        private final int type;

        public TrainStatusEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The training status shown on the home list changed. */
    public static class TrainStatusChangedEvent {
        private final int type;

        public TrainStatusChangedEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Posted sticky after a course ends, with the user's train course id, to ask for feedback. */
    public static class CourseFeedbackEvent {
        private final int userTrainCourseId;

        public CourseFeedbackEvent(int userTrainCourseId) {
            this.userTrainCourseId = userTrainCourseId;
        }

        public int getUserTrainCourseId() {
            return userTrainCourseId;
        }
    }

    /** The sport plan's state changed; the course card reloads. */
    public static class SportPlanStateEvent {
    }

    /** A course was played to its end. */
    public static class TrainComplete {
    }

    /** A course report was saved. */
    public static class CourseReportSuccessEvent {
    }
}
