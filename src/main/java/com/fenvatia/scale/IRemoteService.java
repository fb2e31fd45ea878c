/*
 * Binder plumbing for the service, built like the listener's. RemoteServiceStub unpacks incoming
 * calls on the service side and Proxy packs them on the client side. Listeners cross as binders,
 * so a client in another process hands over its IBleFactory stub and the service gets a proxy it
 * can call back through. None of the five methods returns a value; each reply carries only the
 * exception header, which the proxy checks and rethrows.
 */
package com.fenvatia.scale;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface of {@link RemoteService} (AIDL form): a client registers its
 * {@link IBleFactory} listener, starts or stops the scale broadcast scan, and reports the
 * Bluetooth adapter turning on or off.
 */
public interface IRemoteService extends IInterface {
    void registerListener(IBleFactory listener) throws RemoteException;

    void unregisterListener(IBleFactory listener) throws RemoteException;

    void startScan() throws RemoteException;

    void stopScan() throws RemoteException;

    void onBleOpen(boolean open) throws RemoteException;

    abstract class RemoteServiceStub extends android.os.Binder implements IRemoteService {
        private static final String DESCRIPTOR = "com.fenvatia.scale.IRemoteService";
        /**
         * The codes are consecutive from the first call code, which the range check in onTransact
         * relies on. A new method must take the next number after onBleOpen and widen that check.
         */
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_startScan = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_stopScan = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onBleOpen = IBinder.FIRST_CALL_TRANSACTION + 4;

        public RemoteServiceStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local stub in the same process, else a proxy over the remote binder. */
        public static IRemoteService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRemoteService) {
                return (IRemoteService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the five, such as FIRST_CALL_TRANSACTION + 5, go to Binder's default
            // handling before the token is checked.
            if (code < TRANSACTION_registerListener || code > TRANSACTION_onBleOpen) {
                return super.onTransact(code, data, reply, flags);
            }
            // One token check covers all five methods.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_registerListener:
                    // readStrongBinder gives the listener's binder. asInterface turns it into the
                    // local object when the listener lives in this process, a proxy otherwise, and
                    // null when the client sent none.
                    registerListener(IBleFactory.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_unregisterListener:
                    unregisterListener(IBleFactory.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_startScan:
                    startScan();
                    break;
                case TRANSACTION_stopScan:
                    stopScan();
                    break;
                // After the range check only the onBleOpen code is left here, so default serves as
                // its case.
                default:
                    // The flag travels as an int: any nonzero value means open, matching the
                    // proxy's 1 or 0.
                    onBleOpen(data.readInt() != 0);
                    break;
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IRemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Writes the token, lets [writer] add the arguments, and rethrows the remote side's exception. */
            private void call(int code, java.util.function.Consumer<Parcel> writer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    writer.accept(data);
                    // Flags 0 makes each call wait for the service's reply.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerListener(IBleFactory listener) throws RemoteException {
                // A null listener is sent as a null binder, which the stub turns back into null.
                call(TRANSACTION_registerListener, p -> p.writeStrongBinder(listener != null ? listener.asBinder() : null));
            }

            @Override
            public void unregisterListener(IBleFactory listener) throws RemoteException {
                call(TRANSACTION_unregisterListener, p -> p.writeStrongBinder(listener != null ? listener.asBinder() : null));
            }

            @Override
            public void startScan() throws RemoteException {
                // No arguments: only the interface token is written.
                call(TRANSACTION_startScan, p -> { });
            }

            @Override
            public void stopScan() throws RemoteException {
                call(TRANSACTION_stopScan, p -> { });
            }

            @Override
            public void onBleOpen(boolean open) throws RemoteException {
                call(TRANSACTION_onBleOpen, p -> p.writeInt(open ? 1 : 0));
            }
        }
    }
}
