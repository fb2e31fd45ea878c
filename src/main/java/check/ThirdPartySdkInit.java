/*
 * Sets up the Umeng analytics and share SDKs, the QQ SDK and platform keys. preInitAnalytics does
 * the early Umeng step, and UMConfigure.init in initShareSdks completes the setup.
 */
package check;

import android.content.Context;

import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import device.AndroidUtils;

public class ThirdPartySdkInit {

	/**
	 * 30 * 1000 = 30000 ms. A trip to the background shorter than this keeps the same analytics
	 * session.
	 */
	public static final int SESSION_CONTINUE_MILLIS = 30 * 1000;

	// 预初始化友盟
	public static void preInitAnalytics(Context context) {
		String channel = AndroidUtils.getChannel(context.getApplicationContext());
		// Device identifier collection is switched off before preInit, so it is off from the first
		// Umeng call.
		UMConfigure.enableImsiCollection(false);
		UMConfigure.enableImeiCollection(false);
		UMConfigure.enableIccidCollection(false);
		UMConfigure.enableWiFiMacCollection(false);
		UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", channel);
	}
	/*分享sdk初始化*/
	 public static void initShareSdks(Context context) {

		 // 初始化umeng sdk
		 UMConfigure.enableImsiCollection(false);
		 // The same switches are set again so they hold even when initShareSdks runs without
		 // preInitAnalytics.
		 UMConfigure.enableImeiCollection(false);
		 UMConfigure.enableIccidCollection(false);
		 UMConfigure.enableWiFiMacCollection(false);
		 UMShareAPI.setSmartEnable(false);

		 UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");

		 //设置微信
		 PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
		 // Each file provider authority must match a provider declared by the app for sharing
		 // files to that platform.
		 PlatformConfig.setWXFileProvider("com.fenvatia.scale.fileprovider");

		 PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		 PlatformConfig.setQQFileProvider("com.fenvatia.scale.fileprovider");

		 PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
				 "http://sns.whalecloud.com/sina2/callback");
		 PlatformConfig.setSinaFileProvider("com.fenvatia.scale.fileprovider");

		 /* 初始化分享 */
		 UMShareAPI.get(context);
		 MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);//统计app基础数据
		 MobclickAgent.setSessionContinueMillis(SESSION_CONTINUE_MILLIS);//设置切换后台小于缓冲时间后，统计时长正常统计
		 MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);//统计方式

		 // Tells the QQ SDK that the user has granted permission, which it checks before working.
		 Tencent.setIsPermissionGranted(true) ;

	 }
}
