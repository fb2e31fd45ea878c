/*
 * Groups the jump-rope enums, each pairing its constants with a fixed numeric code and, for
 * TrainMode and DateType, a text label. Callers read the code through the getter and, for
 * TrainMode only, turn a code back into a constant through a lookup that never returns null.
 */
package com.fenvatia.scale.ui.activity.main.setting.adapter;

public class RopeV2Enums {

    /**
     * MET 强度等级
     */
    public enum MetType {
        /**
         * Each intensity level carries its MET figure as a float: 8, 10 or 12.
         */
        LOW(8.0f),
        MID(10.0f),
        HIGH(12.0f);
        private float value;

        MetType(float i) {
            this.value = i;
        }

        public float getValue() {
            return value;
        }
    }

    /**
     *  挑战类型
     */
    public enum ChallengeType {
        UNINTERRUPTED(1),
        ONE_MINUTE(2);
        private int value;

        ChallengeType(int i) {
            this.value = i;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     *  跳绳组合类型 自定义组合/系统组合
     */
    public enum CombinationType {
        CUSTOMIZE(0),
        SYSTEM(1);
        private int value;

        CombinationType(int i) {
            this.value = i;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     *  跳绳训练模式
     */
    public enum TrainMode {
        COUNT(1, "计次训练"),
        TIME(2, "计时训练"),
        FREEDOM(3, "自由训练"),
        COMBINATION(4, "组合训练"),
        COURSE(5, "课程训练"),
        CHALLENGE(6, "挑战训练");
        /**
         * The 0 initializer is always replaced by the constructor, so no constant keeps it.
         */
        private int value = 0;
        private String description;

        TrainMode(int i, String desc) {
            this.value = i;
            this.description = desc;
        }

        /**
         * Scans the six constants in declaration order and returns the first whose code matches.
         * Any unmatched code, such as 0 or 7, falls back to COUNT, so a caller cannot tell an
         * unknown code from a real count-training code.
         */
        public static TrainMode getTrainModeByValue(int value) {
            for (TrainMode trainMode : TrainMode.values()) {
                if (value == trainMode.getValue()) {
                    return trainMode;
                }
            }
            return COUNT;
        }

        public String getDescription() {
            return description;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     *  目标类型 TARGET_TIME:目标为时间
     *           TARGET_COUNT:目标为个数
     *           TARGET_NONE:无目标
     *           TARGET_TIME_AND_COUNT:同时存在个数和时间目标
     */
    public enum TargetType {
        TARGET_TIME(1),
        TARGET_COUNT(2),
        TARGET_NONE(3),
        TARGET_TIME_AND_COUNT(4);
        /**
         * The code is read through getTargetType rather than the getValue used by the other enums.
         */
        private int targetType;

        TargetType(int i) {
            this.targetType = i;
        }

        public int getTargetType() {
            return targetType;
        }
    }

    /**
     *  日期类型 日/周/月/总
     */
    public enum DateType {
        /**
         * Each period carries both an int code and a lowercase English key, and the two are read
         * through separate getters.
         */
        DAY(1,"day"),
        WEEK(2,"week"),
        MONTH(3, "month"),
        TOTAL(4, "total");
        private int value;
        private String dateString;

        DateType(int value, String dateString){
            this.value = value;
            this.dateString = dateString;
        }

        public String getDateString() {
            return dateString;
        }

        public int getValue(){
            return value;
        }
    }

    /**
     *  训练状态 暂停 继续 休息 拉伸 结束
     */
    public enum UserTrainStatus {
        /**
         * Codes run from 4 to 8 with no gaps; no status here uses 1 to 3.
         */
        PAUSE(4),
        CONTINUE(5),
        REST(6),
        STRETCH(7),
        END(8);

        private int value;

        UserTrainStatus(int value){
            this.value = value;
        }

        public int getValue(){
            return value;
        }
    }
}
