package unnamed;

import com.fenvatia.haoqing.logic.bean.WeightChart;

import java.util.ArrayList;

/**
 * EventBus events of the old main, scale-bind and rope pages. Plain holders.
 */
public class AppEvents {

    /** The bound scale was unbound. */
    public static class DeviceUnbind {
    }

    /** A weighing produced this chart. */
    public static class WeightChartUpdate {
        private final WeightChart weightChart;

        public WeightChartUpdate(WeightChart weightChart) {
            this.weightChart = weightChart;
        }

        public WeightChart getWeightChart() {
            return weightChart;
        }
    }

    /** The Wi-Fi networks the scale found; finish tells the list is complete. */
    public static class WifiNameList {
        private final ArrayList wifiList;
        private final boolean finish;

        public WifiNameList(ArrayList wifiList, boolean finish) {
            this.wifiList = wifiList;
            this.finish = finish;
        }

        public ArrayList getWifiList() {
            return wifiList;
        }

        public boolean isFinish() {
            return finish;
        }
    }

    /** The course of the day starting at startDate was trained. */
    public static class TrainCourseFinishEvent {
        private final int startDate;

        public TrainCourseFinishEvent(int startDate) {
            this.startDate = startDate;
        }

        public int getStartDate() {
            return startDate;
        }
    }

    /** Open the moment editor with this text. */
    public static class DynamicSendEvent {
        public final String content;

        public DynamicSendEvent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }

    /** Open the points page at this URL. */
    public static class YouzanGotoIntegralEvent {
        public final String url;

        public YouzanGotoIntegralEvent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
