/*
 * Acts as the activity's Factory2, building each inflated tag by reflection. Bare names are tried
 * under four framework package prefixes, dotted names are loaded directly, and every view created
 * here has its skin attributes collected. Returning null lets LayoutInflater create the view
 * itself, and then nothing is collected. On a skin change it reapplies the theme to the activity
 * if it is still alive, then refreshes all collected views.
 */
package skin;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import colorutil.SkinAttrUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;

public class SkinLayoutInflater implements LayoutInflater.Factory2, SkinManager.SkinObserver {

    public static final String[] WIDGET_PACKAGE_PREFIXES = new String[]{
            "android.widget.",
            "android.webkit.",
            "android.app.",
            "android.view."
    };
    public static final Class<?>[] CONSTRUCTOR_PARAM_TYPES = new Class<?>[]{Context.class, AttributeSet.class};
    /**
     * The cache is shared by all instances and keyed by fully qualified class name. Failed lookups
     * are not cached, so they are retried on every inflation.
     */
    public static final HashMap<String, Constructor<? extends View>> constructorCache
            = new HashMap<>();

    /**
     * The activity is held weakly because the lifecycle map keeps this object as a strong value,
     * and a strong path back to the activity key would stop that entry from being cleared.
     */
    public WeakReference<Activity> activityRef;
    public SkinViewAttributes attributeHandler;

    public SkinLayoutInflater(Activity activity) {
        activityRef = new WeakReference<>(activity);
        attributeHandler = new SkinViewAttributes();
    }

    @Override
    public void onSkinChanged() {
        if (activityRef != null && activityRef.get() != null) {
            SkinAttrUtils.applyTheme(activityRef.get());
        }
        attributeHandler.refresh();
    }

    @Nullable
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // First, try the framework widget packages
        View view = tryCreateView(name, context, attrs);
        if (view == null) {
            //Custom View
            view = createView(name, context, attrs);
        }
        if (view != null) {

            // Finally, collect all attributes for later use
            attributeHandler.collectAttributes(view, attrs);
        }
        return view;
    }

    public final View tryCreateView(String name, Context context, AttributeSet attrs) {
        // A dot marks a fully qualified custom view, which the prefixes cannot match.
        if (-1 != name.indexOf('.')) {
            return null;
        }

        for (int i = 0; i < WIDGET_PACKAGE_PREFIXES.length; i++) {
            View view = createView(WIDGET_PACKAGE_PREFIXES[i] + name, context, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * 通过反射调用构造函数创建 View
     *
     * @param name    控件名称
     * @param context 上下文环境
     * @param attrs   待解析的控件属性集合
     * @return 创建的 View，失败时返回 null
     */
    public final View createView(String name, Context context, AttributeSet attrs) {
        Constructor<? extends View> constructor = findConstructor(context, name);

        try {
            // A null constructor from a failed lookup makes this throw, and the catch turns that
            // into null, as it does for any constructor failure.
            return constructor.newInstance(context, attrs);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 通过 View 的名称和构造函数参数，查找该 View 的构造函数
     *
     * @param context 上下文
     * @param name    View 名称
     * @return View 的构造函数
     */
    public final Constructor<? extends View> findConstructor(Context context, String name) {
        Constructor<? extends View> constructor = constructorCache.get(name);
        if (constructor == null) {
            try {
                Class<? extends View> clazz = context.getClassLoader().loadClass(name).asSubclass(View.class);
                constructor = clazz.getConstructor(CONSTRUCTOR_PARAM_TYPES);
                constructor.setAccessible(true);
                constructorCache.put(name, constructor);
            } catch (Exception e) {
            }
        }
        return constructor;
    }

    @Nullable
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // LayoutInflater calls the four-argument overload on a Factory2, so this one creates
        // nothing.
        return null;
    }

}
