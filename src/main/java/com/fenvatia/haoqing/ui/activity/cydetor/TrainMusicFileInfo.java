/*
 * Describes one downloadable media file for a course as a serializable value. It holds the
 * download address, size, local path and checksum, the number and name of the course it belongs
 * to, and two sets of string entries, one for audio and one for video. The accessors store and
 * return values without checks or copies.
 */
package com.fenvatia.haoqing.ui.activity.cydetor;

import java.io.Serializable;
import java.util.Set;

/**
 * The sets are kept as the references passed in, so editing a set after setAudioSet or
 * setVideoSet, or through the getters, changes this object.
 */
public class TrainMusicFileInfo implements Serializable {
    private String downUrl;
    /**
     * Held as a long, so sizes beyond the int limit of 2147483647 still fit; this class fixes no
     * unit for the value.
     */
    private long size;
    private String fileLocalPath;
    private String md5;
    private String courseNo;
    private String courseName;
    private Set<String> audioSet;
    private Set<String> videoSet;

    public Set<String> getAudioSet() {
        return audioSet;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getMd5() {
        return md5;
    }

    public long getSize() {
        return size;
    }

    public Set<String> getVideoSet() {
        return videoSet;
    }

    public void setAudioSet(Set<String> audioSet) {
        this.audioSet = audioSet;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVideoSet(Set<String> videoSet) {
        this.videoSet = videoSet;
    }
}
