package com.fenvatia.haoqing.ems.export.event;

import com.fenvatia.haoqing.ems.net.EmsDailyBean;

/**
 * The EMS module's EventBus events that other modules post or receive.
 */
public final class EmsExportEventBusIds {
    private EmsExportEventBusIds() {
    }

    /** The EMS screen was opened from the device list (posted after it starts). */
    public static class FromTypeStatusEvent {
    }

    /** Asks the EMS Bluetooth instance to search for devices again. */
    public static class ReSearchDevices {
    }

    /** A day's EMS training data changed; type is the device type (4 left leg, 5 right leg). */
    public static class DailyBeanEvent {
        private final EmsDailyBean dailyBean;
        private final Integer type;

        public DailyBeanEvent(EmsDailyBean dailyBean) {
            this(dailyBean, null);
        }

        public DailyBeanEvent(EmsDailyBean dailyBean, Integer type) {
            this.dailyBean = dailyBean;
            this.type = type;
        }

        public EmsDailyBean getDailyBean() {
            return dailyBean;
        }

        public Integer getType() {
            return type;
        }
    }
}
