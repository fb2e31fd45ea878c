/*
 * A plain Serializable holder for the same kg precision value and three health switches as
 * UserSettingBean. It has no ORMLite annotations and no id, userId or extra JSON fields.
 */
package com.fenvatia.haoqing.logic.bean;

import java.io.Serializable;

public class UserSettingCloudBean implements Serializable {
    /**
     * Holds the same meaning as UserSettingBean.kgPrecision. Copying values between the two
     * classes is field by field, with nothing done automatically here.
     */
    private int kgPrecision;
    /**
     * 健康是否写入体重功能，0不开启，1开启
     */
    private int healthWeightWriteSwitch;
    /**
     * 健康是否同步体重功能，0不开启，1开启
     */
    private int healthWeightSyncSwitch;
    /**
     * 健康是否同步运动步数功能，0不开启，1开启
     */
    private int healthStepSyncSwitch;

    public int getHealthWeightWriteSwitch() {
        return healthWeightWriteSwitch;
    }

    public int getHealthWeightSyncSwitch() {
        return healthWeightSyncSwitch;
    }

    public int getHealthStepSyncSwitch() {
        return healthStepSyncSwitch;
    }


    public int getKgPrecision() {
        return kgPrecision;
    }

    public void setKgPrecision(int kgPrecision) {
        this.kgPrecision = kgPrecision;
    }

    public void setHealthWeightWriteSwitch(int healthWeightWriteSwitch) {
        this.healthWeightWriteSwitch = healthWeightWriteSwitch;
    }

    public void setHealthWeightSyncSwitch(int healthWeightSyncSwitch) {
        this.healthWeightSyncSwitch = healthWeightSyncSwitch;
    }

    public void setHealthStepSyncSwitch(int healthStepSyncSwitch) {
        this.healthStepSyncSwitch = healthStepSyncSwitch;
    }
}
