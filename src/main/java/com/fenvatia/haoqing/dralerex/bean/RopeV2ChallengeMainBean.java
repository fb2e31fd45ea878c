/*
 * Pairs the list of challenge levels with the user's overall success count, so both can be
 * serialized as one object.
 */
package com.fenvatia.haoqing.dralerex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 跳绳参加挑战主页数据接口实体
 */
public class RopeV2ChallengeMainBean implements Serializable {

  /**
   * Null until setLevels runs; toString prints it through each level's own toString.
   */
  private List<RopeV2ChallengeLevelsBean> levels;
  private int mySuccessCount;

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
