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
