/*
 * Stub is the service-side base: it turns each incoming transaction code into a start or stop call
 * on its subclass. Proxy is the client side: it sends the matching code carrying only the
 * interface token. asInterface chooses between the two. Neither call carries arguments or returns
 * a value; only a remote exception comes back.
 */
package com.fenvatia.scale.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of {@link LocationService} (AIDL form): a client starts the location
 * fixes, or stops them together with the service.
 */
public interface ILocationService extends IInterface {
    void start() throws RemoteException;

    void stop() throws RemoteException;

    abstract class Stub extends android.os.Binder implements ILocationService {
        private static final String DESCRIPTOR = "com.fenvatia.scale.service.ILocationService";
        /**
         * Both sides must agree on these codes: start is the first call code and stop the one
         * after it.
         */
        static final int TRANSACTION_start = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this stub to callers in
            // the same process, so asInterface skips the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local stub in the same process, else a proxy over the remote binder. */
        public static ILocationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ILocationService) {
                return (ILocationService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's interface query with the descriptor, without checking a
            // token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_start || code == TRANSACTION_stop) {
                // Throws SecurityException when the caller's token is not this descriptor, so a
                // transaction meant for another interface is not run.
                data.enforceInterface(DESCRIPTOR);
                if (code == TRANSACTION_start) {
                    start();
                } else {
                    stop();
                }
                // Pairs with readException in Proxy.call, which then returns normally.
                reply.writeNoException();
                return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILocationService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call synchronous: it blocks until the service has replied.
                    remote.transact(code, data, reply, 0);
                    // Rethrows on the client any exception that the service wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void start() throws RemoteException {
                call(TRANSACTION_start);
            }

            @Override
            public void stop() throws RemoteException {
                call(TRANSACTION_stop);
            }
        }
    }
}
