package com.fenvatia.haoqing.ui.view.rope;

public class RopeV2Enums {

    /**
     * 枚举: 心率区间状态
     */
    public enum HeartRateStatus {
        //安静
        TRANQUIL,
        //热身
        WARM,
        //燃脂
        BREAST,
        //有氧
        AEROBIC,
        //无氧
        ANAEROBIC,
        //极限
        LIMIT
    }

    /**
     * 枚举: 运动MET参数
     */
    public static enum MetType {
        /**
         * Each float is stored exactly as given and returned by getValue.
         */
        EXTRA_LOW((float) 3.3),
        LOW((float) 8.8),
        MID((float) 11.8),
        HIGH((float) 12.3);

        private final float value;

        MetType(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }
    }


    /**
     * 枚举: 日期类型，day month week year ...
     */
    public static enum DateType {

        /**
         * Numeric codes run from 1 to 5 in order, and dateString is the lowercase name.
         */
        DAY(1, "day"),
        WEEK(2, "week"),
        MONTH(3, "month"),
        YEAR(4, "year"),
        TOTAL(5, "total");

        private final int value;
        private final String dateString;

        DateType(int i, String day) {
            value = i;
            dateString = day;
        }

        public String getDateString() {
            return dateString;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * 枚举: 跳绳训练UI状态
     */
    public static enum UserTrainStatus {
        //暂停
        PAUSE(4),
        //继续
        CONTINUE(5),
        //休息
        REST(6),
        //伸展
        STRETCH(7),
        //结束
        END(8),
        //断开连接
        DISCONNECTED(4),
        //超时
        TIMEOUT(4);

        /**
         * PAUSE, DISCONNECTED and TIMEOUT all carry 4, so getValue alone cannot tell them apart.
         */
        private final int value;

        UserTrainStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 枚举: 跳绳训练模式
     */
    public enum TrainMode {
        // 计数
        COUNT(1, "计数训练"),
        // 计时
        TIME(2, "计时训练"),
        // 自由
        FREEDOM(3, "自由训练"),
        // 组合
        COMBINATION(4, "组合训练"),
        // 课程
        COURSE(5, "课程训练"),
        // 挑战
        CHALLENGE(6, "挑战训练");

        private int value;
        private final String description;

        TrainMode(int v, String desc) {
            value = v;
            description = desc;
        }

        /**
         * An unknown value falls back to COUNT, so this never returns null.
         */
        public static TrainMode getTrainModeByValue(int n) {
            for (TrainMode type : TrainMode.values()) {
                if (n == type.value) {
                    return type;
                }
            }

            return TrainMode.COUNT;
        }

        public String getDescription() {
            return description;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * 枚举: 目标类型 （1 计时  2计数 3无  4计时带目标计数）
     */
    public enum TargetType {
        // 时间目标
        TARGET_TIME(1),
        // 计数目标
        TARGET_COUNT(2),
        // 无目标
        TARGET_NONE(3),
        // 时间+计数 目标
        TARGET_TIME_AND_COUNT(4);

        private final int targetType;

        TargetType(int type) {
            targetType = type;
        }

        public int getTargetType() {
            return targetType;
        }
    }

    /**
     * 枚举: 组合类型 （0 自定义组合 1系统默认）
     */
    public static enum CombinationType {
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
     * 枚举: 挑战类型
     */
    public static enum ChallengeType {
        //不间断
        UNINTERRUPTED(1),
        //限时
        TIME_LIMIT(2);

        private final int value;

        ChallengeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * 枚举：异常状态
     *
     */
    public enum ErrorStatus {
        //连接断开
        STATUS_BLE_DISCONNECTED(1),
        //重连失败
        STATUS_BLE_RECONNECT_FAIL(2),
        //刷新超时
        STATUS_REFRESH_TIMEOUT(3),
        //电量低
        STATUS_LOW_BATTERY(4),
        //无电量
        STATUS_NO_BATTERY(5),
        //双击
        STATUS_DOUBLE_CLICK(6),
        //接收在线数据
        STATUS_RECEIVE_ONLINE_DATA(7),
        //未绑定设备
        STATUS_UNBOUND_DEVICE(8),
        //未连接的设备
        STATUS_UNCONNECTED_DEVICE(8),
        //未连接的设备升级
        STATUS_UNCONNECTED_DEVICE_UPGRADE(9),
        //离线设备升级上传
        STATUS_UPLOAD_OFFLINE_DEVICE_UPGRADE(10);


        /**
         * STATUS_UNBOUND_DEVICE and STATUS_UNCONNECTED_DEVICE both carry 8, so the value alone
         * does not identify which one applies.
         */
        private final int value;

        ErrorStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * 枚举: 挑战来源
     */
    public enum ChallengeFromType {
        //1.0 和 其他设备
        RopeV1(1),
        //2.0
        DraleRex(2);

        private final int value;

        ChallengeFromType(int i) {
            value = i;
        }

        /**
         * Any value other than 2 maps to RopeV1, including 0 and negative values.
         */
        public static ChallengeFromType getTypeByValue(int n) {
            switch (n) {
                case 1:
                    return ChallengeFromType.RopeV1;
                case 2:
                    return ChallengeFromType.DraleRex;
                default:
                    return ChallengeFromType.RopeV1;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Carries no value; only the constant names are used.
     */
    public static enum TrainRunnable {
        AUTO_SAVE,
        REFRESH_TIME_OUT,
        HEART_RATES_TIME_OUT,
        ROPE_FIRMWARE_BUTTON_TIPS
    }

}
