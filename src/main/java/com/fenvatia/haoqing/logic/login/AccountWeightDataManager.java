/*
 * Syncs the current user's weight data with the server on a background thread, in a fixed order:
 * upload offline records, then pull the chart and history from the cloud, then upload the deletion
 * list. Three WeightSyncTask objects are chained through callbacks in the constructor, so starting
 * the upload task runs all three one after another on the same thread. A fourth upload task has no
 * callback and is used for retries, so it uploads only. After the chain, runUploadAndReset also
 * asks the basic-weight model to refresh if it is due.
 */
package com.fenvatia.haoqing.logic.login;

import android.content.Context;

import com.fenvatia.haoqing.WeightBaseService;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.weight.ResetUserBasicWeightModel;

import app.util7.UserInfoUtil;

public class AccountWeightDataManager {

    public static final String TAG = "AccountWeightDataManager";

    /**
     * Head of the upload, refresh and delete chain. Calling its onFinished runs the whole chain
     * synchronously.
     */
    public WeightSyncTask uploadTask;
    public WeightSyncTask refreshTask;
    public WeightSyncTask deleteTask;
    /**
     * Same type as uploadTask but never given a callback, so a retry does not go on to refresh or
     * delete.
     */
    public WeightSyncTask retryUploadTask;

    public WeightBaseService weightService;

    /**
     * 基准体重检测重置
     */
    public ResetUserBasicWeightModel resetBasicWeightModel;

    public AccountWeightDataManager(Context context) {
        uploadTask = new WeightSyncTask(WeightSyncTask.TYPE_UPLOAD);
        refreshTask = new WeightSyncTask(WeightSyncTask.TYPE_REFRESH);
        deleteTask = new WeightSyncTask(WeightSyncTask.TYPE_DELETE);
        retryUploadTask = new WeightSyncTask(WeightSyncTask.TYPE_UPLOAD);

        // Wires the order: upload finishes into refresh, and refresh finishes into delete.
        // deleteTask gets no callback, so the chain ends there.
        uploadTask.setCallback(refreshTask);
        refreshTask.setCallback(deleteTask);

        weightService = new WeightBaseService(context);
        resetBasicWeightModel = new ResetUserBasicWeightModel(context);
    }

    /*
     * 依次执行数据上传、刷新及删除列表同步
     */
    public class WeightSyncTask extends CallbackHolder implements Callback {
        public static final int TYPE_UPLOAD = 100;
        public static final int TYPE_REFRESH = 101;
        public static final int TYPE_DELETE = 102;

        public final String tag = WeightSyncTask.class.getSimpleName();

        /**
         * Re-read from UserInfoUtil at the start of every onFinished, so each task in the chain
         * sees the user who is current at that moment.
         */
        public UserBase user;

        public int type;

        public WeightSyncTask(int type) {
            this.type = type;
        }

        /**
         * Runs this task's step and then, for upload and refresh, calls the next task. For
         * example, upload posts the offline records for the user id, refresh then pulls the chart
         * and history, and delete sends the deletion list.
         */
        @Override
        public void onFinished() {
            user = UserInfoUtil.getInstance().getCurrentUser();
            switch (type) {
                case TYPE_UPLOAD:
                    uploadWeight();
                    // The next task runs even when uploadWeight returned early for a null user.
                    // That task reads the user again and also skips its work if the user is still
                    // null.
                    if (getCallback() != null) {
                        getCallback().onFinished();
                    }
                    break;
                case TYPE_REFRESH:
                    refreshWeight();
                    if (getCallback() != null) {
                        getCallback().onFinished();
                    }
                    break;
                // The delete step is the end of the chain, so no callback is checked here.
                case TYPE_DELETE:
                    deleteWeight();
                    break;
                // A type other than 100, 101 or 102 does nothing and does not continue the chain.
                default:
                    break;
            }
        }

        public final void uploadWeight() {
            //将离线数据上传到服务端
            if (user == null) {
                return;
            }
            getWeightService(AccountWeightDataManager.this).uploadOfflineWeightInfo(user.getUserId());
        }

        public final void deleteWeight() {
            //上传 数据删除的列表到云
            if (user == null) {
                return;
            }

            getWeightService(AccountWeightDataManager.this).uploadOtherUsersWeightData(user.getUserId());
        }

        public final void refreshWeight() {
            //服务端拉取历史数据
            if (user == null) {
                return;
            }

            getWeightService(AccountWeightDataManager.this).pullOwnChartFromCloud(user.getUserId());

            // The false argument is passed through to pullWeightInfoFromCloud unchanged.
            getWeightService(AccountWeightDataManager.this).pullWeightInfoFromCloud(user.getUserId(), false);
        }

    }


    /**
     * Starts a new Thread on each call. Two quick calls can run the sync chain on two threads at
     * once, and both write the same task objects' user fields.
     */
    public void runUploadAndReset() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (getUploadTask(AccountWeightDataManager.this) != null) {
                    getUploadTask(AccountWeightDataManager.this).onFinished();
                }

                // 基准体重检测重置
                if (resetBasicWeightModel != null) {
                    // Runs only after the whole upload, refresh and delete chain has returned,
                    // because that chain is synchronous on this thread.
                    resetBasicWeightModel.refreshIfDue();
                }

            }
        }).start();
    }

    public void retryUpload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (getRetryUploadTask(AccountWeightDataManager.this) != null) {
                    getRetryUploadTask(AccountWeightDataManager.this).onFinished();
                }
            }
        }).start();
    }

    /**
     * Each WeightSyncTask is both a Callback and a CallbackHolder, so one task can serve as the
     * next step of another.
     */
    public interface Callback {
        void onFinished();
    }

    public abstract class CallbackHolder {
        public Callback callback;

        public Callback getCallback() {
            return callback;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }

    /**
     * Static accessors that read the manager's public fields; the inner task uses them with
     * AccountWeightDataManager.this.
     */
    public static WeightBaseService getWeightService(AccountWeightDataManager manager) {
        return manager.weightService;
    }

    public static WeightSyncTask getUploadTask(AccountWeightDataManager manager) {
        return manager.uploadTask;
    }

    public static WeightSyncTask getRetryUploadTask(AccountWeightDataManager manager) {
        return manager.retryUploadTask;
    }
}
