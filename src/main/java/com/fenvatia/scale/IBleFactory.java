/*
 * Binder plumbing for the listener. Stub is subclassed on the side that implements it and unpacks
 * each incoming transaction, while Proxy runs on the calling side and packs the arguments into a
 * Parcel. Both sides must agree on the descriptor, the transaction codes and the order in which
 * values are written, since the parcels carry no field names.
 */
package com.fenvatia.scale;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The scan listener that a client hands to {@link RemoteService} (AIDL form): the service asks it
 * for the client's connect state and passes it each scale broadcast it accepts, as the record's
 * hex and the device address.
 */
public interface IBleFactory extends IInterface {
    void callBack(String scanRecord, String deviceAddress) throws RemoteException;

    int getConnectState() throws RemoteException;

    abstract class Stub extends android.os.Binder implements IBleFactory {
        private static final String DESCRIPTOR = "com.fenvatia.scale.IBleFactory";
        /**
         * callBack takes the first call code and getConnectState the next; changing either breaks
         * peers that use the old numbering.
         */
        static final int TRANSACTION_callBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getConnectState = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Registering itself under the descriptor lets asInterface find this object in the same
         * process and skip parcelling.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local stub in the same process, else a proxy over the remote binder. */
        public static IBleFactory asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IBleFactory) {
                return (IBleFactory) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this is, and the answer is the
            // descriptor.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_callBack) {
                // enforceInterface checks the token the proxy wrote first. The two strings are
                // then read in the order the proxy wrote them, scanRecord before deviceAddress.
                data.enforceInterface(DESCRIPTOR);
                callBack(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_getConnectState) {
                data.enforceInterface(DESCRIPTOR);
                int state = getConnectState();
                // The no-exception header goes before the result because the proxy calls
                // readException before readInt.
                reply.writeNoException();
                reply.writeInt(state);
                return true;
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBleFactory {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void callBack(String scanRecord, String deviceAddress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(scanRecord);
                    data.writeString(deviceAddress);
                    // Flags 0 makes the call wait for the reply, so the caller blocks until the
                    // other side's callBack returns.
                    remote.transact(TRANSACTION_callBack, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getConnectState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getConnectState, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
