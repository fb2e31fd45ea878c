/*
 * Runs syncTask.a() about once a minute on the handler from BaseActivityManager.a().b(). onCreate
 * builds the binder and tasks and posts syncRunnable after 60,000 ms; syncTick runs the task and
 * posts it again; onUnbind and onDestroy remove the pending post. onStartCommand returns
 * START_STICKY, so the system recreates a started instance after killing it.
 */
package com.fenvatia.scale.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.fenvatia.scale.ui.basic.BaseActivityManager;

import java.sql.SQLException;

/**
 * 定时同步数据服务
 */
public class RealTimeSyncLocalService extends Service {

	private IBinder binder = null;
	private Runnable syncRunnable = null;
	private DataSyncTask syncTask = null;


	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		binder = new LocalBinder();
		initTasks();
		// 1分后开始同步
		BaseActivityManager.a().b().postDelayed(syncRunnable, 1 * 60 * 1000);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseActivityManager.a().b().removeCallbacks(syncRunnable);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		if (syncRunnable != null) {
			BaseActivityManager.a().b().removeCallbacks(syncRunnable);
		}
		return super.onUnbind(intent);
	}

	private void initTasks() {
		syncTask = new DataSyncTask(this);
		syncRunnable = new SyncRunnable(this);
	}

	final void syncTick() {
		try {
			syncTask.a();
		} catch (SQLException e) {}
		// Removing before posting leaves at most one pending syncRunnable. An SQLException above
		// only skips this run, and the next one is still scheduled.
		BaseActivityManager.a().b().removeCallbacks(syncRunnable);
		BaseActivityManager.a().b().postDelayed(syncRunnable, 1 * 60 * 1000);
	}

	public class LocalBinder extends Binder {
		RealTimeSyncLocalService getService() {
			return RealTimeSyncLocalService.this;
		}
	}
}
