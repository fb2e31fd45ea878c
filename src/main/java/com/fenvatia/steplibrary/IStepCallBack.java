/*
 * Carries a step count and a type across processes over Android Binder, through one callback
 * method. Stub is subclassed by the receiving side, and it unpacks each incoming transaction into
 * a call to callBack. Proxy is what a caller holds when the binder lives in another process, and
 * it packs the same two ints into a parcel. asInterface picks between them, so a caller in the
 * same process gets the local object directly.
 */
package com.fenvatia.steplibrary;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IStepCallBack extends IInterface {
    void callBack(int step, int type) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IStepCallBack{

        /**
         * Also serves as the interface token: Proxy writes it first, and onTransact rejects any
         * data whose token does not match.
         */
        private static final String DESCRIPTOR = "com.fenvatia.steplibrary.IStepCallBack";

        /**
         * Proxy.callBack and onTransact must use this same code, or the call falls through to the
         * default handling.
         */
        static final int TRANSACTION_callBack = android.os.IBinder.FIRST_CALL_TRANSACTION +0;


        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);//将IStepCallBack接口对象绑定到IBinder对象
        }

        /**
         * Cast an IBinder object into an IStepCallBack interface,
         * generating a proxy if needed.
         */
        public static IStepCallBack asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from the same process returns the local Stub here, so the call skips
            // parceling; a remote binder returns null and is wrapped in a new Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IStepCallBack))) {
                return ((IStepCallBack) iin);
            }
            return new IStepCallBack.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        //服务端调用， 接收所有客户端的请求，回调对应结果。
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_callBack: {
                    data.enforceInterface(DESCRIPTOR);
                    //获取步数，和类型，回调通知到调用TYPE
                    int step = data.readInt();
                    // Reads must follow the write order in Proxy.callBack: step first, then type.
                    int type = data.readInt();
                    this.callBack(step, type);
                    // Proxy.callBack calls readException on the reply, so the no-exception marker
                    // is needed even though nothing else is returned.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        //客户端调用，步数暴露接口
        private static class Proxy implements IStepCallBack {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void callBack(int step, int type) throws RemoteException {
                // Parcels come from a pool via obtain, and the finally block returns both to it
                // even when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(step);
                    _data.writeInt(type);
                    //从这里开始，进入到 Stub 中的 onTransact的（接收client的请求）
                    mRemote.transact(Stub.TRANSACTION_callBack, _data, _reply, 0);
                    // Rethrows on this side any exception that the receiving side wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
