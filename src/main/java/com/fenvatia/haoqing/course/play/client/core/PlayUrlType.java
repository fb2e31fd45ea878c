package com.fenvatia.haoqing.course.play.client.core;

/** Whether a course play source or channel plays audio clips or video. */
public enum PlayUrlType {
    TYPE_AUDIO,
    TYPE_VIDEO
}
