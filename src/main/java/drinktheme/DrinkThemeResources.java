/*
 * Holds one eagerly created instance. init passes that instance a context through the inherited
 * setContext, and getInstance returns the same object before and after init.
 */
package drinktheme;

import android.content.Context;

import theme.resource.SkinThemeResources;

/**
 * The drinking cup (DRINK) skin module's resources.
 */
public class DrinkThemeResources extends SkinThemeResources {
    private static final DrinkThemeResources INSTANCE = new DrinkThemeResources();

    public static DrinkThemeResources getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.setContext(context);
    }
}
