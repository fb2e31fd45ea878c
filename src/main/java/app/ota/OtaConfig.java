package app.ota;

/**
 * Settings for the in-app update check: whether it runs by itself at start, whether it runs
 * without asking, and the channel it asks for.
 */
public final class OtaConfig {
    public final boolean autoCheck;
    public final boolean silent;
    public final String channel;

    private OtaConfig(Builder builder) {
        autoCheck = builder.autoCheck;
        silent = builder.silent;
        channel = builder.channel;
    }

    public static final class Builder {
        private boolean autoCheck;
        private boolean silent;
        private String channel;

        public Builder setAutoCheck(boolean autoCheck) {
            this.autoCheck = autoCheck;
            return this;
        }

        public Builder setSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public OtaConfig build() {
            return new OtaConfig(this);
        }
    }
}
