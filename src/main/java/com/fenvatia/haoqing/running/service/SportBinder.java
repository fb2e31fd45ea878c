/*
 * Exposes the running service to remote clients through an AIDL-style Binder stub. Incoming calls
 * that start, pause, resume and stop a run are passed in a fixed order to the RunningServer
 * singleton. Record calls look a record up by timestamp and user id, then delete or save it inside
 * an Rx subscriber. Settings and user info arrive as JSON that is parsed and stored in RunContext.
 * Going the other way, the public notify methods forward service events to the one registered
 * IRunningCallBack, which is held in a single field that register and unregister overwrite. An
 * event is dropped when no callback is registered or the callback's binder process has died.
 */
package com.fenvatia.haoqing.running.service;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import android.os.RemoteException;

import com.fenvatia.haoqing.common.FDJsonUtil;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.running.IRunningCallBack;
import com.fenvatia.haoqing.running.IRunningCounterBinder;
import com.fenvatia.haoqing.running.RunningUserInfo;
import com.fenvatia.haoqing.running.bean.RunDescBean;
import com.fenvatia.haoqing.running.bean.RunSetBean;
import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Function;

import app.running.RunningServer;
import app.running.RunContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SportBinder extends IRunningCounterBinder.Stub {

    CopyOnWriteArrayList<IRunningCallBack> list = new CopyOnWriteArrayList<>();
    /**
     * The only callback the notify methods reach. Registering a second callback replaces the
     * first, and nothing is queued, so events sent while this is null are lost.
     */
    private IRunningCallBack runningCallBack;

    /**
     * mTargetJson is handed to RunningServer as a string and setJson goes to the timer, so neither
     * is parsed here.
     */
    @Override
    public void startRunning(int mType, int mTargetType, String mTargetJson,String setJson) {
        // 1.保存跑步基本信息
        RunningServer.getInstance().updateRunInfo(mType, mTargetType, mTargetJson);
        // 2.初始化计时器
        RunLogHelper.logInfo("upgrade","tubage:startRunning...."+ RunContext.getAppContext()+" mType:"+mType+" mTargetType:"+mTargetType);
        RunningServer.getInstance().startTimer(false,setJson);
        // 3.初始化位置管理
        RunningServer.getInstance().initLocationClient(RunContext.getAppContext());
    }
    /**
     * Restarts location updates before the timer, the reverse of pauseRunning, which stops
     * location updates first.
     */
    @Override
    public void resumeRunning() {
        // 1.恢复位置管理
        RunLogHelper.logInfo("upgrade","tubage:resumeRunning....");
        RunningServer.getInstance().startLocationUpdates();
        // 2.恢复计时器状态
        RunningServer.getInstance().resumeTimer();
        //3.恢复运动基础数据状态
        RunningServer.getInstance().pauseRun();
    }
    /**
     * autoMatch is passed unchanged to onAutoMatchStart, after location updates have stopped and
     * the run state has been reset.
     */
    @Override
    public void pauseRunning(boolean autoMatch) {
        RunLogHelper.logInfo("upgrade","tubage:pauseRunning....");
        // 1.暂停位置管理
        RunningServer.getInstance().stopLocationUpdates();
        // 2.暂停计时器
        RunningServer.getInstance().resetRunState();
        RunningServer.getInstance().onAutoMatchStart(autoMatch);
    }

    @Override
    public void unRegisterCallBack(IRunningCallBack iRunningCallBack) {
        // The argument is not compared with the stored callback; the field is cleared in every
        // case.
        runningCallBack = null;
    }

    @Override
    public void registerCallBack(IRunningCallBack iRunningCallBack) {
        // Later notify calls reach this callback only while its binder is alive, which
        // liveCallBack checks on each send. The logged size is that of list, which this method
        // does not change.
        runningCallBack = iRunningCallBack;
        RunLogHelper.logInfo("upgrade","tubage:registerCallBack size:"+list.size()+" callback："+iRunningCallBack);

    }
    /**
     * Empties list only; runningCallBack is left as it is, so notifications keep going to the
     * registered client.
     */
    public void clear(){
        if(list != null){
            list.clear();
        }
    }
    /**
     * Resets the run before destroying location data. The registered callback stays set, so events
     * sent after stopping still reach it.
     */
    @Override
    public void stopRunning() {
        RunLogHelper.logInfo("upgrade","tubage:stopRunning....");
        // 1.重置Run的状态
        RunningServer.getInstance().resetRun();
        // 2.销毁位置管理的基础数据
        RunningServer.getInstance().destroyLocation();
    }

    /**
     * Returns JSON of a RunDescBean carrying only the timestamp and user id copied from the record
     * that buildRunRecord produces. Example: isSave true deletes every stored running record,
     * while isSave false keeps them and marks the run offline with forceStopRun; either way the
     * returned string carries the same two fields.
     */
    @Override
    public String collectLocationInfo(boolean isSave, boolean forceStopRun) {

        // forceStopRun is passed both here and to markRunOffline in the offline branch.
        // buildRunRecord must return a record, because its getters are called without a null
        // check.
        RunRecordBean recordBean = RunningServer.getInstance().buildRunRecord(forceStopRun);
        RunDescBean descBean = new RunDescBean();
        descBean.setTimestamp(recordBean.getTimestamp());
        descBean.setUserId(recordBean.getUserId());

        // removeRunningBean only subscribes, so if getRunningBeanList emits on another thread the
        // deletions can finish after this method has returned the JSON.
        if (isSave) { // 保存
            removeRunningBean();
        } else { // 离线
            /**
             * 离线状态设置
             */
            RunningServer.getInstance().markRunOffline(forceStopRun);
        }
        String json = FDJsonUtil.toJsonString(descBean);
        RunLogHelper.logInfo("upgrade","collectLocationInfo json str:"+json);

        return json;
    }

    /**
     * Loads the stored running records, deletes each one inside flatMap, and then emits a single
     * TRUE, which the subscriber ignores. A null list skips deletion but still emits TRUE. An
     * exception thrown by deleteRecord inside apply ends the stream and reaches onError below,
     * leaving the remaining records in that list undeleted.
     */
    private void removeRunningBean(){
        RunningServer.getInstance().getRunningBeanList().flatMap(new Function<List<RunRecordBean>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull List<RunRecordBean> runRecordBeans) throws Exception {
                        if(runRecordBeans!=null){
                            RunLogHelper.logInfo("upgrade","getRunningBeanList runRecordBeans size:"+runRecordBeans.size());
                            for (RunRecordBean recordBean : runRecordBeans) {
                                RunLogHelper.logInfo("upgrade","getRunningBeanList runRecordBeans deleteRecord:"+recordBean.getLcoalid()+" id:"+recordBean.getId());
                                RunningServer.getInstance().deleteRecord(RunContext.getAppContext(),recordBean);
                            }
                        }
                        return Observable.just(Boolean.TRUE);
                    }
                }
        ).subscribe(new SimpleDisposableObserver<Boolean>(RunContext.getAppContext()) {

            @Override
            public void onNext(Boolean value) {

            }

            // Failures are only logged. Nothing is retried, and callers of removeRunningBean never
            // learn of them.
            @Override
            public void onError(Throwable e) {
                RunLogHelper.logInfo("upgrade","getRunningBeanList json onError:"+e.getMessage());


            }
        });
    }

    /**
     * Deletes the stored running records before resetting the run and destroying location data.
     * stopRunning runs as soon as subscribe returns, whether or not the deletion stream has
     * finished.
     */
    @Override
    public void checkRecordAndStop() throws RemoteException {
        RunLogHelper.logInfo("upgrade","checkRecordAndStop.... start!!!");
        removeRunningBean();
        stopRunning();

    }

    /**
     * Deletes the record only when the query emits a non-null one. When nothing matches, nothing
     * is deleted, and the void return gives the remote caller no result either way.
     */
    @Override
    public void runRecordDelete(int timestamp, int rsintuid) throws RemoteException {

        RunningServer.getInstance().queryRecordByTimestamp(timestamp, rsintuid).subscribe(new SimpleDisposableObserver<RunRecordBean>(RunContext.getAppContext()) {
            @Override
            public void onNext(RunRecordBean recordBean) {
                super.onNext(recordBean);
                if(recordBean!=null){
                    RunLogHelper.logInfo("upgrade","runRecordDelete.... recordJson:"+recordBean.getLcoalid());
                    RunningServer.getInstance().deleteRecord(RunContext.getAppContext(),recordBean);
                }
            }
        });
        // Written once subscribe returns, which comes before the deletion if the query emits on
        // another thread.
        RunLogHelper.logInfo("upgrade","runRecordDelete.... end!!!");

    }

    /**
     * Uses the same lookup as runRecordDelete, but the found record has its state overwritten and
     * is passed to checkAndSaveRecord instead of being deleted. Unlike runRecordUpdate, errors are
     * left to SimpleDisposableObserver's own onError.
     */
    @Override
    public void runRecordSave(int timestamp, int rsintuid, int state) throws RemoteException {
        RunningServer.getInstance().queryRecordByTimestamp(timestamp, rsintuid).subscribe(new SimpleDisposableObserver<RunRecordBean>(RunContext.getAppContext()) {
            @Override
            public void onNext(RunRecordBean recordBean) {
                super.onNext(recordBean);

                if(recordBean!=null){
                    RunLogHelper.logInfo("upgrade","runRecordSave.... recordJson:"+recordBean.getLcoalid());
                    // The state is set on the queried instance before saving, so
                    // checkAndSaveRecord sees the new value.
                    recordBean.setState(state);
                    RunningServer.getInstance().checkAndSaveRecord(RunContext.getAppContext(),recordBean);
                }

            }
        });
        RunLogHelper.logInfo("upgrade","runRecordSave.... end!!!");

    }

    /**
     * Does the same as runRecordSave, setting the state and then calling checkAndSaveRecord, with
     * extra logging under the runclient tag and an onError override.
     */
    @Override
    public void runRecordUpdate(int timestamp, int rsintuid, int state) throws RemoteException {
        RunLogHelper.logInfo("runclient","runClient runRecordUpdate... timestamp:"+timestamp+"...userId:"+rsintuid);

        RunningServer.getInstance().queryRecordByTimestamp(timestamp, rsintuid).subscribe(new SimpleDisposableObserver<RunRecordBean>(RunContext.getAppContext()) {
            @Override
            public void onNext(RunRecordBean recordBean) {
                super.onNext(recordBean);

                // Logged before the null check, so a null emission prints as "null".
                RunLogHelper.logInfo("runclient","runClient runRecordUpdate... ssss:"+recordBean);

                if(recordBean!=null){

                    RunLogHelper.logInfo("runclient","runClient runRecordUpdate.... recordJson:"+recordBean.getLcoalid());
                    recordBean.setState(state);
                    RunningServer.getInstance().checkAndSaveRecord(RunContext.getAppContext(),recordBean);
                }

            }


            // super.onError runs first and then the message is logged; the exception is never
            // passed back to the remote caller.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                RunLogHelper.logInfo("runclient","runClient runRecordUpdate... error:"+e.getMessage());

            }
        });
        RunLogHelper.logInfo("runclient","runRecordUpdate.... end!!!");

    }

    /**
     * The parsed bean is stored in RunContext, and then the same instance is passed to
     * refreshSetBean, so both hold one object.
     */
    @Override
    public void postSetBean(String setJson) {
        RunLogHelper.logInfo("upgrade","userRunSet 设置:"+ setJson);

        RunSetBean setBean = FDJsonUtil.fromJson(setJson,RunSetBean.class);
        RunContext.setSetBean(setBean);
        RunningServer.getInstance().refreshSetBean(setBean);
    }

    /**
     * Unlike postSetBean, the parsed info is only stored in RunContext, and RunningServer is not
     * told.
     */
    @Override
    public void postUserInfo(String infoJson) {
        RunLogHelper.logInfo("upgrade","postUserInfo 设置:"+ infoJson);
        RunningUserInfo userInfo = FDJsonUtil.fromJson(infoJson,RunningUserInfo.class);
        RunContext.setUserInfo(userInfo);
    }

    /**
     * The result comes straight from RunningServer.isRunning(); this binder keeps no run state of
     * its own.
     */
    @Override
    public boolean checkService() throws RemoteException {
        return RunningServer.getInstance().isRunning();
    }

    /**
     * The registered callback if its process is alive, else null. The field is read once, so an unregister on
     * another thread cannot null it between the check and the call.
     */
    private IRunningCallBack liveCallBack() {
        IRunningCallBack callBack = runningCallBack;
        return callBack != null && callBack.asBinder().isBinderAlive() ? callBack : null;
    }

    /**
     * Each notify method below fetches the live callback once, forwards its arguments unchanged
     * and catches RemoteException, so a client dying mid-call does not throw into the service code
     * that raised the event. Here the try covers only the remote call; in the other methods it
     * also covers liveCallBack, with the same effect.
     */
    public void notifyRunningCallBack(int num,int time,boolean isThree){
        IRunningCallBack callBack = liveCallBack();
        if (callBack != null) {
            try {
                RunLogHelper.logInfo("upgrade","runningCallBack notifyRunningCallBack.......");
                callBack.notifyRunningCallBack(num,time,isThree);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Alone among these methods, this one also logs when the event is dropped because no live
     * callback exists.
     */
    public void notifyScreenOnStatus(int runstate,int mType,String distanceStr,int calorieCount,int targetValue,boolean isClearPath){
        try {
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                RunLogHelper.logInfo("upgrade","runningCallBack notifyRunningCallBack.......");
                callBack.notifyScreenOnStatus(runstate,mType,distanceStr,calorieCount,targetValue,isClearPath);
            }else {
                RunLogHelper.logInfo("upgrade","runningCallBack notifyRunningCallBack isBinderAlive false false.......");
            }
        } catch (RemoteException e) {
            RunLogHelper.logInfo("upgrade","runningCallBack notifyScreenOnStatus e:"+e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
    /**
     * Coordinates and distance are passed through as received, with no conversion or filtering
     * here.
     */
    public void notifyLocationPath(double latitude, double longitude, double altitude, double distance) {
        try {
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                callBack.notifyLocationPath(latitude, longitude, altitude, distance);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void notifyDistanceChange(float distance,double duration,double paceSecond,int speed,double calorie) {
        try {
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                callBack.notifyDistanceChange(distance,duration,paceSecond,speed,calorie);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void notifyGpsStatus(int state,String info){
        try {
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                callBack.notifyGpsStatus(state,info);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void notifyCallBack(int type,int servertype){
        try {
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                RunLogHelper.logInfo("upgrade","runningCallBack.asBinder() isBinderAlive isBinderAlive isBinderAlive isBinderAlive.......");
                callBack.callBack(type,servertype);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    public void notifyRunInfoData(String datatype,String info,String data){
        try {
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                callBack.notifyRunInfoData(datatype,info,data);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void notifyFirstLocations(double speedMin, double speedMax){
        try {
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                callBack.notifyFirstLocations(speedMin,speedMax);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The state is logged before the liveness check, so it is recorded even when the event is
     * dropped.
     */
    public void notifyAutoMatic(int state,int stepsFrequency,int targetPace) {
        try {
            RunLogHelper.logInfo("upgrade","notifyAutoMatic 状态:"+ state);
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                callBack.notifyAutoMatic(state,stepsFrequency,targetPace);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The countdown arrives as three strings and is passed on, together with stopType, without any
     * formatting or parsing.
     */
    public void onTimeCountDown(String hour,String minute,String second,int stopType){
        try {
            IRunningCallBack callBack = liveCallBack();
            if (callBack != null) {
                callBack.onTimeCountDown(hour,minute,second,stopType);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
