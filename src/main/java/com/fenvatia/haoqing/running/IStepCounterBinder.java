/*
 * Defines the commands a client sends to the step service: registering or unregistering an
 * IStepCallBack, passing user info as JSON, refreshing the running step count with a notify type,
 * and starting or stopping counting, together with the Binder code that carries them. A client
 * turns the service's binder into an IStepCounterBinder with Stub.asInterface. A Proxy then writes
 * each call's arguments under its own transaction code and waits, and Stub.onTransact reads them
 * back in the same order and calls the implementation. No method returns a value, so every reply
 * holds only the exception header.
 */
package com.fenvatia.haoqing.running;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvatia.steplibrary.IStepCallBack;

/**
 * The step service's binder interface (AIDL form): clients register a step callback, pass the user
 * as JSON, and start, stop or refresh the running step count.
 */
public interface IStepCounterBinder extends IInterface {
    void registerStepCallBack(IStepCallBack callBack) throws RemoteException;

    void unRegisterStepCallBack(IStepCallBack callBack) throws RemoteException;

    void postUserInfo(String json) throws RemoteException;

    void refreshRunningStep(int showNotifyType) throws RemoteException;

    void startStep() throws RemoteException;

    void stopStep() throws RemoteException;

    abstract class Stub extends android.os.Binder implements IStepCounterBinder {
        /**
         * Interface token written by Proxy.call, checked by enforceInterface and used by
         * queryLocalInterface; both processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.fenvatia.haoqing.running.IStepCounterBinder";
        /**
         * Consecutive codes from FIRST_CALL_TRANSACTION to +5; the range check and default branch
         * rely on that, and both sides must agree on every number.
         */
        static final int TRANSACTION_registerStepCallBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unRegisterStepCallBack = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_postUserInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_refreshRunningStep = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_startStep = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_stopStep = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local stub in the same process, else a proxy over the remote binder. */
        public static IStepCounterBinder asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IStepCounterBinder) {
                return (IStepCounterBinder) iin;
            }
            // Binders from another process get a new Proxy on every call.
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
            // Unknown codes go to Binder.onTransact, which returns false for codes it does not
            // handle.
            if (code < TRANSACTION_registerStepCallBack || code > TRANSACTION_stopStep) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws if the request does not begin with DESCRIPTOR, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_registerStepCallBack:
                    // The binder is turned back into a callback through
                    // IStepCallBack.Stub.asInterface, so the service can call the client across
                    // processes.
                    registerStepCallBack(IStepCallBack.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_unRegisterStepCallBack:
                    unRegisterStepCallBack(IStepCallBack.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_postUserInfo:
                    postUserInfo(data.readString());
                    break;
                case TRANSACTION_refreshRunningStep:
                    refreshRunningStep(data.readInt());
                    break;
                case TRANSACTION_startStep:
                    startStep();
                    break;
                // After the range check only TRANSACTION_stopStep can reach default, so a new
                // method needs its own case.
                default:
                    stopStep();
                    break;
            }
            // Writes the header that the Proxy's readException expects.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IStepCounterBinder {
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
                // Pooled Parcels, returned in finally even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must come first, since enforceInterface reads it before the
                    // arguments.
                    data.writeInterfaceToken(DESCRIPTOR);
                    writer.accept(data);
                    // Flags 0 is a two-way call that waits for the remote onTransact to finish.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception that the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerStepCallBack(IStepCallBack callBack) throws RemoteException {
                // A null callback goes over as a null binder.
                call(TRANSACTION_registerStepCallBack, p -> p.writeStrongBinder(callBack != null ? callBack.asBinder() : null));
            }

            @Override
            public void unRegisterStepCallBack(IStepCallBack callBack) throws RemoteException {
                call(TRANSACTION_unRegisterStepCallBack, p -> p.writeStrongBinder(callBack != null ? callBack.asBinder() : null));
            }

            @Override
            public void postUserInfo(String json) throws RemoteException {
                call(TRANSACTION_postUserInfo, p -> p.writeString(json));
            }

            @Override
            public void refreshRunningStep(int showNotifyType) throws RemoteException {
                // showNotifyType is passed through unchanged as one int.
                call(TRANSACTION_refreshRunningStep, p -> p.writeInt(showNotifyType));
            }

            @Override
            public void startStep() throws RemoteException {
                call(TRANSACTION_startStep, p -> { });
            }

            @Override
            public void stopStep() throws RemoteException {
                call(TRANSACTION_stopStep, p -> { });
            }
        }
    }
}
