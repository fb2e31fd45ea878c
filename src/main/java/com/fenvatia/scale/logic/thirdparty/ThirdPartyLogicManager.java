/*
 * Sends a HealthRecord to several upload targets and keeps a sync broadcast receiver and a service
 * binding alive for one Activity. The constructor only stores the activity and context. start2
 * builds the DataSyncTask, ThirdPartyUploader, ReportSyncer and WeiboSyncer, may start a
 * UserSyncRunnable thread, registers the receiver and binds RealTimeSyncLocalService; stop undoes
 * the receiver and the binding. uploadHealthData uses those helpers, so it must follow start2:
 * with NetworkUtil.a(context) true it sends to the report, third-party and WeiboSyncer targets,
 * and otherwise it queues the data on the DataSyncTask with a mode byte. handleQqIntent is a
 * static check of the launching intent's extras.
 */
package com.fenvatia.scale.logic.thirdparty;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.fenvatia.scale.BaseServiceConnection;
import com.fenvatia.scale.R;
import app.date.DensityUtils;
import app.util2.NetworkUtil;
import com.fenvatia.scale.common.RegisterType;
import com.fenvatia.scale.common.StringUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.log.LogHelper;
import logging.Logger;
import com.fenvatia.scale.config.DeviceInfo;
import com.fenvatia.scale.config.SessionHelper;
import com.fenvatia.scale.component.Dialogs;
import com.fenvatia.scale.logic.helper.LogicHelper;
import com.fenvatia.scale.logic.bean.HealthData;
import com.fenvatia.scale.logic.bean.HealthRecord;
import com.fenvatia.scale.logic.bean.UserBase;
import com.fenvatia.scale.service.DataSyncTask;
import com.fenvatia.scale.service.RealTimeSyncLocalService;
import com.fenvatia.scale.ui.activity.LoginActivity;

import org.json.JSONException;

/**
 *  第三方逻辑管理器
 */
public class ThirdPartyLogicManager {
	private LogicHelper logicHelper;
	Context context = null;
	Activity activity = null;
	/**
	 * These helpers stay null until start2 creates them, which is why uploadHealthData must follow
	 * start2.
	 */
	private ThirdPartyUploader healthUploader = null;
	private WeiboSyncer weiboSyncer = null;
	private ReportSyncer reportSyncer = null;
	private SyncQQBroadcastReceiver syncReceiver;
	DataSyncTask uploadTask = null;
	private SyncServiceConnection serviceConnection = new SyncServiceConnection();
	
	public ThirdPartyLogicManager(Activity activity, Context context){
		this.context = context;
		this.activity = activity;
	}
	
	public void start2(){
		
        uploadTask = new DataSyncTask(context);
		healthUploader = new ThirdPartyUploader(context);
		reportSyncer = new ReportSyncer(context);
		weiboSyncer = new WeiboSyncer(activity,null);
		UserBase ub = UserManager.a().p();
		// The UserSyncRunnable thread starts only when StringUtil.a(ub.k()) returns false; ub is
		// read once here and not kept.
		if(!StringUtil.a(ub.k())){
			new Thread(new UserSyncRunnable(this, ub)).start();
		}
		if(!StringUtil.a(ub.i())){
			DensityUtils.a(context, ub.d(),ub.i(),(byte)2, null);
		}
		registerSyncReceiver();
		Intent syncIntent = new Intent(context,RealTimeSyncLocalService.class);
		// BIND_AUTO_CREATE creates RealTimeSyncLocalService if it is not running, and its onCreate
		// posts the first sync one minute later.
		context.bindService(syncIntent, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	/**
	 * Meant to pair with an earlier start2, since Android's unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered.
	 */
	public void stop(){
		unregisterSyncReceiver();
		unbindSyncService();
	}
	public void registerSyncReceiver(){ 
    	syncReceiver = new SyncQQBroadcastReceiver();
	    IntentFilter syncFilter = new IntentFilter();
	    syncFilter.addAction("com.fenvatia.scale.service.syncdata");
	    context.registerReceiver(syncReceiver, syncFilter);
    }
	public void unregisterSyncReceiver(){
	    if (context !=null){
	  		  context.unregisterReceiver(syncReceiver);
	  	  }
	}
	public void unbindSyncService(){
    	if(context != null && serviceConnection != null){
    		context.unbindService(serviceConnection);
    	}
    }
	/**
	 * 上传第三方健康中心
	 */
	 public void uploadHealthData(UserBase userinfo, HealthRecord hv){
		 	Logger.f("weibo userBaseeee - "+userinfo);
		 	// The HealthData from hv.A() is what the report, third-party and offline paths send,
		 	// while weiboSyncer receives the whole record hv.
		 	HealthData healthData = hv.A();
		    LogHelper.b("HealthUpload", "上传第三方健康中心" + healthData + " userinfo " + userinfo);
	    	if(NetworkUtil.a(context)){
	    		uploadOwnReport(healthData);
	    		try {
					// A JSONException from this upload is swallowed, so the weiboSyncer call below
					// still runs.
					healthUploader.a(userinfo, healthData, new HealthUploadCallback(this, healthData));
				} catch (JSONException e) {
					
				}
	    		weiboSyncer
	    		.a(
	    				userinfo, 
	    				hv, 
	    				SessionHelper.d(context), 
	    				new WeiboUploadCallback(this, healthData));
	    	}else{
	    		if(userinfo != null){
	    			// The checks run in order and the first match wins. A user for whom
	    			// StringUtil.a(k()) is false and C() is 0 gets 1, even if n() also equals the
	    			// register value checked next. A user who matches none keeps 0.
	    			byte uploadall = 0;
	    			if(!StringUtil.a(userinfo.k()) && userinfo.C() == 0){
	    				uploadall = 1;
	    			}else if(userinfo.n() == RegisterType.Baidu_REGISTER.getVal()){
	    				uploadall = 2;
	    			}else if(!StringUtil.a(userinfo.i()) && userinfo.C() == 0){
	    				uploadall = 3;
	    			}
	    			uploadTask.a(healthData, uploadall, null);
	    		}
	    	}
	    }
	 private void uploadOwnReport(HealthData healthData){
		 if(healthData == null || !NetworkUtil.a(context))
			 return;
		 // Reads the UserBase from UserManager again instead of using the caller's userinfo. A
		 // report is sent only when StringUtil.a(k()) is false, k() is longer than five characters
		 // and C() is 0.
		 UserBase userbase = UserManager.a().p();
		 if(userbase != null && !StringUtil.a(userbase.k()) && userbase.C() == 0 && userbase.k().length()>5){
			syncReport(userbase.f(), healthData, userbase.d());
		 }
	 }
	 public class SyncQQBroadcastReceiver extends BroadcastReceiver{
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null || activity == null || activity.isFinishing())
					return;
				if (intent.getAction().equals("com.fenvatia.scale.service.syncdata")) {
					// Only a true "syncService" extra acts. The replacement ReportSyncer gets a
					// SyncReceiverCallback carrying the gender from UserManager.a().l(), and later
					// syncReport calls use it.
					if (intent.getBooleanExtra("syncService", false)) {
						int gender = UserManager.a().l();
						reportSyncer = new ReportSyncer(activity,  new SyncReceiverCallback(this,gender));
					}
				}
			}
		 
	 }
	 /**
	  * Both callbacks are empty, so the binding's only effect is to create the service and keep it
	  * bound until unbindSyncService.
	  */
	 final class SyncServiceConnection extends BaseServiceConnection{

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
			
		}
	 private void syncReport(String qqnum, HealthData healthData,int gender){
		 // The report goes to whatever ReportSyncer the field holds at call time, which a sync
		 // broadcast may have replaced since start2.
		 reportSyncer.a(healthData, DeviceInfo.b(), DeviceInfo.c(), gender,new SyncCallback(this, healthData));
	 }
	 public static void handleQqIntent(final Activity activity){
		 // Acts only when the "is_from_qq_client" extra is true. When StringUtil.a(userbase.k())
		 // is false, a confirm dialog appears only if "openid_from_qq_client" is present and
		 // differs from k() ignoring case. Otherwise the flag is handed on to LoginActivity and
		 // this activity finishes.
		 if(activity !=null){
			 Intent intent = activity.getIntent();
			 boolean is_from_qq_client = false;
				is_from_qq_client = intent.getBooleanExtra("is_from_qq_client",
						false);
				UserBase userbase = UserManager.a().p();
				if (is_from_qq_client) {
					if (!StringUtil.a(userbase.k())) {
						String qqid = intent.getStringExtra("openid_from_qq_client");
						if (qqid != null
								&& !qqid.equalsIgnoreCase(userbase.k())) {
							new Dialogs.DialogBuilder(
									activity,
									activity.getString(R.string.mainactivity_qqhealth_diff_qqnum_reminder))
									.b(activity.getString(R.string.mainactivity_qqhealth_diff_qqnum_reminder_title))
									.a(activity.getString(R.string.popChanged),
											new QqDiffOkListener(activity) )
									.b(activity.getString(R.string.btnCancel),
											new QqDiffCancelListener()).a().show();
						}
					}else{
						Intent qqIntent = new Intent(activity, LoginActivity.class);
						qqIntent.putExtra("is_from_qq_client", true);
						qqIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
						activity.startActivity(qqIntent);
						activity.finish();
					}

				}
		 }
		  
	 }
	 
}
