/*
 * Title bar for the main screen's tabs that keeps its title in step with the Bluetooth scale
 * connection, the current user and the selected tab. isConnected, hasFoundDevices, isMeasureTab
 * and currentUser are written by BLE responses, user changes and tab switches. On the measure tab,
 * the title shows the user's real name when connected, a connecting text while Bluetooth is on but
 * unconnected, and the no-connection text otherwise. The connecting text comes from
 * MSG_CONNECTING, which handleMessage re-posts through BaseActivityManager every 1000 ms while
 * those conditions hold. The user listener is registered in initViews and the BLE listener in
 * initData, and unregisterListeners removes both.
 */
package com.fenvatia.scale.ui.view;
import com.fenvatia.haoqing.ui.view.CustomTabLayout;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.ble.core.BleManager;
import unnamed.BleStateListener;
import com.fenvatia.scale.logic.user.UserChangeNotifier;
import com.fenvatia.scale.logic.user.UserEvent;
import com.fenvatia.scale.ui.activity.main.MainTabHelper;
import com.fenvatia.scale.ui.activity.main.SlideMenuChangeCall;
import com.fenvatia.scale.ui.basic.BaseActivityManager;
import com.fenvatia.scale.ui.view.slidemenu.SlidingMenu;
import app.date.DensityUtils;
import com.fenvatia.scale.util.UserManager;
import com.fenvatia.utils.log.LogHelper;

public class CustomTitleLayout  extends RelativeLayout implements  BleStateListener,UserChangeNotifier.UserChangeListener ,MainTabHelper.OnTabChangeListener, SlideMenuChangeCall,BaseActivityManager.MessageHandler {
	private static final String TAG = "CustomTitleLayout";
	
	private static final int MSG_CONNECTING=100;
	
	public ImageButton menuButton;
	public Button addButton;
	public CustomTextView titleView;
	
	SlidingMenu slideMenu;
	
	private int tabIndex;
	
	OnTitleEventListener listener;
	
	UserBase currentUser;
	
	/**
	 * When false, BLE responses and user changes leave the title text alone, and the connecting
	 * loop stops at its next message.
	 */
	boolean isMeasureTab=true;
	/**
	 * Lets only the first FOUNDDEVICES response after a reset start the connecting loop, so
	 * repeated scan results do not start parallel loops; resetConnection clears it.
	 */
	private boolean hasFoundDevices=false;
	
	int retryCount=0;
	
	protected static final long connectDelayMillis = 3000;	
	
	long lastUpdateTime=0;
	
	Context context;
	
	/**
	 * Set by a CONNECTED response or by BleManager.connected in initData; cleared by DISCONNECT,
	 * FAIL and unregisterListeners.
	 */
	boolean isConnected;
	
	public CustomTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		isConnected=false;
		hasFoundDevices=false;
		if(this.context==null){
			Context mContext = MainApplication.mContext;
		}
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		menuButton=(ImageButton) findViewById(R.id.title_menu_btn);
		addButton=(Button) findViewById(R.id.title_add_btn);
		titleView=(CustomTextView) findViewById(R.id.title_tv);
		titleView.setVisibility(View.VISIBLE);
		// Title taps go to the listener set through setOnTitleEventListener; nothing is called if
		// it is unset.
		titleView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onClick(v);
				}
			}
		});
		menuButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(slideMenu==null){
					return;
				}
				slideMenu.toggle();
			}
		});
		addButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View paramView) {
			}
		});
		// Registering here makes the user listener active from inflation onward, independent of
		// initData.
		UserChangeNotifier.getInstance().addListener(this);
		LogHelper.debug(TAG, "CreateLayout.....");
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg==null){
			return;
		}
		switch (msg.what) {
		case MSG_CONNECTING:
			// The loop continues only while on the measure tab, unconnected and with Bluetooth
			// enabled. Once any of these fails, no new message is posted and the title keeps its
			// last text.
			if(isMeasureTab && !isConnected){
				if(BleManager.getInstance().isBluetoothEnabled()){
					titleView.setVisibility(View.VISIBLE);
					titleView.setCustomText(context.getText(R.string.connecting).toString());
					postConnectingMessage(true);
				}
			}
			break;

		default:
			break;
		}
	}

	
	public void setSlideMenu(SlidingMenu slideMenu) {
		this.slideMenu = slideMenu;
	}
	
	private void postConnectingMessage(boolean isDeleay){
		// A fresh Message is built for every post, since a sent Message cannot be posted again.
		Message msg=new Message();
		msg.what=MSG_CONNECTING;
		if(!isDeleay){
			BaseActivityManager.getInstance().sendMessage(msg, this);
		}else{
			BaseActivityManager.getInstance().sendMessageDelayed(msg, 1000, this);
		}
		
	}
	
	public void requestConnectingTitle(){
		// Does nothing until initViews has found the title view.
		if(titleView!=null){
			postConnectingMessage(false);
		}
		
	}

	@Override
	public void onSlideMenuChanged(int menuId) {
		if(slideMenu!=null){
			slideMenu.showContent(true);
		}
	}
	
	public void setTitleText(String text){
		if(titleView!=null && text!=null){
			// The update is posted to the UI thread so that BLE and user callbacks on other
			// threads can call this; null text is ignored.
			BaseActivityManager.getInstance().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					titleView.setText(text);
				}
			});
		}
		
	}
	
	@Override
	public void onBleResponse(BleResponse response) {
		if(titleView!=null && response!=null){
			// NOSUPPORT changes only the title and leaves isConnected as it was. CONNECTED is
			// recorded even off the measure tab, so the name appears on returning to it.
			if(response.getCode()==BleResponse.BleResponseCode.NOSUPPORT){
				if(isMeasureTab){
					// ""+ turns the CharSequence from getText into a String.
					setTitleText(""+context.getText(R.string.mainActivityNoConnect));
				}
			}else if(response.getCode()==BleResponse.BleResponseCode.CONNECTED){
				isConnected=true;
				if(currentUser!=null && isMeasureTab){
					setTitleText(""+currentUser.getRealName());
				}
			}else if(response.getCode()==BleResponse.BleResponseCode.DISCONNECT){
				resetConnection();
			}else if(response.getCode()==BleResponse.BleResponseCode.FAIL){
				resetConnection();
			}else if(response.getCode()==BleResponse.BleResponseCode.FOUNDDEVICES){
				if(!hasFoundDevices){
					postConnectingMessage(false);
					hasFoundDevices=true;
				}
				
			}
		}
	}
	
	/**
	 * Shared by DISCONNECT and FAIL; clearing hasFoundDevices lets the next FOUNDDEVICES restart
	 * the connecting loop.
	 */
	private void resetConnection(){
		isConnected=false;
		hasFoundDevices=false;
		if(isMeasureTab){
			setTitleText(""+context.getText(R.string.mainActivityNoConnect));
		}
	}

	
	@Override
	public void preMessage(Message msg) {	}

	
	@Override
	public void onTabChanged(CustomTabLayout tabLayout, int groupID, int checkedId) {
		if(groupID==R.id.tab_measure_layout){
			//测量tab 
			isMeasureTab=true;
			LogHelper.debug(TAG, "currentUserBase:"+currentUser+" isConnected:"+isConnected);
			// Connected with a known user shows the name. Unconnected starts the connecting loop
			// if Bluetooth is on, or shows the no-connection text otherwise. Connected with no
			// user leaves the title unchanged.
			if(currentUser!=null && isConnected){
				LogHelper.debug(TAG, "currentUserBase.getRealName():"+currentUser.getRealName());
				setTitleText(currentUser.getRealName());
			}else if(!isConnected){
				if(BleManager.getInstance().isBluetoothEnabled()){
					requestConnectingTitle();
				}else{
					setTitleText(""+context.getText(R.string.mainActivityNoConnect));
				}
				
			}
			tabIndex=0;
			menuButton.setVisibility(View.VISIBLE);
			addButton.setVisibility(View.VISIBLE);
			setVisibility(View.VISIBLE);
			// The measure tab uses a transparent background and a white title, while the other two
			// tabs use the settings title colours.
			setBackgroundColor(0);
			titleView.setTextColor(0xFFffffff);
		}else if(groupID==R.id.tab_service_layout){
			//服务tab
			isMeasureTab=false;
			// isMeasureTab is already false when the text is replaced, so a pending MSG_CONNECTING
			// message will not overwrite it.
			titleView.setText(context.getString(R.string.tab_video));
			tabIndex=1;
			addButton.setVisibility(View.INVISIBLE);
			menuButton.setVisibility(View.INVISIBLE);
			setBackgroundColor(getResources().getColor(R.color.setting_title_bg));
			titleView.setTextColor(getResources().getColor(R.color.black_dark));
		}else if(groupID==R.id.tab_find_layout){
			//我
			isMeasureTab=false;
			setVisibility(View.VISIBLE);
			titleView.setText(context.getString(R.string.settingI));
			tabIndex=2;
			menuButton.setVisibility(View.INVISIBLE);
			addButton.setVisibility(View.INVISIBLE);
			setBackgroundColor(getResources().getColor(R.color.setting_title_bg));
			titleView.setTextColor(getResources().getColor(R.color.black_dark));
		}
	}
	
	private void setCameraBackground(){
		addButton.setBackgroundResource(R.drawable.camera_selector);
		LayoutParams layoutParams=(LayoutParams) addButton.getLayoutParams();
		layoutParams.width=DensityUtils.dp2px(context, 27.4f);
		layoutParams.height=DensityUtils.dp2px(context, 21.1f);
	}
	
	private void setFamilyBackground(){
		addButton.setBackgroundResource(R.drawable.newmain_family);
	}

	public void initData() {
		// The BLE listener is added only when not yet connected; unregisterListeners clears
		// isConnected, so a later initData adds it again.
		if(!isConnected){
			LogHelper.debug(TAG, "initData isStartconn .....");
			BleManager.getInstance().addListener(this);
		}
		// Returns the view to the measure-tab state, using the user held by UserManager.
		currentUser=UserManager.getInstance().getCurrentUser();
		isMeasureTab=true;
		BleManager.getInstance();
		// The title follows the static BleManager.connected flag here, and a live connection is
		// also recorded in this view's isConnected.
		if(BleManager.connected){
			isConnected=true;
			if(currentUser!=null){
				setTitleText(""+currentUser.getRealName());
			}
		}else{
			setTitleText(""+context.getText(R.string.mainActivityNoConnect));
		}
		
	}
	
	/**
	 * 退出时候销毁listnener
	 */
	public void unregisterListeners(){
		// Clearing currentUser and isConnected returns the view to its initial state for the next
		// initData.
		BleManager.getInstance().removeListener(this);
		UserChangeNotifier.getInstance().removeListener(this);
		currentUser=null;
		isConnected=false;
	}
	
	@Override
	public void onUserEvent(UserEvent event) {}

	
	public void setOnTitleEventListener(OnTitleEventListener eventListener) {
		listener=eventListener;
	}

	public static interface OnTitleEventListener{
		
		void onTitleRequest();
		
		void onClick(View v);
		
	}

	
	@Override
	public void onUserChanged(UserBase userBase, UserChangeNotifier.ChangeType changeType) {
		
			// The user is stored even when null or off the measure tab; the title changes only on
			// the measure tab while connected.
			currentUser=userBase;
			if(currentUser!=null && isMeasureTab && isConnected){
				BaseActivityManager.getInstance().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						setTitleText(currentUser.getRealName());
					}
				});
			}
		
		
	}
	
	
	
}
