/*
 * Acts as the Binder object the service hands to bound clients, keeping the registered
 * IStepCallBack observers and pushing step updates to them. StepService calls notifyCallBack with
 * each new count and calls clear when it is destroyed. Clients add and remove observers through
 * the IStepCounterBinder calls.
 */
package com.fenvatia.steplibrary;

import android.os.DeadObjectException;
import android.os.RemoteException;

import java.util.concurrent.CopyOnWriteArrayList;

public class StepCounterBinder extends IStepCounterBinder.Stub {

    /**
     * CopyOnWriteArrayList lets notifyCallBack remove dead observers while it loops, because the
     * loop walks a snapshot of the list.
     */
    CopyOnWriteArrayList<IStepCallBack> list = null;

    public StepCounterBinder() {
        list = new CopyOnWriteArrayList<IStepCallBack>();
    }

    //获取当前步数
    @Override
    public int getResult() throws RemoteException {
        return 0;
    }

    /**
     * 清空观察者列表
     */
    public void clear() {
        if (list != null)
            list.clear();
    }

    /**
     * 回调所有观察者
     */
    public void notifyCallBack(int stepCount, int type) {
        for (IStepCallBack callBack : list) {
            try {
                //服务端回调结果到客户端（多进程编程的核心，远程方法调用和普通方法调用一样）
                callBack.callBack(stepCount, type);
            } catch (DeadObjectException e) {
                // DeadObjectException means the observer's process is gone, so it is dropped;
                // other RemoteExceptions leave the observer in place for the next push.
                list.remove(callBack);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册观察者(将IStepCallBack接口对象装入list)
     */
    @Override
    public void registerCallBack(IStepCallBack callBack) throws RemoteException {
        // Membership goes by the underlying binder, so the same observer is not added twice.
        if (findByBinder(callBack) == null)
            list.add(callBack);
    }

    /**
     * 注销观察者（从list列表中移除）
     */
    @Override
    public void unRegisterCallBack(IStepCallBack callBack) throws RemoteException {
        // The argument is a fresh wrapper, so removal uses the stored element that shares its
        // binder.
        IStepCallBack found = findByBinder(callBack);
        if (found != null) {
            list.remove(found);
        }
    }

    private IStepCallBack findByBinder(IStepCallBack callBack) {
        for (IStepCallBack c : list) {
            // Compares binders, not wrappers, so a client callback matches whichever wrapper
            // stored it at registration.
            if (c.asBinder() == callBack.asBinder())
                return c;
        }
        return null;
    }
}
