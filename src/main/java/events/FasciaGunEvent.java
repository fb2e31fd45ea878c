package events;

/**
 * EventBus events of the fascia gun pages.
 */
public final class FasciaGunEvent {

    private FasciaGunEvent() {
    }

    /**
     * Posted when the use guide closes after a bind: whether the guide was finished, whether it is
     * still to be shown, whether the device list should refresh, and the gun's name and mac.
     */
    public static class BindResultEvent {
        private boolean guideFinished;
        private boolean showGuide;
        private boolean refresh;
        private String deviceName;
        private String macNo;
        private boolean clearData;
        private boolean fromGuide;

        /** Whether the receiver drops the data it shows before refreshing. */
        public void setClearData(boolean clearData) {
            this.clearData = clearData;
        }

        /** Posted by the use guide's first page (GardaNiaUseGuideActivity). */
        public void setFromGuide(boolean fromGuide) {
            this.fromGuide = fromGuide;
        }

        public boolean isClearData() {
            return clearData;
        }

        public boolean isFromGuide() {
            return fromGuide;
        }

        public void setGuideFinished(boolean guideFinished) {
            this.guideFinished = guideFinished;
        }

        public void setShowGuide(boolean showGuide) {
            this.showGuide = showGuide;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setMacNo(String macNo) {
            this.macNo = macNo;
        }

        public boolean isGuideFinished() {
            return guideFinished;
        }

        public boolean isShowGuide() {
            return showGuide;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getMacNo() {
            return macNo;
        }
    }
}
