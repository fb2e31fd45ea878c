/*
 * Sets up the app process: libraries, database, HTTP, image loading and startup services are
 * started in order in onCreate. In a secondary process of a logged-in user, onCreate stops early,
 * before the lifecycle callbacks, OTA, push, Flutter and pet setup. The lifecycle callbacks keep
 * count of started activities. The count going from 0 to 1 posts a foreground event, and going
 * back to 0 saves a timestamp and posts a background event. When the app comes back to the
 * foreground, that timestamp decides whether to schedule a clipboard invite check and whether to
 * show the launch page again. Every lifecycle event is also passed to the skin manager's callbacks
 * when one exists.
 */
package com.fenvatia.haoqing;

import com.fenvatia.scale.ui.activity.healthsignin.di.HealthSignInComponent;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import dagger.hilt.android.HiltAndroidApp;
import app.concurrent.UiInteractionExecutor;
import appcontext.AppContextHolder;
import app.event.AppEvents;
import app.hook.HookUtils;
import app.logging.FileLogger;
import app.login.LauncherPageControl;
import app.ota.OtaConfig;
import app.ota.OtaManager;
import com.liulishuo.filedownloader.FileDownloader;
import app.push.PushInitializer;
import app.registry.ServiceRegistry;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import app.score.sync.ScoreSyncHelper;
import com.fenvatia.haoqing.ui.ActivityStack;
import app.storage.DatabaseConfig;
import app.storage.UserDataFacade;
import app.util7.HttpClientManager;
import app.util.ProcessHelper;
import app.util7.SignInterceptor;
import app.util7.UserInfoUtil;
import account.AccountSessionProvider;
import com.fenvatia.haoqing.body.export.FlutterBridge;
import com.fenvatia.haoqing.body.export.FlutterManagerExtKt;
import check.ThirdPartySdkInit;
import fold.FoldUtil;
import invite.clipboard.ClipboardInviteHelper;
import skin.SkinActivityLifecycle;
import skin.SkinManager;
import app.date.StringUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.fenvatia.haoqing.account.login.LoginMvvmActivity;
import com.fenvatia.haoqing.account.login.elogin.ELoginHelper;
import com.fenvatia.haoqing.account.login.elogin.MyELoginActivity;
import com.fenvatia.haoqing.db.DBStaticHelper;
import com.fenvatia.haoqing.health.drink.HealthDrinkHomeActivity;
import com.fenvatia.haoqing.health.home.HealthPunchHomeActivity;
import com.fenvatia.haoqing.logic.advertisement.bean.LauncherPageBean;
import com.fenvatia.haoqing.logic.config.ClientConfigJNI;
import com.fenvatia.haoqing.pet.manager.PetManager;
import com.fenvatia.haoqing.ui.activity.main.NewMainActivity;
import com.fenvatia.haoqing.ui.activity.menstruation.main.MenstruationCalenderActivityNew;
import com.fenvatia.haoqing.ui.activity.welcome.LauncherPageActivity;
import com.fenvatia.scale.ui.WelcomeActivity;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * description：供给application层初始化一些方法
 */
@HiltAndroidApp
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class MainApplication extends ComponentApplication {
    /**
     * Set at the start of onCreate and null before that. It holds the application context, so it
     * stays valid for the whole life of the process.
     */
    public static Context mContext;
    public static boolean isFirstLaunch = true;
    public static boolean isHaveDeviceGuide = false;
    public static boolean isGuide = false;
    public static int guideIndex = 0;
    public static String[] targetPlanTips = null;
    public static final String TAG = "MainApplication";
    /**
     * Number of started activities minus stopped ones. Only the lifecycle callbacks change it, so
     * 0 means no activity is visible, and the 0 to 1 and 1 to 0 changes mark foreground and
     * background.
     */
    public int foregroundCount;

    static {
        // 允许从资源中使用兼容的矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Only the keys are used: isActivityAllowed compares them with the activity's fully qualified
     * class name from getName, not the simple name.
     */
    public ArrayMap<String, String> excludedActivities = new ArrayMap<>();
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
            FileLogger.error(TAG, "onActivityCreated " + activity.getClass().getSimpleName());
            try {
                // A failed hook is only logged, so creating the activity goes on as normal.
                HookUtils.hook("Z-Activity", activity);
            } catch (Exception e) {
                FileLogger.error(TAG, "onActivityCreated HookUtils error");
            }

            // The skin lifecycle is looked up again on each event and skipped while SkinManager
            // has no instance. The same guard appears in every callback below.
            if (getSkinLifecycle(MainApplication.this) != null)
                getSkinLifecycle(MainApplication.this).onActivityCreated(activity, savedInstanceState);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            FileLogger.error(TAG, "onActivityDestroyed " + activity.getClass().getSimpleName());

            if (getSkinLifecycle(MainApplication.this) != null)
                getSkinLifecycle(MainApplication.this).onActivityDestroyed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

            if (getSkinLifecycle(MainApplication.this) != null)
                getSkinLifecycle(MainApplication.this).onActivityPaused(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {

            // Posts each resumed activity on the default EventBus, so subscribers can keep a
            // reference to the activity now in front.
            EventBus.getDefault().post(new app.share.ShareHolders.ActivityHolder(activity));

            if (getSkinLifecycle(MainApplication.this) != null)
                getSkinLifecycle(MainApplication.this).onActivityResumed(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            FileLogger.error(TAG, "onActivitySaveInstanceState " + activity.getClass().getSimpleName());

            if (getSkinLifecycle(MainApplication.this) != null)
                getSkinLifecycle(MainApplication.this).onActivitySaveInstanceState(activity, outState);
        }

        @Override
        public void onActivityStarted(final Activity activity) {
            // Counted before the check below, so the first activity of a session sees the value 1.
            foregroundCount++;
            FileLogger.error(TAG, "onActivityStarted: " + activity.getClass().getSimpleName() + ">>>" + foregroundCount);

            // Runs only when this start brings the app back to the foreground and the activity
            // class is not excluded.
            if (foregroundCount == 1 && isAllowedActivity(MainApplication.this, activity.getClass())) {
                FileLogger.error(TAG, "onActivityStarted: 回到前台");
                EventBus.getDefault().post(new AppEvents.ForegroundEvent());

                // The value saved by onActivityStopped when the app last went to the background.
                // When it is 0, the 10-minute launch-page check below is skipped.
                long lastIntoBackstageTime = UserDataFacade.getLastIntoBackstageTime();
                // Milliseconds since going to the background. For example, a stop saved at
                // 1,000,000 and a return at 1,700,000 gives 700,000. That passes the 1,000 ms
                // check and the 600,000 ms (10 minute) check, so both the clipboard check and the
                // launch page can run.
                long curTime = System.currentTimeMillis() - lastIntoBackstageTime;
                // Using abs means a clock set back by more than a second also counts. Welcome,
                // launch and login screens never trigger the clipboard check.
                if (Math.abs(curTime) > 1000
                        && !(activity instanceof WelcomeActivity)
                        && !(activity instanceof LauncherPageActivity)
                        && !(activity instanceof LoginMvvmActivity)
                        && !(activity instanceof MyELoginActivity)) {
                    ClipboardInviteHelper.INSTANCE.scheduleClipboardCheck(activity);
                }
                //恢复超过10分钟 显示开屏页
                if (lastIntoBackstageTime != 0 && curTime > 10 * 60 * 1000) {
                    if (!(activity instanceof WelcomeActivity) && !(activity instanceof LauncherPageActivity)) {
                        LauncherPageControl.LauncherPageListener launcherPageListener = new LauncherPageControl.LauncherPageListener() {
                            @Override
                            public void onLoadLauncherPageComplete(LauncherPageBean launcherPageBean, String backStr) {
                                // Nothing is shown unless the loader returned a page or a
                                // non-empty return string.
                                if (launcherPageBean != null || StringUtil.hasValue(backStr)) {
                                    FileLogger.error(TAG, "onLoadLauncherPageComplete instanceof not WelcomeActivity！");
                                    // Skips showing the page while a flip device is folded shut.
                                    if (FoldUtil.isFlipDeviceClosed(activity)) {
                                        return;
                                    }
                                    LauncherPageActivity.backtragteToActivity(activity, launcherPageBean, backStr);
                                    if (launcherPageBean != null) {
                                        // After the page is shown, a page with an id records that
                                        // id as the level. The branch below, taken when only a
                                        // return string came back, resets the launch state
                                        // instead.
                                        ServiceRegistry.getInstance().getLaunche().setLevel(launcherPageBean.getId());
                                    } else {
                                        ServiceRegistry.getInstance().getLaunche().reset();
                                    }
                                }
                                FileLogger.error(TAG, "onLoadLauncherPageComplete！！1");
                            }
                        };
                        LauncherPageControl launcherPageControl = new LauncherPageControl(launcherPageListener);
                        launcherPageControl.loadLauncherPage(activity);
                    } else {
                        // When the activity coming to the front is itself the welcome or launch
                        // screen, showing the launch page again is skipped and the skip is only
                        // logged.
                        ThirdAdLogger.INSTANCE.logInfo("当前栈顶是启动页/开屏页 不触发开屏检测  跳过 ❌❌❌❌");
                    }
                }
            }

            if (getSkinLifecycle(MainApplication.this) != null)
                getSkinLifecycle(MainApplication.this).onActivityStarted(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Paired with the increment in onActivityStarted. Every started activity is stopped
            // once, which brings the count back to 0.
            foregroundCount--;


            // The last visible activity has stopped. The timestamp saved here is what the
            // foreground check compares against.
            if (foregroundCount == 0) {
                FileLogger.error(TAG, "onActivityStopped: 进入后台");
                // 记录进入后台时间点，并在回到前台时进行对比。
                UserDataFacade.setLastIntoBackstageTime(System.currentTimeMillis());
                EventBus.getDefault().post(new AppEvents.BackgroundEvent());
            }
            if (getSkinLifecycle(MainApplication.this) != null)
                getSkinLifecycle(MainApplication.this).onActivityStopped(activity);
        }
    };

    private HealthSignInComponent healthSignInComponent;

    /**
     * The older check-in screens' shared graph (healthsignin.di), made when first asked for.
     */
    public HealthSignInComponent getHealthSignInComponent() {
        // Created on first use and then reused. Nothing locks this, so two threads calling it at
        // the same moment could each create a component.
        if (healthSignInComponent == null) {
            healthSignInComponent = HealthSignInComponent.create(this);
        }
        return healthSignInComponent;
    }

    /**
     * A static wrapper so the anonymous callbacks can call the instance check through
     * MainApplication.this.
     */
    public static boolean isAllowedActivity(MainApplication application, Class<? extends Activity> activityClass) {
        return application.isActivityAllowed(activityClass);
    }

    /**
     * A static wrapper over resolveSkinLifecycle, used by each lifecycle callback.
     */
    public static SkinActivityLifecycle getSkinLifecycle(MainApplication application) {
        return application.resolveSkinLifecycle();
    }

    /**
     * 判断指定Activity是否不在排除名单中
     *
     * @param activityClass 需要检查的Activity类
     * @return 不在排除名单中时返回true
     */
    public final boolean isActivityAllowed(Class<? extends Activity> activityClass) {
        String className = activityClass.getName();
        // With an empty exclusion map, every activity is allowed.
        return !excludedActivities.containsKey(className); // 不在排除名单中即允许
    }

    /**
     * 获取皮肤生命周期管理实例
     *
     * @return 皮肤生命周期管理实例，若未初始化则返回null
     */
    public final SkinActivityLifecycle resolveSkinLifecycle() {
        SkinManager manager = SkinManager.getInstance();
        // Returns null when SkinManager has no instance, which is the case the callbacks check
        // for.
        return (manager != null) ? manager.getLifecycleCallbacks() : null;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in attachBaseContext so that classes in the extra dex files can
        // load before onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Empty. Calling it changes no state.
     */
    public void clear() {
    }

    @Override
    public int getForegroundCount() {
        // Exposes the live count from the lifecycle callbacks. 0 means the app is in the
        // background.
        return foregroundCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //存放application
        mContext = getApplicationContext();

        // Analytics and login pre-setup run first, before the other libraries below are started.
        ThirdPartySdkInit.preInitAnalytics(mContext);

        ELoginHelper.preInit2(mContext);

        //RxJava 全局错误处理
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // RxJava reports errors that reach a disposed subscriber as
                // UndeliverableException. By default these go to the thread's uncaught-exception
                // handler, which can crash the app. Here all such errors are only written to the
                // file log.
                if (throwable instanceof UndeliverableException) {
                    FileLogger.error("tubage", "mainapp>>>>>>>>>>>>setErrorHandler error!" + throwable.getMessage());
                } else {
                    FileLogger.error(TAG, "RxJava error: " + android.util.Log.getStackTraceString(throwable));
                }
            }
        });

        // Started early because the lifecycle callbacks use ServiceRegistry to reach the
        // launch-page state.
        ServiceRegistry.getInstance().init(mContext);

        //初始化db配置
        DBStaticHelper.getInstance(this);
        // Both database singletons are created up front, in every process, before the early return
        // below.
        DatabaseConfig.getInstance(this);

        //webview 设置缓存文件目录
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() > 0) {
            // Only done for a logged-in user. It has to run before any WebView is created in this
            // process, or the suffix cannot be set.
            webviewSetPath(this);
        }

        //初始化 Fresco，开启降采样
        if (!Fresco.hasBeenInitialized()) {
            // Downsampling lets Fresco decode large images at a smaller size. The
            // hasBeenInitialized check keeps Fresco from being set up twice.
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getApplicationContext())
                    .setDownsampleEnabled(true).build();
            Fresco.initialize(getApplicationContext(), config);
        }

        //堆栈集合初始化
        ActivityStack.initialize();

        // Called only for its side effect of creating the executor singleton.
        UiInteractionExecutor.getInstance();

        //httpclient 配置
        HttpClientManager.initCached(getApplicationContext(),
                new SignInterceptor(new AccountSessionProvider()));

        //已登录且不是主进程时，不再继续初始化
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() > 0 && isOtherProcess()) {
            // A logged-in user's secondary process stops here. Everything below runs in the main
            // process, and in every process when no user is logged in, judged by the userId check.
            return;
        }

        //客户端配置初始化
        ClientConfigJNI.init(this);

        // The score sync starts only for a logged-in user. It is given no callback (null).
        if (UserInfoUtil.getInstance().getCurrentUser().getUserId() > 0) {
            ScoreSyncHelper scoreSyncHelper = new ScoreSyncHelper();
            scoreSyncHelper.checkScore(getApplicationContext(), null);
        }

        // Download connections use 10-second connect and read timeouts. The count adapter returns
        // 1 for every task, so each download uses a single connection.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration().connectTimeout(10 * 1000).readTimeout(10 * 1000)))
                .connectionCountAdapter((code, message, detail, time) -> 1)
                .commit();

        //kv存储
        MMKV.initialize(AppContextHolder.get(), MMKVLogLevel.LevelError);

        //换肤初始化
        SkinManager.init(this);

        // Registered after SkinManager.init, so the skin callbacks can already be found.
        // Foreground tracking therefore only works in processes that reach this line.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        //OTA 初始化
        OtaConfig otaConfig = new OtaConfig.Builder()
                .setAutoCheck(false)
                .setSilent(false)
                .setChannel("OTA")
                .build();
        // Starts OTA on the "OTA" channel with automatic checks turned off and the silent flag
        // turned off.
        OtaManager.init(this, otaConfig);

        //推送初始化
        PushInitializer.init(this, false);

        // Warms up the Flutter engine that HaoqingFlutterActivity attaches to by its cached id.
        FlutterManagerExtKt.getFlutterManager(FlutterBridge.Companion).initEngine(this, new AccountSessionProvider());
        
        // 宠物弹出判断所用的页面列表
        List<String> forbidList = new ArrayList<>();
        
        // 主页
        forbidList.add(NewMainActivity.class.getSimpleName());
        
        // 记录 - 喝水
        forbidList.add(HealthDrinkHomeActivity.class.getSimpleName());
        
        // 记录 - 打卡
        forbidList.add(HealthPunchHomeActivity.class.getSimpleName());
        
        // 经期
        forbidList.add(MenstruationCalenderActivityNew.class.getSimpleName());
        
        // The predicate returns true when the activity's simple class name is one of the four
        // added above: the main page, drink, punch and period screens. Activities are matched by
        // simple name only.
        PetManager.Companion.getInstance().register(this, activity -> {
            String simpleName = activity.getClass().getSimpleName();
            return forbidList.contains(simpleName);
        });
    }

    /**
     * 非主进程时为 WebView 设置单独的数据目录后缀
     */
    public void webviewSetPath(Context context) {
        // setDataDirectorySuffix exists from API 28 and must be called before WebView is used,
        // since from then processes may not share one WebView data directory. The process named
        // com.fenvatia.scale keeps the default one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // When the process name cannot be found, no suffix is set and WebView keeps its
            // default data directory.
            String processName = getProcessName(context);
            if (processName != null) {
                if (!"com.fenvatia.scale".equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
    }

    public String getProcessName(Context context) {
        return ProcessHelper.Holder.INSTANCE.getProcessName(context);
    }

    /**
     * 是否为非主进程
     */
    public boolean isOtherProcess() {
        // The inverse of the helper's main-process check. onCreate uses it to decide whether to
        // stop early.
        return !ProcessHelper.Holder.INSTANCE.isMainProcess(this);
    }
}
