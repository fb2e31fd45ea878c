/*
 * Starts the third-party ad SDKs listed in FunctionConfig's platform info. initAll maps each
 * platform type to an initializer class name through AdLoaderRegistry, and initSdk creates that
 * class reflectively. A ThirdSdkInit gets a callback that writes success or failure back to
 * FunctionConfig for its platform. A class that cannot be created is reported through ApiManager
 * as a missing SDK.
 */
package cn.zallazo.admin;

import android.content.Context;

import cn.zallazo.admin.ad.adapter.ThirdSdkInit;
import cn.zallazo.admin.ad.adapter.ThirdSdkInitCallback;
import cn.zallazo.admin.api.ApiManager;
import cn.zallazo.admin.api.FunctionConfig;
import cn.zallazo.admin.api.bean.PlatformInfoBean;
import cn.zallazo.admin.util.ALog;
import cn.zallazo.admin.util.ClassUtil;
import cn.zallazo.admin.util.PackageUtil;

import java.util.List;

public class ThirdSdkInitManager {
    public static String TAG = "ThirdSdkInitManger";

    public static ThirdSdkInitManager instance;

    /**
     * Double-checked lazy creation; getInstanceOrNull returns null until this has run.
     */
    public static ThirdSdkInitManager getInstance() {
        if (instance == null) {
            synchronized (ThirdSdkInitManager.class) {
                if (instance == null) {
                    instance = new ThirdSdkInitManager();
                }
            }
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static ThirdSdkInitManager getInstanceOrNull() {
        return instance;
    }

    /**
     * 初始化所有平台的sdk
     */
    public void initAll() {
        List<PlatformInfoBean> platforms = FunctionConfig.instance().getPlatformInfo();
        if (null == platforms || platforms.isEmpty()) {
            ALog.i(TAG, "initThirdSdk error InitConfig is empty");
            return;
        }

        Context context = JZAdSdk.getInstance().getContext();

        for (PlatformInfoBean config : platforms) {

            // Lowercased so the registry lookup ignores case; for example, a type of "ABC" is
            // looked up as "abc".
            String platformType = config.getPlatformType().toLowerCase();
            String appId = config.getThirdAppId();

            // 根据平台类别，得到初始化器的类名
            String classname = (String) AdLoaderRegistry.initClasses.get(platformType);
            // 初始化sdk
            initSdk(context, platformType, classname, appId);
        }

    }


    public final void initSdk(Context context, String platformType, String classname, String appId) {
        try {
            // A platform with no registered initializer class is skipped silently.
            if (null == classname || classname.isEmpty()) {
                return;
            }
            Object target = ClassUtil.createInstanceByClass(classname);
            if (null == target) {
                // Reporting does not return. Because target is null, the instanceof check below
                // fails and nothing more runs.
                reportMissingSdk(platformType);
            }
            if (target instanceof ThirdSdkInit) {
                ThirdSdkInit init = (ThirdSdkInit) target;
                init = bindCallback(init);
                PackageUtil.getPackageName(context);
                // bindCallback has already run, so the result callback is set before the SDK can
                // report back.
                init.init(context, appId);
            }
        } catch (Throwable t) {
        }

    }


    public final void reportMissingSdk(String platform) {
        try {
            // Uses error code "10005"; the message names the platform whose SDK package is not
            // present. Any failure while reporting is swallowed.
            ApiManager.reportErrorAndMsg("10005", String.format("没有接入 %s aar", platform), "");
        } catch (Throwable t) {
        }
    }


    /**
     * 绑定回调
     */
    public static ThirdSdkInit bindCallback(final ThirdSdkInit init) {
        init.setThirdSdkInitCallback(new ThirdSdkInitCallback() {
            @Override
            public void onSucceed(String tag) {
                ALog.i(TAG, "onSucceed:" + tag);
                FunctionConfig.instance().setInitResult(init.getPlatformType(), true);
            }

            @Override
            public void onFailed(ThirdSdkInit thirdSdkInit, String errorDesc) {
                ALog.i(TAG, "onFailed:" + errorDesc);
                // On success the platform type comes from the captured init; on failure it comes
                // from the instance passed to the callback.
                FunctionConfig.instance().setInitResult(thirdSdkInit.getPlatformType(), false);
            }
        });
        return init;
    }

}
