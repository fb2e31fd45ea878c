/*
 * Forwards content-change notifications to an IdentifierManager, tagged with the identifier id and
 * app id given at construction, and logs an error instead when no manager was supplied.
 */
package identifier;

import android.database.ContentObserver;
import android.util.Log;

/**
 * Identifier内部使用数据库观察者
 */
public class IdentifierObserver extends ContentObserver {

    public static final String TAG = "VMS_IDLG_SDK_Observer";

    public IdentifierManager identifierClient;

    public int identifierId;

    public String appId;

    public IdentifierObserver(IdentifierManager client, int identifierId, String appId) {
        // A null Handler means onChange runs directly on the thread that delivers the notification
        // rather than being posted to a looper.
        super(null);
        this.identifierClient = client;
        this.identifierId = identifierId;
        this.appId = appId;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (identifierClient != null) {
            identifierClient.onIdentifierChanged(identifierId, appId);
        } else {
            Log.e(TAG, "mIdentifierIdClient is null");
        }
    }
}
