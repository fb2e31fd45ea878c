/*
 * Provides an OAID lookup through a system service package. isSupported checks that the package is
 * installed. fetchOaid binds to the package's MSA service action and reads the id from the
 * IdsSupplier binder. ServiceBinder does the binding and delivers the result to the callback; this
 * class supplies only the parse step.
 */
package cn.zallazo.admin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.RemoteException;

import cn.zallazo.admin.cn_oaid.OAIDException;
import cn.zallazo.admin.cn_oaid.repeackage.com.android.creator.IdsSupplier;

public class dsad implements OaidProvider {

    public final Context context;

    public dsad(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            // When the package is absent, getPackageInfo throws; the catch logs the exception and
            // the method returns false.
            return context.getPackageManager().getPackageInfo("com.android.creator", 0) != null;
        } catch (Throwable e) {
            OaidLogger.log(e);
        }
        return false;
    }

    @Override
    public void fetchOaid(OaidCallback onOaidListener) {
        // A null context or a null listener makes the method return silently, so the listener is
        // never called.
        if (context == null || onOaidListener == null) {
            return;
        }
        Intent bindIntent = new Intent("android.service.action.msa");
        bindIntent.setPackage("com.android.creator");
        ServiceBinder.bind(context, bindIntent, onOaidListener, new ServiceBinder.BinderCallback() {
            @Override
            public String parse(IBinder iBinder) throws RemoteException {
                IdsSupplier support = IdsSupplier.Stub.asInterface(iBinder);
                if (support == null) {
                    // A null interface is thrown as OAIDException out of parse, so ServiceBinder
                    // receives an error instead of an id.
                    throw new OAIDException("IdsSupplier is null");
                }
                return support.getOAID();
            }
        });
    }
}
