package sdk;

import android.content.Context;

/**
 * The application context and debug switch handed to the SDKs at start.
 */
public final class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private Context context;
    private boolean debug;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
