package com.fenvatia.base.common;

import com.fenvatia.haoqing.logic.bean.FotaState;

/**
 * Events posted on the EventBus across modules.
 */
public final class CommonEvents {

    private CommonEvents() {
    }

    /** Asks the open web pages of the older version to close (its web screens subscribe). */
    public static class ActivityDestroyEvent {
    }

    /** Progress (0-100) and state of a firmware upgrade. */
    public static class FotaStateEvent {
        private final int progress;
        private final FotaState upgradeState;

        public FotaStateEvent(int progress, FotaState upgradeState) {
            this.progress = progress;
            this.upgradeState = upgradeState;
        }

        public int getProgress() {
            return progress;
        }

        public FotaState getUpgradeState() {
            return upgradeState;
        }
    }
}
