/*
 * Reads the OAID on Coolpad devices from the com.coolpad.deviceidsupport service. isSupported only
 * checks that the package is installed. fetchOaid binds its DeviceIdService through ServiceBinder,
 * whose callback turns the binder into an IDeviceIdManager and asks it for this app's OAID.
 */
package cn.zallazo.admin;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import cn.zallazo.admin.cn_oaid.OAIDException;
import cn.zallazo.admin.cn_oaid.repeackage.com.coolpad.deviceidsupport.IDeviceIdManager;

public class CoolpadOaidProvider implements OaidProvider {

    public final Context context;

    public CoolpadOaidProvider(Context context) {
        // Keeps an application context so the provider never holds an Activity.
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public boolean isSupported() {
        if (context == null) return false;
        PackageInfo pi;
        try {
            // Throws when the package is absent; the exception is caught and reported as
            // unsupported.
            pi = context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
        } catch (Throwable e) {
            OaidLogger.log(e);
            return false;
        }
        return pi != null;
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        // With no context or no callback it returns without calling back.
        if (context == null || callback == null) return;
        Intent intent = new Intent();
        ComponentName cn = new ComponentName("com.coolpad.deviceidsupport",
                "com.coolpad.deviceidsupport.DeviceIdService");
        intent.setComponent(cn);
        ServiceBinder.bind(context, intent, callback, new ServiceBinder.BinderCallback() {
            @Override
            public String readId(IBinder service) throws RemoteException {
                IDeviceIdManager manager = IDeviceIdManager.Stub.asInterface(service);
                // A null manager is raised as an OAIDException rather than returning a null id.
                if (manager == null) {
                    throw new OAIDException("IDeviceIdManager is null");
                }
                return manager.getOAID(context.getPackageName());
            }
        });
    }
}
