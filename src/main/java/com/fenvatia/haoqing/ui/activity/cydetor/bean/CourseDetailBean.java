package com.fenvatia.haoqing.ui.activity.cydetor.bean;

import java.io.Serializable;

/**
 * Detail of a plan course (getCourseDetail): its steps, their actions and each action's voice
 * clips. Only the voice clips are read so far.
 */
public class CourseDetailBean implements Serializable {

    public static class CourseStepsList implements Serializable {

        public static class CourseStepsActionsListBean implements Serializable {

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
