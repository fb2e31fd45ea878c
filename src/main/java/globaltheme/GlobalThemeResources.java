/*
 * Keeps one shared instance that is created when the class loads. init only gives that instance a
 * Context.
 */
package globaltheme;

import android.content.Context;

import theme.resource.SkinThemeResources;

/**
 * The home (GLOBAL) skin module's resources.
 */
public class GlobalThemeResources extends SkinThemeResources {
    private static final GlobalThemeResources INSTANCE = new GlobalThemeResources();

    public static GlobalThemeResources getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.setContext(context);
    }
}
