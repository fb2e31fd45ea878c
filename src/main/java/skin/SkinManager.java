/*
 * Coordinates skin packages for the whole process. init creates the single instance, which sets up
 * preferences and the colorutil skin manager, and getInstance returns null until init has run.
 * Activity inflaters register as observers through weak references. setModuleSkin and clearSkin
 * change the loaded skin resources and the stored selection, then notify every live observer so
 * views are reapplied.
 */
package skin;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.fenvatia.skin.lib.preferences.SkinModule;
import com.fenvatia.skin.lib.preferences.SkinPreference;


import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SkinManager {

    /**
     * The field is volatile so the double-checked locking in init publishes a fully built
     * instance.
     */
    public volatile static SkinManager instance;
    @SuppressLint("StaticFieldLeak")
    public Application application;
    public List<WeakReference<SkinObserver>> observers;
    public SkinActivityLifecycle lifecycleCallbacks;

    public SkinManager(Application application) {
        this.observers = new ArrayList<>();
        this.application = application;

        //初始化换肤操作类
        SkinPreference.init(application);
        colorutil.SkinManager.getInstance().init(application);

        this.lifecycleCallbacks = new SkinActivityLifecycle();
    }

    public static SkinManager getInstance() {
        return instance;
    }

    public static void init(Application application) {
        if (instance == null) {
            synchronized (SkinManager.class) {
                if (instance == null) {
                    instance = new SkinManager(application);
                }
            }
        }
    }

    public void addObserver(SkinObserver observer) {
        for (WeakReference<SkinObserver> wr : observers) {
            // Comparing by identity keeps one entry per observer, so a second add is ignored.
            if (wr.get() == observer) {
                return;
            }
        }
        observers.add(new WeakReference<>(observer));
    }

    public SkinActivityLifecycle getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * 加载皮肤包
     */
    public void setModuleSkin(int skinType, SkinModule skinModule, String packagePath) {
        //清除皮肤
        if (TextUtils.isEmpty(packagePath)) {
            // A null or empty path blanks the module's stored selection and path, then resets that
            // module.
            SkinPreference.getInstance().setModuleUseId("", skinType, skinModule.getModuleId());
            SkinPreference.getInstance().setModulePath(skinType, skinModule.getModuleId(), "");

            colorutil.SkinManager.getInstance().resetModule(skinModule);

        } else {
            try {
                //加载皮肤包资源
                Resources mResources = application.getResources();
                // A separate AssetManager, pointed at the package archive through the hidden
                // addAssetPath method, yields Resources for the skin using the app's display
                // metrics and configuration.
                AssetManager assetManager = AssetManager.class.newInstance();
                Method method = assetManager.getClass().getMethod("addAssetPath", String.class);
                method.invoke(assetManager, packagePath);
                Resources skinResource = new Resources(assetManager, mResources.getDisplayMetrics(),
                        mResources.getConfiguration());
                PackageManager mPm = application.getPackageManager();
                PackageInfo info = mPm.getPackageArchiveInfo(packagePath, PackageManager.GET_ACTIVITIES);
                // The archive's package name is passed to the colorutil manager together with the
                // skin Resources.
                String mPackageName = info.packageName;

                colorutil.SkinManager.getInstance().loadSkin(skinModule, skinResource, mPackageName);

                // The path is stored only after loading succeeds. On any exception the error is
                // printed and the stored path stays as it was, though observers are still
                // notified.
                SkinPreference.getInstance().setModulePath(skinType, skinModule.getModuleId(), packagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //更新皮肤
        notifyObservers();
    }

    //通知皮肤变化
    public void notifyObservers() {
        // Walking backward lets remove(i) drop cleared references without skipping the next entry.
        for (int i = observers.size() - 1; i >= 0; i--) {
            SkinObserver skinObserver = observers.get(i).get();
            if (skinObserver != null) {
                skinObserver.onSkinChanged();
            } else {
                observers.remove(i);
            }
        }
    }

    public void removeObserver(SkinObserver skinObserver) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            WeakReference<SkinObserver> e = observers.get(i);
            // This also prunes any references whose observer has been collected.
            if (e.get() == skinObserver || e.get() == null) {
                observers.remove(i);
            }
        }
    }

    public void clearSkin(int skinType) {
        SkinPreference.getInstance().clearModuleSelection(skinType);
        // Only the GLOBAL and DRINK modules are reset here.
        colorutil.SkinManager.getInstance().resetModule(SkinModule.GLOBAL);
        colorutil.SkinManager.getInstance().resetModule(SkinModule.DRINK);
        notifyObservers();
    }

    public interface SkinObserver {
        void onSkinChanged();
    }

}
