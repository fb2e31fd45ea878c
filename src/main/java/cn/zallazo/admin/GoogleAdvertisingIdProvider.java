/*
 * Reads the Google advertising id by binding the com.google.android.gms identifier service through
 * ServiceBinder. Support is judged by whether the com.android.vending package is installed. The
 * context is stored as passed in.
 */
package cn.zallazo.admin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import cn.zallazo.admin.cn_oaid.repeackage.com.google.android.gms.ads.identifier.internal.IAdvertisingIdService;

class GoogleAdvertisingIdProvider implements OaidProvider {

    public final Context context;

    public GoogleAdvertisingIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) return false;
        PackageInfo pi;
        try {
            // A missing package throws; the exception is logged and reported as unsupported.
            pi = context.getPackageManager().getPackageInfo("com.android.vending", 0);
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
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        ServiceBinder.bind(context, intent, callback, new ServiceBinder.BinderCallback() {
            @Override
            public String readId(IBinder service) throws RemoteException {
                IAdvertisingIdService adInterface = IAdvertisingIdService.Stub.asInterface(service);
                // Limited ad tracking is only logged; the id is still read and returned.
                if (adInterface.isLimitAdTrackingEnabled(true)) {
                    OaidLogger.log("User has disabled advertising identifier");
                }
                return adInterface.getId();
            }
        });
    }

}
