/*
 * OAID provider that is supported only when the device ID service package named below is
 * installed. It fetches by binding to that package's service through ServiceBinder and reading the
 * OAID over its AIDL stub. A null context makes it unsupported, and a fetch with a null context or
 * callback does nothing.
 */
package cn.zallazo.admin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import cn.zallazo.admin.cn_oaid.OAIDException;
import cn.zallazo.admin.cn_oaid.repeackage.com.samsung.android.deviceidservice.IDeviceIdService;

/**
 * 三星
 */
class kadas implements OaidProvider {

    public final Context context;

    public kadas(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; that is logged and treated as
            // unsupported.
            packageInfo = context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0);
        } catch (Throwable e) {
            OaidLogger.log(e);
            return false;
        }
        return packageInfo != null;
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        // The caller's callback is passed to ServiceBinder together with the binder conversion
        // below, which turns the bound binder into the OAID string.
        ServiceBinder.bind(context, intent, callback, new ServiceBinder.BinderCallback() {
            @Override
            public String fromBinder(IBinder binder) throws RemoteException {
                IDeviceIdService idDeviceIdService = IDeviceIdService.Stub.asInterface(binder);
                if (idDeviceIdService == null) {
                    // A null stub becomes an OAIDException thrown from fromBinder rather than a
                    // null result.
                    throw new OAIDException("IDeviceIdService is null");
                }
                String oaid = idDeviceIdService.getOAID();
                return oaid;
            }
        });
    }
}
