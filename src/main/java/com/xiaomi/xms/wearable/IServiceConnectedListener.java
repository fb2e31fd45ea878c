/*
 * Receives the Binder call that a remote service makes on a registered connection listener. Stub
 * attaches itself under DESCRIPTOR, so in-process callers get the object directly. onTransact
 * checks the token and logs success for code 1, answers the standard interface query with the
 * descriptor, and hands every other code to Binder.
 */
package com.xiaomi.xms.wearable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public interface IServiceConnectedListener extends IInterface {

  abstract class Stub extends Binder implements IServiceConnectedListener {
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
      case 1:
        // enforceInterface throws a SecurityException when the caller's token does not match
        // DESCRIPTOR, so the log line runs only for a matching caller.
        data.enforceInterface(DESCRIPTOR);
        Log.d("com.xiaomi.xms.wearable.WearableApiClient", "registerConnectedListener success");
        return true;
      // This is the platform's built-in descriptor query; replying with DESCRIPTOR identifies this
      // binder to the caller.
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static final String DESCRIPTOR = "com.xiaomi.xms.wearable.IServiceConnectedListener";
  }
}
