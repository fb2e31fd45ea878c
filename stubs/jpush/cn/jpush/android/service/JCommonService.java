// Stand-in for the JPush SDK class cn.jpush.android.service.JCommonService (the SDK's long-lived
// service). No push service is present: it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
