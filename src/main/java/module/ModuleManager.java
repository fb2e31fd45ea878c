package module;

import android.content.Context;

/**
 * Holds the application context and debug flag the feature modules read, set once at start.
 */
public final class ModuleManager {
    private static final ModuleManager INSTANCE = new ModuleManager();

    private Context context;
    private boolean debug;

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext();
        this.debug = debug;
    }
}
