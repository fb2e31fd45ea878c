package rope.ble;

import com.fenvatia.haoqing.rope.bean.RopeDailyBean;

import java.util.List;

/**
 * The EventBus events of the V1 rope screens (home data, sync, connection).
 */
public final class RopeModels {
    private RopeModels() {
    }

    /** The rope's connection or scan state changed; screens re-read it. */
    public static class EmptyState {
    }

    /** A challenge was completed. */
    public static class EmptyModel {
    }

    /** The home data: today's totals, the last seven days, and all days. Nulls when there is none. */
    public static class DailyData {
        private final RopeDailyBean dailyBean;
        private final List<RopeDailyBean> trainList;
        private final List<RopeDailyBean> historyList;

        public DailyData(RopeDailyBean dailyBean, List<RopeDailyBean> trainList, List<RopeDailyBean> historyList) {
            this.dailyBean = dailyBean;
            this.trainList = trainList;
            this.historyList = historyList;
        }

        public RopeDailyBean getDailyBean() {
            return dailyBean;
        }

        public List<RopeDailyBean> getTrainList() {
            return trainList;
        }

        public List<RopeDailyBean> getHistoryList() {
            return historyList;
        }
    }

    /** A training record (by start time) was deleted on the server, or not. */
    public static class TrainState {
        private final long startTime;
        private final boolean deleted;

        public TrainState(long startTime, boolean deleted) {
            this.startTime = startTime;
            this.deleted = deleted;
        }

        public long getStartTime() {
            return startTime;
        }

        public boolean isDeleted() {
            return deleted;
        }
    }

    /** Pulling the records finished (true: with success). */
    public static class FlagHolder {
        private final boolean flag;

        public FlagHolder(boolean flag) {
            this.flag = flag;
        }

        public boolean getFlag() {
            return flag;
        }
    }

    /** The number of history records synced from the rope. */
    public static class IntState {
        private final int value;

        public IntState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Two texts; the first is the rope's name to show. */
    public static class TextPair {
        private final String first;
        private final String second;

        public TextPair(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }
    }
}
