/*
 * Holds the rope-training enums; most pair each constant with a fixed int code, and two map ints
 * back to constants, falling back to a default when no constant matches. Several constants share
 * an int, so lookups and comparisons by value cannot tell those apart.
 */
package com.fenvatia.scale.ui.view.rope;

/**
 * @desc RopeV2相关枚举
 */
public class RopeV2Enums {
  /**
   * 挑战类型
   */
  public enum ChallengeType {
    UNINTERRUPTED(1), // 连续不间断
    TIME_LIMIT(2); // 限时总数

    private final int value;

    ChallengeType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * 挑战来源类型
   */
  public enum ChallengeFromType {
    RopeV1(1), // ropev1
    DraleRex(2); // dralerex

    private final int value;

    ChallengeFromType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * Any value other than 1 or 2 falls back to RopeV1, so an unknown source is read as the first
     * one.
     */
    public static ChallengeFromType getTypeByValue(int value) {
      switch (value) {
        case 1:
          return RopeV1;
        case 2:
          return DraleRex;
      }
      return RopeV1;
    }
  }

  /**
   * 跳绳心率强度
   */
  public enum HeartRateStatus {
    /**
     * No explicit codes, so ordinal() and compareTo follow declaration order.
     */
    TRANQUIL,
    WARM,
    BREAST,
    AEROBIC,
    ANAEROBIC,
    LIMIT
  }

  /**
   * 全局时间消息类型
   */
  public enum TrainRunnable {
    AUTO_SAVE,
    REFRESH_TIME_OUT, // 刷新超时
    HEART_RATES_TIME_OUT, // 心率超时
    ROPE_FIRMWARE_BUTTON_TIPS;
  }

  /**
   * 错误提示消息类型
   */
  public enum ErrorStatus {
    STATUS_BLE_DISCONNECTED(1), // 蓝牙已断开
    STATUS_BLE_RECONNECT_FAIL(2), // 蓝牙重新连接失败
    STATUS_REFRESH_TIMEOUT(3), // 刷新超时
    STATUS_LOW_BATTERY(4), // 低电量
    STATUS_NO_BATTERY(5), // 无电量
    STATUS_DOUBLE_CLICK(6), // 双击挂起
    STATUS_RECEIVE_ONLINE_DATA(7), // 接收在线数据
    /**
     * STATUS_UNBOUND_DEVICE and STATUS_UNCONNECTED_DEVICE both carry 8, so code comparing
     * getValue() sees them as one; compare the constants to tell them apart.
     */
    STATUS_UNBOUND_DEVICE(8), // 未绑定
    STATUS_UNCONNECTED_DEVICE(8), // 设备未连接
    STATUS_UNCONNECTED_DEVICE_UPGRADE(9);

    private final int value;

    ErrorStatus(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * 用户训练状态
   */
  public enum UserTrainStatus {
    PAUSE(4),
    CONTINUE(5),
    REST(6),
    STRETCH(7),
    END(8),
    /**
     * Since DISCONNECTED and TIMEOUT share 4 with PAUSE, anything that receives only the int
     * treats all three alike.
     */
    DISCONNECTED(4), // 蓝牙断开链接，同暂停
    TIMEOUT(4);// 刷新超时，同暂停

    private final int value;

    UserTrainStatus(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * 目标类型
   */
  public enum TargetType {
    TARGET_TIME(1),
    TARGET_COUNT(2),
    TARGET_NONE(3),
    TARGET_TIME_AND_COUNT(4);//计时+计数

    private final int targetType;

    TargetType(int targetType) {
      this.targetType = targetType;
    }

    public int getTargetType() {
      return targetType;
    }
  }

  /**
   * 自定义组合类型
   */
  public enum CombinationType {
    /**
     * Unlike the other codes in this holder, these start at 0.
     */
    CUSTOMIZE(0),
    SYSTEM(1);

    private final int value;

    CombinationType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * MET值分类
   */
  public enum MetType {
    /**
     * Each constant carries a float MET value rather than an int code, rising from EXTRA_LOW to
     * HIGH.
     */
    EXTRA_LOW(3.3f),
    LOW(8.8f),
    MID(11.8f),
    HIGH(12.3f);

    private final float value;

    MetType(float value) {
      this.value = value;
    }

    public float getValue() {
      return value;
    }
  }

  /**
   * 时间范围类型
   */
  public static enum DateType {
    /**
     * Each range has both an int code and a lowercase string key.
     */
    DAY(1, "day"),
    WEEK(2, "week"),
    MONTH(3, "month"),
    TOTAL(4, "total");

    private final int value;

    private final String dateString;

    private DateType(int value, String dateString) {
      this.value = value;
      this.dateString = dateString;
    }

    public String getDateString() {
      return dateString;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * 1计数训练，2计时训练 3自由训练 4组合训练 5课程训练 6挑战训练
   */
  public enum TrainMode {
    COUNT(1, "计数训练"),
    TIME(2, "计时训练"),
    FREEDOM(3, "自由训练"),
    COMBINATION(4, "组合训练"),
    COURSE(5, "课程训练"),
    CHALLENGE(6, "挑战训练");
    /**
     * Not final, but assigned only in the constructor.
     */
    private int value = 0;
    private final String description;

    TrainMode(int value, String description) {
      this.value = value;
      this.description = description;
    }

    public String getDescription() {
      return description;
    }

    public int getValue() {
      return value;
    }

    /**
     * Linear search over all constants by code; codes 1 to 6 map to their mode and anything else
     * falls back to COUNT.
     */
    public static TrainMode getTrainModeByValue(int targetType) {
      for (TrainMode type : TrainMode.values()) {
        if (targetType == type.value) {
          return type;
        }
      }
      return COUNT;
    }
  }
}
