package theme.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * The resources of one skin module. Until a skin is applied (and after reset) every lookup answers
 * from the app's own resources, and isSupported() is true. Once applyTheme hands over a skin's
 * Resources and package, a resource is looked up in the skin under the app resource's type and
 * entry name, and the app's own resource answers where the skin has none.
 */
public class SkinThemeResources implements ThemeResources {
    private Resources appResources;
    private Resources skinResources;
    private String skinPackage;

    protected void setContext(Context context) {
        appResources = context.getResources();
    }

    @Override
    public boolean isSupported() {
        return skinResources == null;
    }

    /** The skin's id for the app resource attr, attr itself with no skin, 0 if the skin lacks it. */
    @Override
    public int getResourceId(int attr) {
        if (skinResources == null) {
            return attr;
        }
        try {
            return skinResources.getIdentifier(appResources.getResourceEntryName(attr),
                    appResources.getResourceTypeName(attr), skinPackage);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** The color of the color resource attr. */
    @Override
    public int getAttrInt(int attr) {
        int skinId = getResourceId(attr);
        if (skinResources != null && skinId != 0) {
            return skinResources.getColor(skinId, null);
        }
        return appResources.getColor(attr, null);
    }

    @Override
    public ColorStateList getColorStateList(int attr) {
        int skinId = getResourceId(attr);
        if (skinResources != null && skinId != 0) {
            return skinResources.getColorStateList(skinId, null);
        }
        return appResources.getColorStateList(attr, null);
    }

    @Override
    public Drawable getDrawable(int attr) {
        int skinId = getResourceId(attr);
        if (skinResources != null && skinId != 0) {
            return skinResources.getDrawable(skinId, null);
        }
        return appResources.getDrawable(attr, null);
    }

    /** A color resource gives its color (Integer), any other resource its Drawable. */
    @Override
    public Object getValue(int attr) {
        if ("color".equals(appResources.getResourceTypeName(attr))) {
            return getAttrInt(attr);
        }
        return getDrawable(attr);
    }

    @Override
    public void applyTheme(Resources res, String path) {
        skinResources = res;
        skinPackage = path;
    }

    @Override
    public void reset() {
        skinResources = null;
        skinPackage = null;
    }
}
