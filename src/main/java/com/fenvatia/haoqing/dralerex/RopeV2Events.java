package com.fenvatia.haoqing.dralerex;

import com.fenvatia.haoqing.dralerex.db.RopeV2HeartRateBean;
import com.fenvatia.haoqing.dralerex.db.RopeV2RowDetailBean;

/**
 * The EventBus events of the V2/V3 rope screens (training, offline data, battery, heart rate).
 */
public final class RopeV2Events {
    private RopeV2Events() {
    }

    /** The number of offline training rows stored on the rope. */
    public static class RopeV2RowCountEvent {
        private final int count;

        public RopeV2RowCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /** Offline rows are waiting to be shown (count of them). */
    public static class RopeOfflineEvent {
        private final int count;

        public RopeOfflineEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    /** Heart-rate state during training: in the fat-burning zone and/or above the warning line. */
    public static class HeartRateEvent {
        private boolean heartRateBurning;
        private boolean heartRateWarning;

        public HeartRateEvent setBurning(boolean burning) {
            this.heartRateBurning = burning;
            return this;
        }

        public HeartRateEvent setWarning(boolean warning) {
            this.heartRateWarning = warning;
            return this;
        }

        public boolean getHeartRateBurning() {
            return heartRateBurning;
        }

        public boolean getHeartRateWarning() {
            return heartRateWarning;
        }
    }

    /** The heart rate went above (true) or back below (false) the warning line. */
    public static class HeartRateWarningEvent {
        private final boolean heartRateWarning;

        public HeartRateWarningEvent(boolean heartRateWarning) {
            this.heartRateWarning = heartRateWarning;
        }

        public boolean getHeartRateWarning() {
            return heartRateWarning;
        }
    }

    /** The rope's battery is low, or very low. */
    public static class ZeroPowerEvent {
        private boolean lowPower;
        private boolean lowVeryPower;

        public ZeroPowerEvent setIsLowPower(boolean lowPower) {
            this.lowPower = lowPower;
            return this;
        }

        public ZeroPowerEvent setIsLowVeryPower(boolean lowVeryPower) {
            this.lowVeryPower = lowVeryPower;
            return this;
        }

        public boolean isLowPower() {
            return lowPower;
        }

        public boolean isLowVeryPower() {
            return lowVeryPower;
        }
    }

    /** The training theme changed (true: fat-burning theme). */
    public static class ThemeEvent {
        private final boolean theme;

        public ThemeEvent(boolean theme) {
            this.theme = theme;
        }

        public boolean getTheme() {
            return theme;
        }
    }

    /** Group training moves to this page. */
    public static class NextPageEvent {
        private final int page;

        public NextPageEvent(int page) {
            this.page = page;
        }

        public int getPage() {
            return page;
        }
    }

    /** Progress of the current group: duration (s), count, heart rates, and what changed. */
    public static class RefreshProgressEvent {
        private final int duration;
        private final int count;
        private final RopeV2HeartRateBean data;
        private final boolean refreshProgress;
        private final boolean targetFinish;

        public RefreshProgressEvent(int duration, int count, RopeV2HeartRateBean data, boolean refreshProgress,
                                    boolean targetFinish) {
            this.duration = duration;
            this.count = count;
            this.data = data;
            this.refreshProgress = refreshProgress;
            this.targetFinish = targetFinish;
        }

        public int getDuration() {
            return duration;
        }

        public int getCount() {
            return count;
        }

        public RopeV2HeartRateBean getData() {
            return data;
        }

        public boolean isRefreshProgress() {
            return refreshProgress;
        }

        public boolean isTargetFinish() {
            return targetFinish;
        }
    }

    /** Whether to show the tip about the rope's firmware button. */
    public static class RopeFirmwareTipsEvent {
        private final boolean tips;

        public RopeFirmwareTipsEvent(boolean tips) {
            this.tips = tips;
        }

        public boolean getTips() {
            return tips;
        }
    }

    /** A training ended and its record was saved (locally only, or also uploaded). */
    public static class TrainFinishEvent {
        private final long recordId;
        private final boolean localOnly;

        public TrainFinishEvent(long recordId, boolean localOnly) {
            this.recordId = recordId;
            this.localOnly = localOnly;
        }

        public long getRecordId() {
            return recordId;
        }

        public boolean isLocalOnly() {
            return localOnly;
        }
    }

    /** A challenge training ended with this record and its heart rates. */
    public static class ChallengeFinishEvent {
        private final RopeV2RowDetailBean rowDetail;
        private final RopeV2HeartRateBean heartRateBean;

        public ChallengeFinishEvent(RopeV2RowDetailBean rowDetail, RopeV2HeartRateBean heartRateBean) {
            this.rowDetail = rowDetail;
            this.heartRateBean = heartRateBean;
        }

        public RopeV2RowDetailBean getRowDetail() {
            return rowDetail;
        }

        public RopeV2HeartRateBean getHeartRateBean() {
            return heartRateBean;
        }
    }

    /** Sticky: an interrupted training is to be restored. */
    public static class RestoreTrainEvent {
    }

    /** The user chose offline rows to upload. */
    public static class ChoiceEvent {
    }

    /** The selection in the offline list changed. */
    public static class SelectionChanged {
    }
}
