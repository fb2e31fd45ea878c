/*
 * Implements the step-counter binder interface for clients. It keeps a single client callback for
 * notifyCallBack, stores user info posted as JSON in RunContext, where
 * SportService.postInitRunning requires it, and forwards type-1 refresh requests to the
 * ServiceTask given at construction.
 */
package com.fenvatia.haoqing.running.service;

import android.os.RemoteException;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.steplibrary.IStepCallBack;
import com.fenvatia.haoqing.running.IStepCounterBinder;
import com.fenvatia.haoqing.running.RunningUserInfo;

import app.running.RunContext;

import java.util.concurrent.CopyOnWriteArrayList;

public class SportStepBinder extends IStepCounterBinder.Stub {
    private ServiceTask binderImpl;
    CopyOnWriteArrayList<IStepCallBack> list;
    private IStepCallBack runningCallBack;
    public SportStepBinder(ServiceTask binderImpl) {
        this.binderImpl = binderImpl;
        list = new CopyOnWriteArrayList<>();
    }

    @Override
    public void registerStepCallBack(IStepCallBack callBack) throws RemoteException {
        // Each registration replaces the previous callback, so only the latest client receives
        // notifyCallBack.
        runningCallBack = callBack;

    }

    @Override
    public void unRegisterStepCallBack(IStepCallBack callBack) throws RemoteException {
        // Clears the callback whatever argument is passed, even one that was never registered.
        runningCallBack = null;
    }


    public void clear() {
        if (list != null) {
            list.clear();
        }
    }

    public void notifyCallBack(int type, int time) {
        try {
            // The local copy keeps an unregister on another binder thread from nulling the
            // reference between the check and the call. A RemoteException, for example when the
            // client dies after the alive check, is only printed.
            IStepCallBack callBack = runningCallBack;
            if (callBack != null) {
                if (callBack.asBinder().isBinderAlive()) {
                    RunLogHelper.logInfo("SportStepBinder",  "runningCallBack.asBinder() isBinderAlive isBinderAlive isBinderAlive isBinderAlive.......");

                    callBack.callBack(type, time);
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void postUserInfo(String infoJson) {
        RunLogHelper.logInfo("SportStepBinder", "postUserInfo 设置:" + infoJson);
        RunningUserInfo userInfo = FDJsonUtil.fromJson(infoJson,
                RunningUserInfo.class);
        // The parsed user replaces any earlier one for the whole process.
        RunContext.setUserInfo(userInfo);
    }

    /**
     * 通知service刷新跑步数据
     */
    @Override
    public void refreshRunningStep(int showNotifyType) throws RemoteException {
        if (binderImpl != null) {
            RunLogHelper.logInfo("SportStepBinder", "jdoe:refreshRunningStep....showNotifyType :" + showNotifyType);
            // Only type 1 runs the task; other values are only logged.
            if (showNotifyType == 1) {
                binderImpl.execute();
            }
        }
    }

    /**
     * 开始跑步
     */
    @Override
    public void startStep() throws RemoteException {

    }

    /**
     * 停止跑步
     */
    @Override
    public void stopStep() throws RemoteException {

    }


}
