package identifier;

import android.content.Context;

/**
 * Stand-in for the phone maker's identifier service (OAID / VAID). No such service runs here:
 * isSupported answers false and the ids are null, which the callers treat as "no id".
 */
public class IdentifierManager {

    private static volatile IdentifierManager instance;

    private final Context context;

    private IdentifierManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static IdentifierManager getInstance(Context context) {
        if (instance == null) {
            synchronized (IdentifierManager.class) {
                if (instance == null) instance = new IdentifierManager(context);
            }
        }
        return instance;
    }

    public boolean isSupported() { return false; }

    public String getOaid() { return null; }

    public String getOaidForApp(String appId) { return null; }

    public String getVaid() { return null; }

    public String getVaidForApp(String appId) { return null; }

    /** Called by IdentifierObserver when an id changes; there are no cached ids to drop. */
    public void onIdentifierChanged(int identifierId, String appId) {}
}
