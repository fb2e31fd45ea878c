package target;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

import app.locator.AppRouter;

/**
 * Opens the plan preview (target post page) for an AI target made from the keep-target set page.
 */
public class MealNavigator {

    public static void openAiTargetPlan(Context context, NewTargetBean bean, boolean isChange, boolean isForceCreate,
                                        boolean isDowngradeBasicWeight, NewTargetSetSourceEnum source) {
        AppRouter.openTargetSetPost(context, bean, isChange, isForceCreate, isDowngradeBasicWeight, source);
    }
}
