/*
 * Lets a client read the step result and register or remove IStepCallBack observers in another
 * process, and holds the Binder plumbing for those calls. Stub is subclassed by StepCounterBinder.
 * It decodes each transaction code into a call on the concrete methods and writes the reply. Proxy
 * is handed out by asInterface for a binder in another process, and it encodes the same three
 * calls. For register and unregister, the callback travels as a binder, and the receiving side
 * turns it back into an IStepCallBack so it can later call into the client.
 */
package com.fenvatia.steplibrary;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IStepCounterBinder extends IInterface {
    //获取步数
    int getResult() throws RemoteException;

    //注册观察者接口 用以接收
    void registerCallBack(IStepCallBack callBack) throws RemoteException;

    //注销观察者接口
    void unRegisterCallBack(IStepCallBack callBack) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IStepCounterBinder{

        private static final String DESCRIPTOR = "com.fenvatia.steplibrary.IStepCounterBinder";

        /**
         * The three codes are consecutive offsets from FIRST_CALL_TRANSACTION, and each Proxy
         * method must send the same code that its onTransact case checks.
         */
        static final int TRANSACTION_getResult =  FIRST_CALL_TRANSACTION + 0;

        static final int TRANSACTION_registerCallBack = FIRST_CALL_TRANSACTION + 1;

        static final int TRANSACTION_unRegisterCallBack = FIRST_CALL_TRANSACTION + 2;




        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // when the caller and the stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IStepCounterBinder interface,
         * generating a proxy if needed.
         */
        public static IStepCounterBinder asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IStepCounterBinder))) {
                return ((IStepCounterBinder) iin);
            }
            // Each call with a remote binder builds a new Proxy, so two lookups of the same binder
            // give different wrapper objects.
            return new IStepCounterBinder.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getResult: {
                    // Rejects the call if the first value in data is not the token that Proxy
                    // wrote with writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getResult();
                    // The reply holds the no-exception marker and then the int, and
                    // Proxy.getResult reads them back in that same order.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_registerCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    IStepCallBack _arg0;
                    // The callback arrives as a raw binder, and asInterface wraps it so the server
                    // can later call into the client; each call makes a new wrapper, so this
                    // object differs from one made for an earlier call with the same client
                    // callback.
                    _arg0 = IStepCallBack.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    IStepCallBack _arg0;
                    // Decoded the same way as for registration, which gives a different wrapper
                    // object than the one stored then.
                    _arg0 = IStepCallBack.Stub.asInterface(data.readStrongBinder());
                    this.unRegisterCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Any code not handled above goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static  class Proxy implements IStepCounterBinder {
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
            public int getResult() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call: transact returns only after the stub has
                    // written its reply.
                    mRemote.transact(Stub.TRANSACTION_getResult, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException, matching the order in which the stub wrote
                    // the reply.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerCallBack(IStepCallBack callBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, and asInterface on the stub side
                    // then yields null.
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unRegisterCallBack(IStepCallBack callBack) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the same binder as at registration, so the stub can match it against
                    // the stored observer.
                    _data.writeStrongBinder((((callBack != null)) ? (callBack.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unRegisterCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
