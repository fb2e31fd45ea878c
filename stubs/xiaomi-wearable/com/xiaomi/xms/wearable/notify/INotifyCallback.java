// Stand-in for the Xiaomi wearable SDK (com.xiaomi.xms.wearable): classes the in-tree partial copy
// and the app need. A binder callback the wearable service calls.
package com.xiaomi.xms.wearable.notify;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.xiaomi.xms.wearable.Status;

public interface INotifyCallback extends IInterface {
    void onResult(Status status) throws RemoteException;

    /** The local side: decodes each call the service makes and hands it to the method. */
    abstract class Stub extends Binder implements INotifyCallback {
        public static final String DESCRIPTOR = "com.xiaomi.xms.wearable.notify.INotifyCallback";

        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                    onResult(status);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
