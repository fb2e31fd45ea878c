package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a plan course (getCourseDetail): its steps, their actions and each action's voice
 * clips. The older course player (cydetor.exercise.ExerciseVideoActivity) reads the course's id,
 * length (s), fat burning and steps, and each action's id (1: a rest), count, video, picture and
 * voice; the player sets the seconds exercised.
 */
public class CourseDetailBean implements Serializable {

    private int id;
    private int duration;
    private int fatBurning;
    private int exerciseTime;
    private List<CourseStepsList> courseStepsList;

    public int getId() {
        return id;
    }

    public int getDuration() {
        return duration;
    }

    public int getFatBurning() {
        return fatBurning;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public List<CourseStepsList> getCourseStepsList() {
        return courseStepsList;
    }

    public static class CourseStepsList implements Serializable {

        private List<CourseStepsActionsListBean> courseStepsActionsList;

        public List<CourseStepsActionsListBean> getCourseStepsActionsList() {
            return courseStepsActionsList;
        }

        /** An action of a step; actionId 1 is a rest of quantity seconds. unit 1: counted in repetitions. */
        public static class CourseStepsActionsListBean implements Serializable {

            private int actionId;
            private int quantity;
            private int count;
            private int unit;
            private String name;
            private String videoUrl;
            private long videoTime;
            private String imgUrl;
            private String voiceUrl;
            private List<ActionVoiceListBean> actionVoiceList;

            public int getActionId() {
                return actionId;
            }

            public int getQuantity() {
                return quantity;
            }

            /** The repetitions one play of the video shows. */
            public int getCount() {
                return count;
            }

            public int getUnit() {
                return unit;
            }

            public String getName() {
                return name;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            /** The video's ms. */
            public long getVideoTime() {
                return videoTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public List<ActionVoiceListBean> getActionVoiceList() {
                return actionVoiceList;
            }

            /** A voice clip of an action: the url of its audio and the position it plays at. */
            public static class ActionVoiceListBean implements Serializable {
                private int position;
                private String url;

                public int getPosition() {
                    return position;
                }

                public void setPosition(int position) {
                    this.position = position;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
