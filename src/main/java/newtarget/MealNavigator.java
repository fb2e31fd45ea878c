package newtarget;

import android.content.Context;

import app.locator.AppRouter;

/**
 * Opens the home of a saved AI-accurate target (type 2). The AI plan home stands nowhere in the
 * tree, so it opens the target home with the same extras.
 */
public class MealNavigator {

    public static void open(Context context, int fromType, boolean isNeedShowChangeTip) {
        AppRouter.openTargetMainWithChange(context, fromType, isNeedShowChangeTip);
    }
}
