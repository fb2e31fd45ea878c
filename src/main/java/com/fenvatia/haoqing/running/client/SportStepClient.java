package com.fenvatia.haoqing.running.client;

import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.fenvatia.steplibrary.IStepCallBack;
import com.fenvatia.haoqing.running.IStepCounterBinder;
import com.fenvatia.haoqing.running.RunningUserInfo;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.logging.FileLogger;
import app.running.RunDataListener;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client side of the step counter: keeps the remote binder, the registered callback and the user
 * info last pushed.
 */
public class SportStepClient {
    public static CopyOnWriteArrayList<RunDataListener> listeners;
    public IStepCallBack.Stub callbackStub;
    public IStepCounterBinder binder;
    /**
     * Each construction replaces the shared static listener list, dropping any listeners already
     * added.
     */
    public SportStepClient() {
        listeners = new CopyOnWriteArrayList<>();
    }

    public static CopyOnWriteArrayList getListeners() {
        return listeners;
    }

    public static SportStepClient loadInstance() {
        return InstanceHolder.getInstance();
    }

    public static SportStepClient instance;

    /**
     * Falls back to the holder's eagerly built instance, so this never returns null.
     */
    public static SportStepClient getInstance() {
        if (instance == null) {
            instance = loadInstance();
        }
        return instance;
    }

    /**
     * Duplicates are ignored, so each listener is notified at most once per event.
     */
    public void addListener(RunDataListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void bindService(IStepCounterBinder binder, FragmentActivity fragmentActivity) {
        this.binder = binder;
        try {
            // The registered callback only logs the step and count it receives.
            callbackStub = new IStepCallBack.Stub() {
                @Override
                public void callBack(int step, int currentNum) throws RemoteException {
                    FileLogger.debug("runclient", "client tubage:step callBack ....." + step + " currentcount:" + currentNum);
                }
            };
            this.binder.registerStepCallBack(callbackStub);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
            FileLogger.error("runclient", "tubage:RemoteException .....:" + remoteException.getLocalizedMessage());
        }
    }

    public void clearListeners() {
        if (listeners != null && listeners.size() > 0) {
            listeners.clear();
        }
    }

    public RunningUserInfo getUserInfo() {
        return userInfo;
    }

    public  void onReset(){

    }
    public RunningUserInfo userInfo;

    /**
     * 刷新user数据
     */
    public void refreshUser(RunningUserInfo userInfo) {
        // Stored even when the binder is dead, so getUserInfo reflects it; the remote side only
        // gets it while the binder is alive.
        this.userInfo = userInfo;
        if(binder!=null&&binder.asBinder().isBinderAlive()) {
            String json = JSON.toJSONString(userInfo);
            try {
                FileLogger.debug("runclient","refreshUser isBinderAlive true...."+json);
                binder.postUserInfo(json);
            } catch (RemoteException r){
                r.printStackTrace();
            }
        }else{
            FileLogger.debug("runclient","refreshUser isBinderAlive false....");
        }
    }



    /**
     * 修改步数
     */
    public void refreshStep(int step) {
        // Calls on a null or dead binder are dropped without any notice to the caller.
        if (binder != null && binder.asBinder().isBinderAlive()) {
            try {
                binder.refreshRunningStep(step);
            } catch (RemoteException r) {
                r.printStackTrace();
            }
        }
    }

    /**
     * 开启计数
     */
    public void startCounting() {
        FileLogger.debug("runclient", "tubage:startStep....");
        if (binder != null && binder.asBinder().isBinderAlive()) {
            try {
                binder.startStep();
            } catch (RemoteException r) {
                r.printStackTrace();
            }
        }
    }

    /**
     * 停止计数
     */
    public void stopCounting() {
        if (binder != null && binder.asBinder().isBinderAlive()) {
            try {
                binder.stopStep();
            } catch (RemoteException r) {
                r.printStackTrace();
            }
        }
    }

    public void unbindService(IStepCounterBinder binder) {
        try {
            // Only the callback registered by bindService is removed; the binder argument is not
            // used.
            if (this.binder != null && this.binder.asBinder().isBinderAlive() && callbackStub != null) {
                this.binder.unRegisterStepCallBack(callbackStub);
            }
        } catch (RemoteException rr) {
            rr.printStackTrace();
        }
    }

    public final void notifyCountDown(String countDownType, String unitText, String unitDesc, int seconds) {
        if (listeners != null && listeners.size() > 0) {
            synchronized (listeners) {
                ActivityStack.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener list is read when the runnable runs, not when it is posted,
                        // so listeners added in between are also notified.
                        for (RunDataListener listener : (CopyOnWriteArrayList<RunDataListener>) getListeners()) {

                            listener.onTimeCountDown(countDownType, unitText, unitDesc, seconds);
                        }
                    }
                });
            }
        }
    }

    public void removeListener(RunDataListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Its instance is built once, when this class is first loaded.
     */
    public static class InstanceHolder {
        public static SportStepClient instance = new SportStepClient();

        public static SportStepClient getInstance() {
            return instance;
        }
    }
}
