/*
 * Serializable holder for the device's running status as four ints: run type, relax mode, gear and
 * heat setting. Callers fill it through the setters and read it back through the getters, and
 * GardaNiaContract's view receives it through refreshFasciaInfo.
 */
package com.fenvatia.haoqing.gardania.export.bean;

import java.io.Serializable;

/**
 * 筋膜枪设备运行信息Bean
 *
 */
public class GardaNiaDeviceDecodeBean implements Serializable {
        /**
         * All four fields default to 0 and no setter checks its range, so an unset value reads as
         * 0.
         */
        private int runType;   //运行类型
        private int relaxType; //放松模式
        private int gears;//档位
        private int hotType;//热敷设置

        public int getGears() {
                return gears;
        }

        public int getHotType() {
                return hotType;
        }

        public int getRelaxType() {
                return relaxType;
        }

        public int getRunType() {
                return runType;
        }

        public void setGears(int gears) {
                this.gears = gears;
        }

        public void setHotType(int hotType) {
                this.hotType = hotType;
        }

        public void setRelaxType(int relaxType) {
                this.relaxType = relaxType;
        }

        public void setRunType(int runType) {
                this.runType = runType;
        }

        @Override
        public String toString() {
                // Logs show this bean under the label GardaNiaRunningDecodeBean.
                return "GardaNiaRunningDecodeBean{" +
                                "runType=" + runType +
                                ", relaxType=" + relaxType +
                                ", gears=" + gears +
                                ", hotType=" + hotType +
                                '}';
        }
}
