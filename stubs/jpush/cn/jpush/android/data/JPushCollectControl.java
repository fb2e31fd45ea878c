// Stand-in for the JPush SDK class cn.jpush.android.data.JPushCollectControl (which device data the SDK
// may collect; the stand-in collects none).
package cn.jpush.android.data;

/**
 * Each builder flag starts true until set; build wraps the builder itself rather than a copy.
 */
public class JPushCollectControl {
    private final Builder builder;

    private JPushCollectControl(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private boolean imsi = true;
        private boolean imei = true;
        private boolean mac = true;
        private boolean ssid = true;
        private boolean bssid = true;
        private boolean cell = true;
        private boolean wifi = true;

        public Builder imsi(boolean enable) {
            imsi = enable;
            return this;
        }

        public Builder imei(boolean enable) {
            imei = enable;
            return this;
        }

        public Builder mac(boolean enable) {
            mac = enable;
            return this;
        }

        public Builder ssid(boolean enable) {
            ssid = enable;
            return this;
        }

        public Builder bssid(boolean enable) {
            bssid = enable;
            return this;
        }

        public Builder cell(boolean enable) {
            cell = enable;
            return this;
        }

        public Builder wifi(boolean enable) {
            wifi = enable;
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl(this);
        }
    }
}
