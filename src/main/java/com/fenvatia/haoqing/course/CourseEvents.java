package com.fenvatia.haoqing.course;

import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * EventBus events of the course screens: collecting, the player's volumes and errors, leaving a
 * course, the course list filters, and the quit dialog.
 */
public final class CourseEvents {

    private CourseEvents() {
    }

    /** A course was collected or uncollected. */
    public static class CollectChange {
    }

    /** A course was trained to the end. */
    public static class TrainCompleteEvent {
    }

    /** Asks open course quit dialogs to close. */
    public static class DismissDialogEvent {
    }

    /** Base of the volume settings, 0..100. */
    public static class VolumeEvent {
        private final int volume;

        public VolumeEvent(int volume) {
            this.volume = volume;
        }

        public int getVolume() {
            return volume;
        }
    }

    public static class CourseBgmVolumeEvent extends VolumeEvent {
        public CourseBgmVolumeEvent(int volume) {
            super(volume);
        }
    }

    public static class CourseNumVolumeEvent extends VolumeEvent {
        public CourseNumVolumeEvent(int volume) {
            super(volume);
        }
    }

    public static class CourseTipVolumeEvent extends VolumeEvent {
        public CourseTipVolumeEvent(int volume) {
            super(volume);
        }
    }

    /** The course player failed; type is the ExoPlaybackException type. */
    public static class PlayerErrorEvent {
        private final boolean audio;
        private final int type;

        public PlayerErrorEvent(boolean audio, int type) {
            this.audio = audio;
            this.type = type;
        }

        public boolean isAudio() {
            return audio;
        }

        public int getType() {
            return type;
        }
    }

    /** A course was left before its end. */
    public static class CourseExitEvent {
        private final String courseNo;
        private final int duration;
        private final String nextAction;
        private final int exitCode;
        private final int planId;
        private final int courseType;

        public CourseExitEvent(String courseNo, int duration, String nextAction, int exitCode, int planId, int courseType) {
            this.courseNo = courseNo;
            this.duration = duration;
            this.nextAction = nextAction;
            this.exitCode = exitCode;
            this.planId = planId;
            this.courseType = courseType;
        }

        public String getCourseNo() {
            return courseNo;
        }

        public int getDuration() {
            return duration;
        }

        public String getNextAction() {
            return nextAction;
        }

        public int getExitCode() {
            return exitCode;
        }

        public int getPlanId() {
            return planId;
        }

        public int getCourseType() {
            return courseType;
        }
    }

    /** The course list filter was cleared. */
    public static class ClearScreenEvent {
    }

    public static class ClearLesmillsScreenEvent {
    }

    /** The course list filter changed to these tags. */
    public static class ScreenChangeEvent {
        private final List<CourseScreenAdapter.SelectTagBean> selectTags;

        public ScreenChangeEvent(List<CourseScreenAdapter.SelectTagBean> selectTags) {
            this.selectTags = selectTags != null ? selectTags : new ArrayList<>();
        }

        public List<CourseScreenAdapter.SelectTagBean> getSelectTags() {
            return selectTags;
        }
    }

    public static class LesmillsScreenChangeEvent extends ScreenChangeEvent {
        public LesmillsScreenChangeEvent(List<CourseScreenAdapter.SelectTagBean> selectTags) {
            super(selectTags);
        }
    }
}
