/*
 * Wraps the reply of getChallengeLevelsList: the list of RopeV2ChallengeLevelsBean levels and an
 * int success count.
 */
package com.fenvatia.scale.dralerex.bean;

import java.io.Serializable;
import java.util.List;

public class RopeV2ChallengeMainBean implements Serializable {
    private int mySuccessCount;
    private List<RopeV2ChallengeLevelsBean>  levels;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean; it
     * stays null until setLevels is called.
     */
    public List<RopeV2ChallengeLevelsBean> getLevels() {
        return levels;
    }

    public int getMySuccessCount() {
        return mySuccessCount;
    }

    public void setLevels(List<RopeV2ChallengeLevelsBean> levels) {
        this.levels = levels;
    }

    public void setMySuccessCount(int mySuccessCount) {
        this.mySuccessCount = mySuccessCount;
    }

    @Override
    public String toString() {
        return "RopeV2ChallengeMainBean{" +
                "levels=" + levels +
                ", mySuccessCount=" + mySuccessCount +
                '}';
    }
}
