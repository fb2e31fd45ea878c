/*
 * Picks skin resources from theme modules behind a lazily created singleton. init hands a context
 * to the global and drink modules, loadSkin applies a skin to one module, and resetModule calls
 * reset on one. The unqualified getters walk every SkinModule except GLOBAL and use the first
 * consulted module whose own id for the resource is positive and differs from the default id,
 * falling back to the GLOBAL module. The ...From variants skip that search and read the one named
 * module.
 */
package colorutil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fenvatia.skin.lib.preferences.SkinModule;

import drinktheme.DrinkThemeResources;
import globaltheme.GlobalThemeResources;
import theme.resource.ThemeResources;

public class SkinManager {
    public static SkinManager getInstance() {
        return Holder.get();
    }

    public static class Holder {
        /**
         * Created once, during class initialisation of Holder, which the JVM runs on the first
         * getInstance call.
         */
        public final static SkinManager INSTANCE = new SkinManager();

        public static SkinManager get() {
            return INSTANCE;
        }
    }

    public void loadSkin(SkinModule skinModule, Resources resources, String pkg) {
        getModule(skinModule).applyTheme(resources, pkg);
    }

    public Object getResource(int defaultResId) {
        for (SkinModule value : SkinModule.values()) {
            if (value == SkinModule.GLOBAL) {
                continue;
            }
            ThemeResources themeResources = getModule(value);
            // A module is consulted only when isSupported() returns false. For example, if the
            // drink module maps id 100 to 205, that module's value is returned; a result of 0, or
            // of 100 itself, moves the loop on.
            if (!themeResources.isSupported()) {
                int skinId = themeResources.getResourceId(defaultResId);
                if (skinId > 0 && skinId != defaultResId) {
                    return getModule(value).getValue(defaultResId);
                }
            }
        }
        // Reached when no consulted module overrides the id; GLOBAL is skipped in the loop, so it
        // serves only as this fallback.
        return getModule(SkinModule.GLOBAL).getValue(defaultResId);
    }

    public Object getResourceFrom(SkinModule skinModule, int defaultResId) {
        return getModule(skinModule).getValue(defaultResId);
    }

    public int getResourceId(int defaultResId) {
        for (SkinModule value : SkinModule.values()) {
            if (value == SkinModule.GLOBAL) {
                continue;
            }
            ThemeResources themeResources = getModule(value);
            if (!themeResources.isSupported()) {
                int skinId = themeResources.getResourceId(defaultResId);
                if (skinId > 0 && skinId != defaultResId) {
                    return getModule(value).getAttrInt(defaultResId);
                }
            }
        }
        // Same module search as getResource, but returns the chosen module's getAttrInt for the
        // id.
        return getModule(SkinModule.GLOBAL).getAttrInt(defaultResId);
    }

    public int getResourceIdFrom(SkinModule skinModule, int defaultResId) {
        return getModule(skinModule).getAttrInt(defaultResId);
    }

    public ColorStateList getColorStateList(int stateResId) {
        for (SkinModule value : SkinModule.values()) {
            if (value == SkinModule.GLOBAL) {
                continue;
            }
            ThemeResources themeResources = getModule(value);
            if (!themeResources.isSupported()) {
                int skinId = themeResources.getResourceId(stateResId);
                if (skinId > 0 && skinId != stateResId) {
                    return getModule(value).getColorStateList(stateResId);
                }
            }
        }
        return getModule(SkinModule.GLOBAL).getColorStateList(stateResId);
    }

    /**
     * The color of a color resource, with the same module selection as getColorStateList.
     */
    public int getColor(int colorResId) {
        return getColorStateList(colorResId).getDefaultColor();
    }

    public ColorStateList getColorStateListFrom(SkinModule skinModule, int stateResId) {
        return getModule(skinModule).getColorStateList(stateResId);
    }

    public Drawable getDrawable(int drawableId) {
        for (SkinModule value : SkinModule.values()) {
            if (value == SkinModule.GLOBAL) {
                continue;
            }
            ThemeResources themeResources = getModule(value);
            if (!themeResources.isSupported()) {
                int skinId = themeResources.getResourceId(drawableId);
                if (skinId > 0 && skinId != drawableId) {
                    return getModule(value).getDrawable(drawableId);
                }
            }
        }
        return getModule(SkinModule.GLOBAL).getDrawable(drawableId);
    }

    public Drawable getDrawableFrom(SkinModule skinModule, int drawableId) {
        return getModule(skinModule).getDrawable(drawableId);
    }

    /**
     * Only GLOBAL and DRINK are matched; any other value falls through to the global module, so it
     * reads global resources instead of failing.
     */
    public ThemeResources getModule(SkinModule module) {
        switch (module) {
            case GLOBAL:
                return GlobalThemeResources.getInstance();
            case DRINK:
                return DrinkThemeResources.getInstance();
            default:
                return GlobalThemeResources.getInstance();
        }
    }

    /**
     * Each module receives the application context, not the caller's context, so an Activity
     * passed here is not handed to the modules.
     */
    public void init(Context context) {
        GlobalThemeResources.init(context.getApplicationContext());
        DrinkThemeResources.init(context.getApplicationContext());
    }

    public void resetModule(SkinModule module) {
        getModule(module).reset();
    }
}
