/*
 * Hooks each activity into skinning. On creation it applies the theme, installs a
 * SkinLayoutInflater as the inflater's Factory2, and registers that inflater as a skin observer,
 * keyed by activity in a weak map. On destruction it unregisters the inflater. The other lifecycle
 * methods do nothing.
 */
package skin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;

import colorutil.SkinAttrUtils;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public class SkinActivityLifecycle {

    public WeakHashMap<Activity, SkinLayoutInflater> skinLayoutInflaters = new WeakHashMap<>();

    public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
        //解析换肤属性
        SkinAttrUtils.applyTheme(activity);

        //插入Factory Class
        LayoutInflater inflater = activity.getLayoutInflater();
        SkinLayoutInflater skinLayoutInflater = new SkinLayoutInflater(activity);
        // LayoutInflater.setFactory2 throws if a factory is already set, so an existing one is
        // overwritten through the private mFactory2 field. If reflection fails, the error is
        // printed and the inflater is still registered as an observer.
        if (inflater.getFactory2() == null) {
            LayoutInflaterCompat.setFactory2(inflater, skinLayoutInflater);
        } else {
            try {
                Field field = LayoutInflater.class.getDeclaredField("mFactory2");
                field.setAccessible(true);
                field.set(inflater, skinLayoutInflater);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //监听皮肤变化
        skinLayoutInflaters.put(activity, skinLayoutInflater);
        SkinManager.getInstance().addObserver(skinLayoutInflater);
    }

    public void onActivityStarted(Activity activity) {

    }

    public void onActivityResumed(Activity activity) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public void onActivityPaused(Activity activity) {

    }

    public void onActivityStopped(Activity activity) {

    }

    public void onActivityDestroyed(Activity activity) {
        // If the activity was never registered, remove returns null, and removeObserver then only
        // prunes cleared references.
        SkinLayoutInflater skinLayoutInflater = skinLayoutInflaters.remove(activity);
        SkinManager.getInstance().removeObserver(skinLayoutInflater);
    }
}
