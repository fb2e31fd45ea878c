/*
 * Shows the devices returned by request 305 in a list built by hand inside the content layout: a
 * loading spinner, a ListView with BindDeviceAdapter, and an inflated error layout with a retry
 * button. Every fetch sends request 305 through AppOkHttpManager. responseCallback rebuilds the
 * list on success and shows the error layout on failure. The onEvent handlers edit the shared
 * deviceList on an unbind, or rename an entry in place or fetch again on a name change, and then
 * refresh the adapter. onDestroy clears request 305.
 */
package com.fenvatia.scale.ui.activity.setting.binddevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scale.yunmaihttpsdk.BaseResult;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.fenvatia.scale.R;
import com.fenvatia.scale.analytics.tracking.EventTracker;
import display.DensityUtil;
import com.fenvatia.scale.common.log.Logger2;
import com.fenvatia.scale.common.eventbus.EventBus;
import com.fenvatia.scale.common.eventbus.events.DeviceNameChangeEvent;
import com.fenvatia.scale.common.eventbus.events.DeviceUnbindEvent;
import com.fenvatia.scale.logic.device.BindDeviceAdapterListener;
import com.fenvatia.scale.logic.device.BindDeviceItem;
import brivenix.BindDeviceManager;
import com.fenvatia.scale.logic.bean.ScalesBean;
import com.fenvatia.scale.logic.model.BindDeviceModel;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.scale.ui.adapter.BindDeviceAdapter;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;
import java.util.ListIterator;

public class BindDeviceListActivity extends FenvatiaBaseActivity {
		public static final String UNBIND_MY_DEVICE = "unbind_my_device";
		private final String tag = "BindDeviceListActivity";
    	private Context context;
    	private FragmentTransaction fragmentTransaction;
    	
    	private HotgroupCardColorBlockLayout resetButton;
    	private TextView errorText;
    	RotationLoadingView loadingView;
    	
    	LinearLayout contentLayout;
    	private LinearLayout noWifiLayout;
    	
    	//adapter
    	private ListView listView;
    	BindDeviceAdapter adapter;
    	int pageSize = 16;
    	/**
    	 * Replaced together with adapter on every successful response, so the onEvent handlers
    	 * always edit the list the current adapter shows.
    	 */
    	ArrayList<BindDeviceItem> deviceList = null; 
    	BindDeviceModel deviceModel = new BindDeviceModel();

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_bbs);
                
                EventTracker.c();
                
                context = this;
                initView();
                
                //注册通知
                if(!EventBus.a().c(this))
                {
                	EventBus.a().a(this);
                }
        }

        public void initView(){
        	 ViewGroup mainIew = (ViewGroup) findViewById(R.id.main_bbs_iew);
             mainIew.setBackgroundResource(R.color.bg_gray);
             
             //title viwe init
            ((CustomTitleView) findViewById(R.id.title)).setTitleResource(getString(R.string.bind_device_setting));
             
         	contentLayout = (LinearLayout)findViewById(R.id.content);
        	// Children are added in this order, so the vertical stack is the spinner, then the
        	// list, then the error layout.
        	contentLayout.removeAllViews();
    		loadingView = new RotationLoadingView(this);
    		loadingView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.a(25.0F),DensityUtil.a(25.0F)));
    		contentLayout.setBackgroundResource(R.color.bg_gray);
    		contentLayout.setGravity(Gravity.CENTER);
    		contentLayout.setOrientation(LinearLayout.VERTICAL);
    		contentLayout.addView(loadingView);

    		
    		listView = new ListView(this);
    		listView.setDivider(null);
    		listView.setVerticalScrollBarEnabled(false);
    		
    		contentLayout.addView(listView);
    		deviceList = new ArrayList<BindDeviceItem>();
            // Starts empty, so the list shows nothing until the first response arrives.
            adapter = new BindDeviceAdapter(listView.getContext(), deviceList, adapterListener);
            listView.setAdapter(adapter);
    		
    		// adapterListener and responseCallback are field initializers, which run at
    		// construction before onCreate, so both are set by the time they are passed here. The
    		// same call is made by the retry button and by a name change event that asks for a
    		// refresh.
    		AppOkHttpManager.getInstance().send(305,
					responseCallback, 
					801, null,
					CacheType.normal);

    		noWifiLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.bind_no_wifi_layout, null);
            resetButton = (HotgroupCardColorBlockLayout)noWifiLayout.findViewById(R.id.bind_no_wifi_reset_btn);
    		errorText = (TextView)noWifiLayout.findViewById(R.id.bind_error_txt);
    		contentLayout.addView(noWifiLayout);
            
            // Retry sends the same request, and its result again goes through responseCallback.
            resetButton.setOnClickListener(new View.OnClickListener() {

                 @Override
                 public void onClick(View v) {
                	 
                	 AppOkHttpManager.getInstance().send(305,
         					responseCallback, 
         					801, null,
         					CacheType.normal);
                 }
    		});
        }
        
        /**
         * Used when the request fails. The error text is titletext only when isConntNetWork() is
         * true, otherwise not_network. The spinner is hidden and the error layout shown, with
         * no_wifi_bind_not_link_temp hidden.
         */
        final void showNoWifiLayout(String titletext)
        { 
        	Logger2.b(tag,"tttt:showNoWifiLayout showNoWifiLayout:!!!");
   
     		contentLayout.setGravity(Gravity.TOP);
     		//判断有没有网络
    		if(isConntNetWork())
    			errorText.setText(titletext);
    		else
    			errorText.setText(getString(R.string.not_network));
    		
    		if(loadingView != null)
     		{
     			loadingView.setVisibility(View.GONE);
     		}
     		
     		if(noWifiLayout != null)
     		{
     			 noWifiLayout.setVisibility(View.VISIBLE);
     			 noWifiLayout.findViewById(R.id.no_wifi_bind_not_link_temp).setVisibility(View.GONE);
     		}
        }
        
        /**
         * The reverse of showNoWifiLayout: it centers the content, shows the spinner and hides the
         * error layout.
         */
        final void showLoadingLayout()
        { 
        	Logger2.b(tag,"tttt:showNoWifiLayout showNoWifiLayout:!!!");
     		contentLayout.setGravity(Gravity.CENTER);
     		if(loadingView != null)
     		{
     			loadingView.setVisibility(View.VISIBLE);
     		}
     		
     		if(noWifiLayout != null)
     		    noWifiLayout.setVisibility(View.GONE);   		
        }
        

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        
        /**
    	 * 响应解绑设备
    	 */
    	public void onEvent(DeviceUnbindEvent event) {
    		if(event != null)
    		{
    			//查找到该设备。之后删除设备
    			Logger2.b(tag, "tttt:onActivityResult deviceAdapter notifyDataSetChanged....");
    			// A ListIterator allows removing items and stepping back during the walk. For
    			// [HEAD, USER_HEAD, DEVICE] with DEVICE matching, next() returns DEVICE and
    			// remove() drops it. previous() then returns USER_HEAD, which is removed too,
    			// leaving [HEAD] and ending the loop.
    			ListIterator<BindDeviceItem>  it = deviceList.listIterator();
        		while(it.hasNext())
                {
        			BindDeviceItem item = it.next();
        			if(item.b != null)
        			{
        				String bindDeviceName = item.b.h();
        				// Every type-1 item named like the unbound device is removed, along with the
        				// user head just before it.
        				if( item.a == 1)
    					{
    						if(bindDeviceName != null && bindDeviceName.equals(event.b()))
    						{
    							it.remove();
    							// hasPrevious() guards a match at index 0. When the previous item
    							// is not a user head, next() moves the cursor back past it, so the
    							// walk resumes where the removed item was.
    							if(it.hasPrevious())
    							{
    								BindDeviceItem prev = it.previous();
    								if(prev.a == BindDeviceItem.BIND_DEVICE_OF_USER_HEAD_ITEM_TYPE)
    									it.remove();
    								else
    									it.next();
    							}
    						}
    					}
        			}
                }
        		Logger2.b(tag, "tttt:onActivityResult requestCode....");
    			//删除该设备、
    			BindDeviceManager.d().a(event.b());
    			// One notify is made after all removals and after BindDeviceManager.d() has been
    			// called with event.b().
    			adapter.notifyDataSetChanged();
    		}
    	}
    	
    	/**
    	 * When changeName.c() is true, the whole list is fetched again with request 305.
    	 * Otherwise, if d() and e() are non-null, the first type-1 item whose item.b.h() equals
    	 * e() gets item.b.a(d()) and the method returns. Only that first match changes, and with
    	 * no match nothing changes.
    	 */
    	public void onEvent(DeviceNameChangeEvent changeName) {
    		Logger2.b(tag, "tttt:ChangeBindedDeviceName  changeName.isRefresh()......:" + changeName.c());
    		if(changeName != null && changeName.c())
    		{
    			 AppOkHttpManager.getInstance().send(305,
    						responseCallback, 
    						801, null,
    						CacheType.normal);
    		}
    		else if(changeName != null && changeName.d() != null && changeName.e() != null)
    		{
    			if(deviceList != null)
    			{
    				int bindDeviceCount = deviceList.size();
    				// Counting once is fine, because the loop never adds or removes items.
    				for(int i = 0;   i < bindDeviceCount; i++)
    				{
    					BindDeviceItem item = deviceList.get(i);
    					if(item.b != null)
            			{
    						String bindDeviceName = item.b.h();
            				if( item.a == 1)
        					{
        						if(bindDeviceName != null && bindDeviceName.equals(changeName.e()))
        						{
        							//修改成功	
        							item.b.a(changeName.d());
        							adapter.notifyDataSetChanged();
        				    		return;
        						}
        					}	
        					Logger2.b(tag, "tttt:ChangeBindedDeviceName  changeName.isRefresh() false notifyDataSetChanged ......");
            			}
    				}
    				
    			}
    		}
    	}

        @Override
        public void onDestroy() {
            super.onDestroy();
            EventBus.a().d(this);
            
            // 305 is the id that every send in this class uses.
            AppOkHttpManager.getInstance().clear(305);
        }
        
        BindDeviceAdapterListener adapterListener = new BindDeviceAdapterListener()
        {

			@Override
			public void onBindDeviceClick(BindDeviceItem deviceItem) {
			}

			@Override
			public void onRightClick(BindDeviceItem deviceItem) {
			}

			@Override
			public void onBindDeviceLongClick(BindDeviceItem deviceItem) {
			}
        };
		
		/**
		 * On success with null data nothing changes, so the spinner stays up.
		 */
		HttpCallback<ArrayList<ScalesBean>> responseCallback = new HttpCallback<ArrayList<ScalesBean>>()
		{

			@Override
			public void onSuccess(BaseResult<ArrayList<ScalesBean>> result) {
				
				ArrayList<ScalesBean> devicesList = result.getData();
				Logger2.b(tag, "tttt:responseCallback onSuccess devicesList:"+devicesList);
				if(devicesList != null)
				{
					int bindDeveceSize = devicesList.size();
					Logger2.b(tag, "tttt:responseCallback onSuccess bindDeveceSize:" + bindDeveceSize);
		    		//创建设备adapter
		    		deviceList = new ArrayList<BindDeviceItem>();
		            adapter = new BindDeviceAdapter(listView.getContext(), deviceList, adapterListener);
		            listView.setAdapter(adapter);
		    		
		    		//我的绑定
		    		if(bindDeveceSize > 0 )
		    		{
		    			//我的绑定设备标题
		    			deviceList.add(new BindDeviceItem(BindDeviceItem.BIND_DEVICE_HEAD_ITEM_TYPE,BindDeviceItem.equipmentSmartScale,null));

		    			//我的绑定设备列表
		    			if(bindDeveceSize > 0)
		    			{
		    				// Each device gives two rows: a user-head item, then a device item
		    				// holding a new ScalesBean made from its getType() plus the original
		    				// bean. Two devices give 1 + 2 × 2 = 5 rows.
		    				for (int i = 0; i < bindDeveceSize; i++) {
		    					deviceList.add(new BindDeviceItem(BindDeviceItem.BIND_DEVICE_OF_USER_HEAD_ITEM_TYPE,BindDeviceItem.equipmentSmartScale,null));	
		    					String scaleName =  devicesList.get(i).getType();
		    					ScalesBean  mScales = new ScalesBean(scaleName);
		    					
			    			    deviceList.add(new BindDeviceItem(BindDeviceItem.BIND_DEVICE_ITEM_TYPE, mScales, devicesList.get(i)));	
		    				}
		    			}
					}
		    		adapter.notifyDataSetChanged();
		    		
		    		// After success the error layout is shown below the list only when no device is
		    		// bound. Its text is not_bind_device when online and not_bind_wifi_txt when offline.
		    		contentLayout.setGravity(Gravity.TOP);
		    		//判断有没有网络
		    		if(isConntNetWork())
		    			errorText.setText(getString(R.string.not_bind_device));
		    		else
		    			errorText.setText(getString(R.string.not_bind_wifi_txt));
		    		// The spinner is hidden whatever the device count.
		    		loadingView.setVisibility(View.GONE);
		    		noWifiLayout.setVisibility(bindDeveceSize > 0 ? View.GONE : View.VISIBLE);
		    		noWifiLayout.findViewById(R.id.no_wifi_bind_not_link_temp).setVisibility(View.GONE);
		    		
		    		BindDeviceManager.d().a();
				}
			}
			
			@Override
			public void onFailure(String code, String msg) {
				// Hides the spinner, then shows the error layout with not_bind_device, or with
				// not_network when offline.
				Logger2.b(tag, "tttt:showNoWifiLayout showNoWifiLayout:!!! onFailure code:"+code + " msg:" + msg);
				loadingView.setVisibility(View.GONE);
				showNoWifiLayout(getString(R.string.not_bind_device));
				Logger2.b(tag, "tttt:showNoWifiLayout showNoWifiLayout:!!! 2222222222 onFailure code:"+code + " msg:" + msg);
			}
		};
}
