package com.fenvatia.scale.ui.activity.cydetor.player;

import java.io.Serializable;
import java.util.List;

/**
 * player pojo model
 */
public class FenvatiaPlayerModel<T> implements Serializable, Cloneable {
    /**
     * Fields start at zero, false or null, and no setter validates its input. Callers must
     * null-check the paths, name and audio list before use.
     */
    private int mPlayerId = 0;// video id
    /**
     * True selects audio playback; false selects video.
     */
    private boolean isAudio = false;//play video or audio if isAudio is true
    /**
     * Nothing here keeps this count within mVideoActionTotalCount; both are set independently.
     */
    private int mVideoActionCount = 0;//重复次数
    private int stepType = 0;       //配置类型
    private int courseType = 0;
    private int courseMinute = 0;   //课程时间
    private int mVideoActionTotalCount = 0;//总动作数
    /**
     * The local path and mPlayerHttpPath are stored separately, and setting one never updates the
     * other.
     */
    private String mPlayerPath = null;
    private String mPlayerHttpPath = null;
    private String mAudioPlayerPath = null;
    /**
     * The element type is left to the caller. Because the model is Serializable, serializing it
     * only succeeds if this list and its elements are serializable too.
     */
    private List<T> mAudioPlayerPathArrays = null;
    private boolean isNumberVoice = false;
    private String mCoursesImgUrl = null;
    private String mName = null;   //配置名称

    /**
     * the mPlayerId
     *
     * @return current mPlayerId
     */
    public int getPlayerId() {
        return mPlayerId;
    }

    /**
     * @param pPlayerId the mPlayerId to set
     */
    public void setPlayerId(int pPlayerId) {
        this.mPlayerId = pPlayerId;
    }

    /**
     * @return current playerPath
     */
    public String getPlayerPath() {
        return mPlayerPath;
    }

    /**
     * @param pPlayerPath the PlayerPath to set
     */
    public void setPlayerPath(String pPlayerPath) {
        this.mPlayerPath = pPlayerPath;
    }

    /**
     * Returns the stored list itself, so changes made through the result are seen by this model.
     */
    public List<T> getAudioPlayerPathArrays() {
        return mAudioPlayerPathArrays;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setAudioPlayerPathArrays(List<T> audioPlayerPathArrays) {
        this.mAudioPlayerPathArrays = audioPlayerPathArrays;
    }

    public String getAudioPlayerPath() {
        return mAudioPlayerPath;
    }

    public void setAudioPlayerPath(String pAudioPlayerPath) {
        this.mAudioPlayerPath = pAudioPlayerPath;
    }

    /**
     * @return the mVideoActionCount
     */
    public int getVideoActionCount() {
        return mVideoActionCount;
    }

    /**
     * @param mVideoActionCount the mVideoActionCount to set
     */
    public void setVideoActionCount(int mVideoActionCount) {
        this.mVideoActionCount = mVideoActionCount;
    }

    public int getVideoActionTotalCount() {
        return mVideoActionTotalCount;
    }

    public void setVideoActionTotalCount(int mVideoActionTotalCount) {
        this.mVideoActionTotalCount = mVideoActionTotalCount;
    }

    /**
     * whether the player should play video or audio
     *
     * @return true if the player plays audio, false for video
     */
    public boolean isAudio() {
        return isAudio;
    }

    /**
     * @param pIsAudio is play video or audio
     */
    public void setAudio(boolean pIsAudio) {
        this.isAudio = pIsAudio;
    }

    public boolean isNumberVoice() {
        return isNumberVoice;
    }

    public void setNumberVoice(boolean numberVoice) {
        isNumberVoice = numberVoice;
    }

    public int getStepType() {
        return stepType;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getCoursesImgUrl() {
        return mCoursesImgUrl;
    }

    public void setCoursesImgUrl(String coursesImgUrl) {
        mCoursesImgUrl = coursesImgUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getCourseMinute() {
        return courseMinute;
    }

    public void setCourseMinute(int courseMinute) {
        this.courseMinute = courseMinute;
    }

    public String getPlayerHttpPath() {
        return mPlayerHttpPath;
    }

    public void setPlayerHttpPath(String pPlayerHttpPath) {
        this.mPlayerHttpPath = pPlayerHttpPath;
    }

}
