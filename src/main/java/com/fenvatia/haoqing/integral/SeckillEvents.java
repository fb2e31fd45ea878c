package com.fenvatia.haoqing.integral;

import com.fenvatia.haoqing.integral.seckill.SeckillCommodityBean;

/** EventBus events of the points page's flash-sale (seckill) section and its tasks. */
public class SeckillEvents {

    /**
     * A flash-sale commodity was tapped: its sale state (position argument of the view) and where
     * the tap landed (type: 1 the cell, 0 the button).
     */
    public static class ClickEvent {
        private final SeckillCommodityBean commodity;
        private final int position;
        private final int type;

        public ClickEvent(SeckillCommodityBean commodity, int position, int type) {
            this.commodity = commodity;
            this.position = position;
            this.type = type;
        }

        public SeckillCommodityBean getCommodity() {
            return commodity;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }
    }

    /** The flash-sale list should reload. */
    public static class RefreshEvent {
    }

    /** A points task was reported: task lists reload. */
    public static class UpdateEvent {
    }
}
