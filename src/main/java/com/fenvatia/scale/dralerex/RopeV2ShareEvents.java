package com.fenvatia.scale.dralerex;

import com.fenvatia.scale.dralerex.bean.RopeV2RecordDetailDownloadBean;

/**
 * The older rope V2 report page's share events, written from their subscriber
 * (RopeV2ReportActivity keeps the record a ShareDataEvent hands it, which its share button opens
 * in RopeV2ShareActivity).
 */
public class RopeV2ShareEvents {

    /** The record the report page shares. */
    public static class ShareDataEvent {
        private final RopeV2RecordDetailDownloadBean shareBean;

        public ShareDataEvent(RopeV2RecordDetailDownloadBean shareBean) {
            this.shareBean = shareBean;
        }

        public RopeV2RecordDetailDownloadBean getShareBean() {
            return shareBean;
        }
    }
}
