/*
 * Static helpers that combine the screen lock state from DeviceUtils with the
 * ScreenInfoReceiver.isActive flag. The two "Active" variants AND that flag onto the plain checks.
 */
package ble;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.fenvatia.haoqing.boardcast.ScreenInfoReceiver;

import java.util.List;

import app.logging.FileLogger;
import com.fenvatia.base.common.DeviceUtils;

/*前台-app是否处于前台的判断  三种情况
关灭屏：不唤醒  停止
亮屏：没锁屏 判断：在主页是 ：唤醒 VS  不在主页：断开*/
public class ForegroundChecker {

	public static final String TAG ="ClientBleFactory";

	/*屏幕解锁状态*/
	public static boolean isUnlocked (Context context) {

		// A null context counts as not unlocked.
		if (null == context) return false;

		return !DeviceUtils.isScreenLocked(context);
	}

	/*屏幕解锁，非关灭屏状态*/
	public static boolean isActiveUnlocked(Context context) {

		// Requires the screen to be unlocked and `ScreenInfoReceiver.isActive` to be true.
		return isUnlocked(context) && ScreenInfoReceiver.isActive;
	}

	/*在app前台 === 在除了app以外的界面*/
	public static boolean isOnMainActivity(Context context) { //手机桌面

		if (context == null) {
			// A null context gives false before any system service is queried.
			return false;
		}

		String packageName = context.getPackageName();
		String topActivityClassName="";
		try {

			ActivityManager activityManager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));

			List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);

			if (runningTaskInfos != null && runningTaskInfos.size() > 0) {

				ActivityManager.RunningTaskInfo taskInfo = runningTaskInfos.get(0);

				if(taskInfo!=null){
					ComponentName componentName = taskInfo.topActivity;
					topActivityClassName=componentName.getClassName();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The result depends only on the lock state: a locked screen gives true, an unlocked one
		// gives false.
		boolean ishome = isUnlocked(context);

		FileLogger.debug(TAG,"ismainActivity....ishome:"+ishome);

		return !ishome;
	}

	/*亮屏，非关灭屏状态*/
	public static boolean isActiveOnMain(Context context) {

		// Both the lock-based check and the receiver flag must hold.
		return isOnMainActivity(context) && ScreenInfoReceiver.isActive;
	}
}
