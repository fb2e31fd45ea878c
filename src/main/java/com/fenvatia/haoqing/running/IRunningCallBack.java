/*
 * Defines the callback through which the running service pushes run state, distance and location
 * updates, GPS status, target countdowns and auto-settle and screen-on notices to a client,
 * together with the Binder code that carries those calls between processes. A client implements
 * Stub and passes it to IRunningCounterBinder.registerCallBack. The receiving side turns the
 * binder back into an IRunningCallBack with Stub.asInterface, which gives the Stub itself in the
 * same process and a Proxy otherwise. Each Proxy method writes its arguments into a Parcel under
 * one transaction code and waits in transact until the client's Stub.onTransact has read them back
 * in the same order and called the matching method.
 */
package com.fenvatia.haoqing.running;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The running service's callback to its client (AIDL form): run state, distance, locations, GPS
 * status, target progress and auto-settle notices.
 */
public interface IRunningCallBack extends IInterface {
    void callBack(int type, int serverType) throws RemoteException;

    void notifyAutoMatic(int state, int timestamp, int userId) throws RemoteException;

    /**
     * The arguments travel as float, double, double, int, double in this order; Stub and Proxy
     * must both change if a parameter's type or position changes.
     */
    void notifyDistanceChange(float distance, double latitude, double longitude, int pace, double calorie) throws RemoteException;

    void notifyFirstLocations(double lat, double lng) throws RemoteException;

    void notifyGpsStatus(int state, String info) throws RemoteException;

    void notifyLocationPath(double sourceLat, double sourceLng, double destLat, double destLng) throws RemoteException;

    void notifyRunInfoData(String dataType, String info, String data) throws RemoteException;

    /**
     * isRunning crosses the binder as an int, 1 for true and 0 for false.
     */
    void notifyRunningCallBack(int timestamp, int userId, boolean isRunning) throws RemoteException;

    void notifyScreenOnStatus(int keyType, int playType, String itemGoalVal, int timestamp, int userId, boolean flag) throws RemoteException;

    void onTimeCountDown(String targetType, String targetValue, String targetValueUnit, int state) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IRunningCallBack {
        /**
         * Interface token: Proxy.call writes it at the head of every request, onTransact checks it
         * with enforceInterface, and queryLocalInterface finds the local Stub by it, so both
         * processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.fenvatia.haoqing.running.IRunningCallBack";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION up to +9; the range check and the
         * default branch in onTransact rely on that, and sender and receiver must agree on every
         * number, so inserting or reordering a method changes the protocol for both sides.
         */
        static final int TRANSACTION_callBack = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_notifyAutoMatic = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_notifyDistanceChange = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_notifyFirstLocations = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_notifyGpsStatus = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_notifyLocationPath = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_notifyRunInfoData = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_notifyRunningCallBack = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_notifyScreenOnStatus = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onTimeCountDown = IBinder.FIRST_CALL_TRANSACTION + 9;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns the Stub
            // itself, which lets asInterface skip the Parcel round trip inside one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local stub in the same process, else a proxy over the remote binder. */
        public static IRunningCallBack asInterface(IBinder obj) {
            // A null binder yields a null callback rather than a Proxy, so whoever receives the
            // result has to check for null.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRunningCallBack) {
                return (IRunningCallBack) iin;
            }
            // Any other binder gets a new Proxy on every call, so two results for the same binder
            // are different objects and are matched through asBinder(), not with ==.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's request for the interface name; it is
            // answered with DESCRIPTOR before any token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's block go to Binder.onTransact, which handles the
            // framework's own codes and returns false for unknown ones.
            if (code < TRANSACTION_callBack || code > TRANSACTION_onTimeCountDown) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks that the request starts with DESCRIPTOR as written by Proxy.call; on a
            // mismatch it throws instead of reading arguments from a Parcel laid out for another
            // interface.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_callBack:
                    callBack(data.readInt(), data.readInt());
                    break;
                case TRANSACTION_notifyAutoMatic:
                    notifyAutoMatic(data.readInt(), data.readInt(), data.readInt());
                    break;
                case TRANSACTION_notifyDistanceChange:
                    // Java evaluates the arguments left to right, so readFloat takes distance
                    // first and the last readDouble takes calorie, matching the write order in
                    // Proxy.notifyDistanceChange.
                    notifyDistanceChange(data.readFloat(), data.readDouble(), data.readDouble(), data.readInt(), data.readDouble());
                    break;
                case TRANSACTION_notifyFirstLocations:
                    notifyFirstLocations(data.readDouble(), data.readDouble());
                    break;
                case TRANSACTION_notifyGpsStatus:
                    notifyGpsStatus(data.readInt(), data.readString());
                    break;
                case TRANSACTION_notifyLocationPath:
                    notifyLocationPath(data.readDouble(), data.readDouble(), data.readDouble(), data.readDouble());
                    break;
                case TRANSACTION_notifyRunInfoData:
                    notifyRunInfoData(data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_notifyRunningCallBack:
                    // Example: notifyRunningCallBack(120, 7, true) is written as the ints 120, 7,
                    // 1 and read back here as 120, 7 and 1 != 0, that is true.
                    notifyRunningCallBack(data.readInt(), data.readInt(), data.readInt() != 0);
                    break;
                case TRANSACTION_notifyScreenOnStatus:
                    notifyScreenOnStatus(data.readInt(), data.readInt(), data.readString(), data.readInt(), data.readInt(), data.readInt() != 0);
                    break;
                // After the range check only TRANSACTION_onTimeCountDown can reach default, so a
                // new method needs its own case here instead of falling into this branch.
                default:
                    onTimeCountDown(data.readString(), data.readString(), data.readString(), data.readInt());
                    break;
            }
            // Writes the no-exception header that the Proxy's readException expects; returning
            // true marks the code as handled.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IRunningCallBack {
            /**
             * Binder of the remote Stub; every call goes through it and the Proxy keeps no other
             * state.
             */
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
                // Both Parcels come from the framework's pool and go back to it in finally, even
                // when transact or the writer throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token has to come first, because enforceInterface on the receiving side
                    // reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    writer.accept(data);
                    // Flags 0 makes a two-way call: the thread waits until the remote onTransact
                    // has run and filled the reply.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception that the remote side recorded in the reply; without it
                    // a failure there would go unnoticed here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void callBack(int type, int serverType) throws RemoteException {
                call(TRANSACTION_callBack, p -> { p.writeInt(type); p.writeInt(serverType); });
            }

            @Override
            public void notifyAutoMatic(int state, int timestamp, int userId) throws RemoteException {
                call(TRANSACTION_notifyAutoMatic, p -> { p.writeInt(state); p.writeInt(timestamp); p.writeInt(userId); });
            }

            @Override
            public void notifyDistanceChange(float distance, double latitude, double longitude, int pace, double calorie) throws RemoteException {
                call(TRANSACTION_notifyDistanceChange, p -> {
                    p.writeFloat(distance);
                    p.writeDouble(latitude);
                    p.writeDouble(longitude);
                    p.writeInt(pace);
                    p.writeDouble(calorie);
                });
            }

            @Override
            public void notifyFirstLocations(double lat, double lng) throws RemoteException {
                call(TRANSACTION_notifyFirstLocations, p -> { p.writeDouble(lat); p.writeDouble(lng); });
            }

            @Override
            public void notifyGpsStatus(int state, String info) throws RemoteException {
                call(TRANSACTION_notifyGpsStatus, p -> { p.writeInt(state); p.writeString(info); });
            }

            @Override
            public void notifyLocationPath(double sourceLat, double sourceLng, double destLat, double destLng) throws RemoteException {
                call(TRANSACTION_notifyLocationPath, p -> {
                    p.writeDouble(sourceLat);
                    p.writeDouble(sourceLng);
                    p.writeDouble(destLat);
                    p.writeDouble(destLng);
                });
            }

            @Override
            public void notifyRunInfoData(String dataType, String info, String data) throws RemoteException {
                call(TRANSACTION_notifyRunInfoData, p -> { p.writeString(dataType); p.writeString(info); p.writeString(data); });
            }

            @Override
            public void notifyRunningCallBack(int timestamp, int userId, boolean isRunning) throws RemoteException {
                // true is sent as 1 and false as 0, which matches the readInt() != 0 in
                // onTransact.
                call(TRANSACTION_notifyRunningCallBack, p -> { p.writeInt(timestamp); p.writeInt(userId); p.writeInt(isRunning ? 1 : 0); });
            }

            @Override
            public void notifyScreenOnStatus(int keyType, int playType, String itemGoalVal, int timestamp, int userId, boolean flag) throws RemoteException {
                call(TRANSACTION_notifyScreenOnStatus, p -> {
                    p.writeInt(keyType);
                    p.writeInt(playType);
                    // A null itemGoalVal is allowed: writeString encodes null and readString on
                    // the other side returns null.
                    p.writeString(itemGoalVal);
                    p.writeInt(timestamp);
                    p.writeInt(userId);
                    p.writeInt(flag ? 1 : 0);
                });
            }

            @Override
            public void onTimeCountDown(String targetType, String targetValue, String targetValueUnit, int state) throws RemoteException {
                call(TRANSACTION_onTimeCountDown, p -> {
                    p.writeString(targetType);
                    p.writeString(targetValue);
                    p.writeString(targetValueUnit);
                    p.writeInt(state);
                });
            }
        }
    }
}
