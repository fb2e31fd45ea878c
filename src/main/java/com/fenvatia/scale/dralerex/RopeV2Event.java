package com.fenvatia.scale.dralerex;

import com.fenvatia.haoqing.dralerex.RopeV2Events;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo;
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesStatisticsBean;
import com.github.mikephil.charting.data.PieData;

import java.util.List;

/**
 * The older rope V2 screens' EventBus events: the bind pages' steps and bind state, the record
 * page's chart data handed to the share page, and the upload result. The events the live screens
 * share with these (row count, heart rate, battery …) stand in {@link RopeV2Events}.
 */
public class RopeV2Event {

    /** Whether the record upload succeeded. */
    private final boolean success;

    public RopeV2Event(boolean success) {
        this.success = success;
    }

    /** The number of offline rows now stored, as the live rope screens receive it. */
    public static RopeV2Events.RopeV2RowCountEvent syncOfflineSuccess(int count) {
        return new RopeV2Events.RopeV2RowCountEvent(count);
    }

    /** The outcome of a bind: 200 bound, 400 refused, 500/600 the device list checks. */
    public static class BindStateEvent {
        private final int code;
        private final int count;

        public BindStateEvent(int code) {
            this(code, 0);
        }

        public BindStateEvent(int code, int count) {
            this.code = code;
            this.count = count;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The connect bridge page's state (RopeV2BleCheckBridgeActivity): a connect under way, the page
     * closing, and whether the bridge page itself posted it (the page skips its own).
     */
    public static class RopeV2BridgeConnectEvent {
        private boolean connecting;
        private boolean bridgeConnected;
        private boolean closing;

        public boolean isConnecting() {
            return connecting;
        }

        public void setConnecting(boolean connecting) {
            this.connecting = connecting;
        }

        public boolean isBridgeConnected() {
            return bridgeConnected;
        }

        public void setBridgeConnected(boolean bridgeConnected) {
            this.bridgeConnected = bridgeConnected;
        }

        public boolean isClosing() {
            return closing;
        }

        public void setClosing(boolean closing) {
            this.closing = closing;
        }
    }

    /** Back one page (index 0) or back to the given page. */
    public static class GoBackPageEvent {
        private final int pageIndex;

        public GoBackPageEvent() {
            this(0);
        }

        public GoBackPageEvent(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }

    /** Forward one page (index 0) or on to the given page. */
    public static class GoForwardPageEvent {
        private final int pageIndex;

        public GoForwardPageEvent() {
            this(0);
        }

        public GoForwardPageEvent(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }

    /** Sticky: the record's heart-rate line for the share page. */
    public static class RopeV2LineChartEvent {
        private List<RopeV2HeartRatesInfo> lineData;

        public void setHeartRates(List<RopeV2HeartRatesInfo> heartRates) {
            this.lineData = heartRates;
        }

        public List<RopeV2HeartRatesInfo> getLineData() {
            return lineData;
        }
    }

    /** Sticky: the record's heart-rate zones pie for the share page. */
    public static class RopeV2PieChartEvent {
        private PieData pieData;

        public void setPieData(PieData pieData) {
            this.pieData = pieData;
        }

        public PieData getPieData() {
            return pieData;
        }
    }

    /** Sticky: the record's heart-rate statistics for the share page. */
    public static class RopeV2StaticsEvent {
        private RopeV2HeartRatesStatisticsBean statistics = new RopeV2HeartRatesStatisticsBean();

        public void setStatistics(RopeV2HeartRatesStatisticsBean statistics) {
            this.statistics = statistics;
        }

        public RopeV2HeartRatesStatisticsBean getStatistics() {
            return statistics;
        }
    }
}
