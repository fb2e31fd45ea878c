/*
 * Runs a Bluetooth connection attempt to the scale and shows one of four states (Bluetooth off,
 * connecting, not found, connected), each with its own title, text and image. onResume and the
 * retry button call connect and then updateState. That enters the connecting state, which
 * registers this screen as a BLE listener and starts a 30-second timeout on the shared
 * ActivityStack handler. BLE results reach onResult and are passed to showState through
 * runOnUiThread. On success the screen saves device flags, posts a sync event, marks the current
 * user and closes itself after two seconds. onDestroy unregisters the listener and cancels both
 * delayed runnables.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.ble.bean.BleResponse;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessages;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.view.HotgroupCardColorBlockLayout;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class SettingDecActivity extends FenvatiaBaseActivity implements com.fenvatia.ble.core.BleManager.BleResponseListener {
	private static final String TAG = "SettingDecActivity";
	/**
	 * The state values are indices into the three resource arrays below, so their order must
	 * match: 0 off, 1 connecting, 2 miss, 3 ok.
	 */
	private static final int STATE_OFF = 0;
	private static final int STATE_CONNECTING = 1;
	private static final int STATE_MISS = 2;
	private static final int STATE_OK = 3;
	private ImageView stateImageView;
	private TextView titleTextView, contentTextView, connectingTextView;
	private HotgroupCardColorBlockLayout connectLayout;
	/**
	 * Set only by a SUCCESS result; it stops onResume from reconnecting and onDestroy from calling
	 * stopConnect.
	 */
	private boolean success;
	/**
	 * True while the connecting state is shown, so repeated scan or connect results do not restart
	 * the spinner and the timeout.
	 */
	private boolean connecting;
	Activity activity;
	
	/**
	 * Any showState argument outside 0..3 would throw ArrayIndexOutOfBoundsException when these
	 * arrays are read.
	 */
	private int[] titleResIds = new int[]{R.string.settingDecBleOff, R.string.connecting, R.string.settingDecMiss, R.string.settingDecOk};
	private int[] contentResIds = new int[]{R.string.settingDecBleOffText, R.string.settingDecDistance, R.string.settingDecMissText, R.string.settingDecOkText};
	private int[] imageResIds = new int[]{R.drawable.dec_ble_off, R.drawable.dec_connecting, R.drawable.dec_miss, R.drawable.dec_connected};

	@Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_setting_dec);
	    
	    activity = this;
	    
	    initViews();

	    MobclickAgent.onPageStart(TAG);
    }
	
	private void initViews(){
		titleTextView = (TextView)findViewById(R.id.dec_title_tv);
		contentTextView = (TextView)findViewById(R.id.dec_content);
		connectingTextView = (TextView)findViewById(R.id.dec_connecting_tv);
		stateImageView = (ImageView)findViewById(R.id.img_state);
		connectLayout = (HotgroupCardColorBlockLayout)findViewById(R.id.dec_connect);
		connectLayout.setPressAlpha(0.8f);
		// The retry button is only visible in the miss state; it starts a new attempt the same way
		// onResume does.
		connectLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				com.fenvatia.scale.logic.ble.BleManager.getInstance().connect(activity);

				updateState();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Once connected, returning to this screen does not reconnect.
		if (!success){
			com.fenvatia.scale.logic.ble.BleManager.getInstance().connect(activity);

			updateState();
		}
	}
	
	/**
	 * Chooses only between off and connecting; the miss and ok states come from the timeout and
	 * from onResult.
	 */
	final void updateState(){
		if (com.fenvatia.scale.logic.ble.BleManager.getInstance().isBluetoothEnabled()){
			showState(STATE_CONNECTING);
		}else {
			showState(STATE_OFF);
		}
	}
	
	final void showState(int state){
		
		// Stops any running rotation, so every state except connecting shows a still image.
		stateImageView.clearAnimation();
		
		titleTextView.setText(getString(titleResIds[state]));
		contentTextView.setText(getString(contentResIds[state]));
		stateImageView.setImageResource(imageResIds[state]);
		
		switch (state) {
		case STATE_OFF:
		case STATE_OK:
			// Cancelling the pending timeout here keeps it from later turning an off or connected
			// screen into the miss state.
			ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
			connectingTextView.setVisibility(View.GONE);
			connectLayout.setVisibility(View.GONE);
			break;
		case STATE_CONNECTING:
			connecting = true;
			connectingTextView.setVisibility(View.VISIBLE);
			connectLayout.setVisibility(View.GONE);
			RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			ra.setDuration(1000);
			ra.setRepeatCount(Animation.INFINITE);
			ra.setInterpolator(new LinearInterpolator());
			stateImageView.startAnimation(ra);

			com.fenvatia.scale.logic.ble.BleManager.getInstance().addListener((com.fenvatia.ble.core.BleManager.BleResponseListener) this);
			// Removing before posting restarts the 30000 ms countdown instead of stacking a second
			// timeout.
			ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
			ActivityStack.getInstance().getHandler().postDelayed(timeoutRunnable, 30000);
			break;
		case STATE_MISS:
			// Clearing the flag lets a later scan or connect result enter the connecting state
			// again.
			connecting = false;
			com.fenvatia.scale.logic.ble.BleManager.getInstance().removeListener(this);
			connectingTextView.setVisibility(View.GONE);
			connectLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Captures the target state so onResult and the timeout can hand the view update to
	 * ActivityStack.runOnUiThread.
	 */
	private Runnable createStateRunnable(final int state){
	    return new Runnable() {
			
			@Override
			public void run() {
				showState(state);
			}
		};
	}

	@Override
	public void onResult(BleResponse response) {
		switch (response.getCode()) {
		case BLEOFF:
			ActivityStack.getInstance().runOnUiThread(createStateRunnable(STATE_OFF));
			break;
		case STARTSCAN:
		case STARTCONN:
			if (!connecting){
				ActivityStack.getInstance().runOnUiThread(createStateRunnable(STATE_CONNECTING));
			}
			break;
		case SUCCESS:
			success = true;
			com.fenvatia.scale.logic.ble.BleManager.getInstance().removeListener(this);
			ActivityStack.getInstance().runOnUiThread(createStateRunnable(STATE_OK));
			// The 2000 ms delay keeps the connected state on screen before successRunnable
			// finishes the activity.
			ActivityStack.getInstance().getHandler().postDelayed(successRunnable, 2000);
			com.fenvatia.scale.config.DevicePreferences.setDeviceState(1);
			com.fenvatia.scale.config.DevicePreferences.setDeviceTipEnabled(false);
			EventBus.getDefault().post(new EventMessages.BleSyncEvent(2));
			UserBase oneUser = UserManager.getInstance().getCurrentUser();
			oneUser.setExitDevice((short)1);
			UserManager.getInstance().updateUserBase(oneUser);
			break;
		default:
			break;
		}
	}
	
	private Runnable timeoutRunnable = new Runnable() {
		@Override
        public void run() {
			// Unregisters before showing miss, so results that arrive after the timeout no longer
			// change the screen.
			com.fenvatia.scale.logic.ble.BleManager.getInstance().removeListener(SettingDecActivity.this);
			ActivityStack.getInstance().runOnUiThread(createStateRunnable(STATE_MISS));
        }
	};
	
	private Runnable successRunnable = new Runnable() {

		@Override
        public void run() {
	        activity.finish();
        }
	};
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    
	    com.fenvatia.scale.logic.ble.BleManager.getInstance().removeListener(this);
	    // Both runnables sit on the shared handler, which outlives this activity; removing them
	    // keeps showState or finish from running after destruction.
	    ActivityStack.getInstance().getHandler().removeCallbacks(timeoutRunnable);
	    ActivityStack.getInstance().getHandler().removeCallbacks(successRunnable);
	    
    	// An attempt that already succeeded is left alone; only an unfinished one is stopped.
    	if (!success){
			com.fenvatia.scale.logic.ble.BleManager.getInstance().stopConnect(10);
    	}
    	MobclickAgent.onPageEnd(TAG);
    }
}
