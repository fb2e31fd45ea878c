/*
 * Holds the settings of one player item: ids, step and course type, minutes, action counts, file,
 * remote and audio paths, a list of audio paths of type T, an image URL and a name. All of these
 * go through plain getters and setters with no checks or logic. Because the class is Serializable,
 * the list and its T elements must also be serializable for serialization to succeed.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.player;

import java.io.Serializable;
import java.util.List;

/**
 * T is used only as the element type of the audio path list.
 */
public class FenvatiaPlayerModel<T> implements Serializable, Cloneable {
   
    /**
     * Numbers default to 0, flags to false, and each text or list to null, so readers must handle
     * null paths until a setter has run.
     */
    private int mPlayerId = 0;
   
    private boolean isAudio = false;
   
    /**
     * mVideoActionCount and mVideoActionTotalCount are set independently, and nothing keeps the
     * count at or below the total.
     */
    private int mVideoActionCount = 0;
   
    private int stepType = 0;
   
    private int courseType = 0;
   
    private int courseMinute = 0;
   
    private int mVideoActionTotalCount = 0;
   
    private String mPlayerPath = null;
   
    private String mPlayerHttpPath = null;
   
    private String mAudioPlayerPath = null;
   
    /**
     * The setter stores this list by reference and the getter returns it as is, so later changes
     * by the caller show through here.
     */
    private List<T> mAudioPlayerPathArrays = null;
   
    /**
     * isNumberVoice and isAudio are separate flags; setting either one changes no path or other
     * field.
     */
    private boolean isNumberVoice = false;
    private String mCoursesImgUrl = null;
    private String mName = null;

    
    public String getAudioPlayerPath() {
        return mAudioPlayerPath;
    }

    
    public List<T> getAudioPlayerPathArrays() {
        return mAudioPlayerPathArrays;
    }

    public int getCourseMinute() {
        return courseMinute;
    }

    public int getCourseType() {
        return courseType;
    }

    
    public String getCoursesImgUrl() {
        return mCoursesImgUrl;
    }

    
    public String getName() {
        return mName;
    }

    
    public String getPlayerHttpPath() {
        return mPlayerHttpPath;
    }

    
    public int getPlayerId() {
        return mPlayerId;
    }

    
    public String getPlayerPath() {
        return mPlayerPath;
    }

    public int getStepType() {
        return stepType;
    }

    
    public int getVideoActionCount() {
        return mVideoActionCount;
    }

    
    public int getVideoActionTotalCount() {
        return mVideoActionTotalCount;
    }

    
    public boolean isAudio() {
        return isAudio;
    }

    public boolean isNumberVoice() {
        return isNumberVoice;
    }

    
    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    
    public void setAudioPlayerPath(String audioPlayerPath) {
        mAudioPlayerPath = audioPlayerPath;
    }

    
    /**
     * Accepts null, which restores the default state of having no audio list.
     */
    public void setAudioPlayerPathArrays(List<T> audioPlayerPathArrays) {
        mAudioPlayerPathArrays = audioPlayerPathArrays;
    }

    public void setCourseMinute(int courseMinute) {
        this.courseMinute = courseMinute;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    
    public void setCoursesImgUrl(String coursesImgUrl) {
        mCoursesImgUrl = coursesImgUrl;
    }

    
    public void setName(String name) {
        mName = name;
    }

    
    public void setNumberVoice(boolean numberVoice) {
        isNumberVoice = numberVoice;
    }

    
    public void setPlayerHttpPath(String playerHttpPath) {
        mPlayerHttpPath = playerHttpPath;
    }

    
    public void setPlayerId(int playerId) {
        mPlayerId = playerId;
    }

    
    public void setPlayerPath(String playerPath) {
        mPlayerPath = playerPath;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    
    public void setVideoActionCount(int videoActionCount) {
        mVideoActionCount = videoActionCount;
    }

    
    public void setVideoActionTotalCount(int videoActionTotalCount) {
        mVideoActionTotalCount = videoActionTotalCount;
    }
}
