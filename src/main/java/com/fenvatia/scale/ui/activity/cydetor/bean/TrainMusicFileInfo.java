/*
 * Describes one downloadable file: a download address, an MD5 string, a local path, a size, and
 * two string sets named for video and audio entries. Getters and setters only store and return
 * references, so the sets are shared with callers and may be null.
 */
package com.fenvatia.scale.ui.activity.cydetor.bean;

import java.io.Serializable;
import java.util.Set;

public class TrainMusicFileInfo implements Serializable {


    private Set<String> videoSet;
    private Set<String> audioSet;
    private String md5;
    private String downUrl;
    private String fileLocalPath;
    /**
     * size is an int, so it cannot hold a value above 2,147,483,647.
     */
    private int size;

    public Set<String> getAudioSet() {
        return audioSet;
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

    public int getSize() {
        return size;
    }

    public Set<String> getVideoSet() {
        return videoSet;
    }

    public void setAudioSet(Set<String> audioSet) {
        this.audioSet = audioSet;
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

    public void setSize(int size) {
        this.size = size;
    }

    public void setVideoSet(Set<String> videoSet) {
        this.videoSet = videoSet;
    }
}
