// Stand-in for the Getui push SDK class com.igexin.sdk.PushService (the SDK's push service). No push
// service is present: it binds nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
