/*
 * Defines the commands a client sends to the running service: starting a run with target and
 * settings JSON, pausing, resuming and stopping it, passing user info and settings, registering
 * the IRunningCallBack that receives updates, and saving, updating or deleting run records by
 * timestamp and user id, together with the Binder code that carries them. An implementation
 * extends Stub, and a client turns its binder into an IRunningCounterBinder with Stub.asInterface.
 * Proxy methods write their arguments in a fixed order under one transaction code and wait in
 * transact, and Stub.onTransact reads them back in that order and calls the implementation. Only
 * collectLocationInfo and checkService send a value back in the reply.
 */
package com.fenvatia.haoqing.running;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The running service's binder interface (AIDL form): clients start, pause, resume and stop a run,
 * pass settings and the user as JSON, register a callback, and settle or delete stored records.
 */
public interface IRunningCounterBinder extends IInterface {
    /**
     * targetJson and setJson travel as plain strings; this layer does not check their JSON, and
     * null arrives as null.
     */
    void startRunning(int type, int targetType, String targetJson, String setJson) throws RemoteException;

    void resumeRunning() throws RemoteException;

    /**
     * autoMatch crosses the binder as an int, 1 for true and 0 for false.
     */
    void pauseRunning(boolean autoMatch) throws RemoteException;

    void unRegisterCallBack(IRunningCallBack callBack) throws RemoteException;

    /**
     * The callback is sent as its binder, so the service can call the client back through an
     * IRunningCallBack Proxy.
     */
    void registerCallBack(IRunningCallBack callBack) throws RemoteException;

    void stopRunning() throws RemoteException;

    /**
     * One of the two methods with a reply value: the String is written after the no-exception
     * header and read back by the Proxy.
     */
    String collectLocationInfo(boolean isSave, boolean forceStopRun) throws RemoteException;

    void checkRecordAndStop() throws RemoteException;

    void runRecordDelete(int timestamp, int userId) throws RemoteException;

    void runRecordSave(int timestamp, int userId, int state) throws RemoteException;

    void runRecordUpdate(int timestamp, int userId, int state) throws RemoteException;

    void postSetBean(String setJson) throws RemoteException;

    void postUserInfo(String infoJson) throws RemoteException;

    /**
     * The boolean is carried as an int in the reply; if the remote process has died, transact
     * throws a RemoteException instead of the call returning false.
     */
    boolean checkService() throws RemoteException;

    abstract class Stub extends android.os.Binder implements IRunningCounterBinder {
        /**
         * Interface token shared by Proxy.call, enforceInterface and queryLocalInterface; both
         * processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.fenvatia.haoqing.running.IRunningCounterBinder";
        /**
         * Consecutive codes from FIRST_CALL_TRANSACTION to +13; the range check and default branch
         * depend on that, and both sides must agree on each number.
         */
        static final int TRANSACTION_startRunning = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_resumeRunning = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_pauseRunning = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_unRegisterCallBack = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_registerCallBack = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_stopRunning = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_collectLocationInfo = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_checkRecordAndStop = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_runRecordDelete = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_runRecordSave = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_runRecordUpdate = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_postSetBean = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_postUserInfo = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_checkService = IBinder.FIRST_CALL_TRANSACTION + 13;

        public Stub() {
            // Lets queryLocalInterface return this object, so asInterface in the same process
            // skips the Parcel round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local stub in the same process, else a proxy over the remote binder. */
        public static IRunningCounterBinder asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRunningCounterBinder) {
                return (IRunningCounterBinder) iin;
            }
            // A binder from another process is wrapped in a new Proxy on each call.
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
            // Codes outside 0..+13 of this block go to Binder.onTransact, which returns false for
            // codes it does not know.
            if (code < TRANSACTION_startRunning || code > TRANSACTION_checkService) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws if the request does not start with DESCRIPTOR, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_startRunning:
                    // Arguments are read left to right as int, int, String, String, the same order
                    // Proxy.startRunning writes them.
                    startRunning(data.readInt(), data.readInt(), data.readString(), data.readString());
                    break;
                case TRANSACTION_resumeRunning:
                    resumeRunning();
                    break;
                case TRANSACTION_pauseRunning:
                    pauseRunning(data.readInt() != 0);
                    break;
                case TRANSACTION_unRegisterCallBack:
                    // The received binder becomes a callback again: null stays null, a Stub from
                    // this process comes back as itself, and a remote one is wrapped in a new
                    // IRunningCallBack Proxy, so each call gives a distinct object for the same
                    // client and a registered callback must be matched by asBinder().
                    unRegisterCallBack(IRunningCallBack.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_registerCallBack:
                    registerCallBack(IRunningCallBack.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_stopRunning:
                    stopRunning();
                    break;
                // Writes the header and then the result and returns at once, skipping the shared
                // writeNoException below; the Proxy reads them in that order, header first.
                case TRANSACTION_collectLocationInfo: {
                    String result = collectLocationInfo(data.readInt() != 0, data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_checkRecordAndStop:
                    checkRecordAndStop();
                    break;
                case TRANSACTION_runRecordDelete:
                    runRecordDelete(data.readInt(), data.readInt());
                    break;
                case TRANSACTION_runRecordSave:
                    runRecordSave(data.readInt(), data.readInt(), data.readInt());
                    break;
                case TRANSACTION_runRecordUpdate:
                    runRecordUpdate(data.readInt(), data.readInt(), data.readInt());
                    break;
                case TRANSACTION_postSetBean:
                    postSetBean(data.readString());
                    break;
                case TRANSACTION_postUserInfo:
                    postUserInfo(data.readString());
                    break;
                // After the range check only TRANSACTION_checkService reaches default; its boolean
                // is sent back as 1 or 0.
                default: {
                    boolean alive = checkService();
                    reply.writeNoException();
                    reply.writeInt(alive ? 1 : 0);
                    return true;
                }
            }
            // Void methods send back only the no-exception header.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IRunningCounterBinder {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Writes the token, lets [writer] add the arguments, rethrows the remote side's
             * exception, and returns what [reader] takes from the reply.
             */
            private <T> T call(int code, java.util.function.Consumer<Parcel> writer,
                               java.util.function.Function<Parcel, T> reader) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, even when transact,
                // writer or reader throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token comes first because enforceInterface reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    writer.accept(data);
                    // Flags 0 makes the call two-way, so it waits for the remote onTransact to
                    // fill the reply.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    // reader runs only once readException has passed, so a remote failure never
                    // tries to parse a result, and the value is taken before finally recycles the
                    // reply.
                    return reader.apply(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private void call(int code, java.util.function.Consumer<Parcel> writer) throws RemoteException {
                // Void methods pass a reader that reads nothing and returns null, so they share
                // the same request and exception handling.
                call(code, writer, r -> null);
            }

            @Override
            public void startRunning(int type, int targetType, String targetJson, String setJson) throws RemoteException {
                call(TRANSACTION_startRunning, p -> {
                    p.writeInt(type);
                    p.writeInt(targetType);
                    p.writeString(targetJson);
                    p.writeString(setJson);
                });
            }

            @Override
            public void resumeRunning() throws RemoteException {
                call(TRANSACTION_resumeRunning, p -> { });
            }

            @Override
            public void pauseRunning(boolean autoMatch) throws RemoteException {
                call(TRANSACTION_pauseRunning, p -> p.writeInt(autoMatch ? 1 : 0));
            }

            @Override
            public void unRegisterCallBack(IRunningCallBack callBack) throws RemoteException {
                // A null callback is sent as a null binder, which the Stub's asInterface turns
                // back into null.
                call(TRANSACTION_unRegisterCallBack, p -> p.writeStrongBinder(callBack != null ? callBack.asBinder() : null));
            }

            @Override
            public void registerCallBack(IRunningCallBack callBack) throws RemoteException {
                call(TRANSACTION_registerCallBack, p -> p.writeStrongBinder(callBack != null ? callBack.asBinder() : null));
            }

            @Override
            public void stopRunning() throws RemoteException {
                call(TRANSACTION_stopRunning, p -> { });
            }

            @Override
            public String collectLocationInfo(boolean isSave, boolean forceStopRun) throws RemoteException {
                // isSave and forceStopRun go as two ints in this order; readString then takes the
                // result, and gives null if the service returned null.
                return call(TRANSACTION_collectLocationInfo, p -> {
                    p.writeInt(isSave ? 1 : 0);
                    p.writeInt(forceStopRun ? 1 : 0);
                }, Parcel::readString);
            }

            @Override
            public void checkRecordAndStop() throws RemoteException {
                call(TRANSACTION_checkRecordAndStop, p -> { });
            }

            @Override
            public void runRecordDelete(int timestamp, int userId) throws RemoteException {
                call(TRANSACTION_runRecordDelete, p -> { p.writeInt(timestamp); p.writeInt(userId); });
            }

            @Override
            public void runRecordSave(int timestamp, int userId, int state) throws RemoteException {
                call(TRANSACTION_runRecordSave, p -> { p.writeInt(timestamp); p.writeInt(userId); p.writeInt(state); });
            }

            @Override
            public void runRecordUpdate(int timestamp, int userId, int state) throws RemoteException {
                call(TRANSACTION_runRecordUpdate, p -> { p.writeInt(timestamp); p.writeInt(userId); p.writeInt(state); });
            }

            @Override
            public void postSetBean(String setJson) throws RemoteException {
                call(TRANSACTION_postSetBean, p -> p.writeString(setJson));
            }

            @Override
            public void postUserInfo(String infoJson) throws RemoteException {
                call(TRANSACTION_postUserInfo, p -> p.writeString(infoJson));
            }

            @Override
            public boolean checkService() throws RemoteException {
                // Example: a reply holding 1 after the header gives true, and 0 gives false.
                return call(TRANSACTION_checkService, p -> { }, r -> r.readInt() != 0);
            }
        }
    }
}
