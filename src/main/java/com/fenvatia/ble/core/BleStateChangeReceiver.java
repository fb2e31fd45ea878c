/*
 * Listens for Bluetooth adapter broadcasts and reports adapter-on or adapter-off to a
 * BleManager.ResultListener after a 200 ms delay. register and unregister attach this receiver to
 * the stored context. onReceive keeps only state changes, cancels any pending report through the
 * shared disposable, and starts a new timer whose callback maps the state to a BleResponse code.
 */
package com.fenvatia.ble.core;

import observer.HttpObserver;
import io.reactivex.Observable;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.fenvatia.ble.bean.BleResponse;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 蓝牙广播
 */
public class BleStateChangeReceiver extends BroadcastReceiver{
	public Context context;
	public BleManager.ResultListener listener;
	
	/**
	 * Holds the pending 200 ms timer so a newer state change can cancel it; it is set in
	 * onSubscribe and replaced on every state broadcast.
	 */
	public Disposable disposable = null;
	
	public BleStateChangeReceiver(Context context,BleManager.ResultListener listener){
		this.context = context;
		this.listener = listener;
	}
	
	
	@TargetApi(15)
	public void register(){
		try{
			IntentFilter filter = new IntentFilter(); 
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); 
			filter.addAction(BluetoothDevice.ACTION_UUID); 
			if(context != null){
				context.registerReceiver(this, filter);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Call only after register, because Context.unregisterReceiver throws IllegalArgumentException
	 * for a receiver that is not registered, and unlike register this method does not catch it.
	 */
	public void unregister(){
		if(context != null){
			context.unregisterReceiver(this);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		if(!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())){
			return;
		}
		// ACTION_UUID broadcasts carry no EXTRA_STATE; they return above and keep the timer.
		final int state = intent.getExtras().getInt(BluetoothAdapter.EXTRA_STATE); 
		
		// Cancelling the earlier timer debounces quick transitions: off then on within 200 ms
		// reports only on.
		if(disposable != null && !disposable.isDisposed()){
			disposable.dispose();
		}
		
		// 延迟200毫秒后再回调蓝牙状态
		Observable.timer(200, TimeUnit.MILLISECONDS)
					.subscribe(new HttpObserver<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						disposable = d;
					}

					@Override
					public void onNext(Long aLong) {
						BleResponse response = new BleResponse();
						// 12 and 10 are BluetoothAdapter.STATE_ON and STATE_OFF, and the
						// turning-on and turning-off states produce no callback. The timer emits
						// on RxJava's computation scheduler, so the listener runs off the main
						// thread.
						if(state == 12){//打开蓝牙
							Log.d("acme","broadcast bluetoothadapter on");
							response.setCode(BleResponse.BleResponseCode.BLEON);
							if(listener != null){
								listener.onResult(response);
							}
						}else if(state == 10){//关闭蓝牙
							response.setCode(BleResponse.BleResponseCode.BLEOFF);
							Log.d("acme","broadcast bluetoothadapter off");
							if(listener != null){
								listener.onResult(response);
							}
						}
					}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onComplete() {

						}
					});
	}

}
