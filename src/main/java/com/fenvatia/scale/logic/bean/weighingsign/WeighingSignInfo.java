package com.fenvatia.scale.logic.bean.weighingsign;

import java.io.Serializable;

/**
 * The weighing check-in settings of a user as the server hands them out (older version, written
 * from its callers, the weighing sign screens): the last check-in time (seconds), the upload
 * switch, the ratio of users beaten, the sign type (0 to 2, the index the setting screens use),
 * the privacy state and the compare switch. WeighingSignFragment copies them into
 * WeighingSignSettings.
 */
public class WeighingSignInfo implements Serializable {

    private int userId;
    private int lastCreateTime;
    private boolean uploadFlag;
    private float winRatio;
    private int signType;
    private int privacy;
    private boolean pkFlag;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLastCreateTime() {
        return lastCreateTime;
    }

    public void setLastCreateTime(int lastCreateTime) {
        this.lastCreateTime = lastCreateTime;
    }

    public boolean getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(boolean uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public float getWinRatio() {
        return winRatio;
    }

    public void setWinRatio(float winRatio) {
        this.winRatio = winRatio;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getPrivacy() {
        return privacy;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public boolean getPkFlag() {
        return pkFlag;
    }

    public void setPkFlag(boolean pkFlag) {
        this.pkFlag = pkFlag;
    }
}
