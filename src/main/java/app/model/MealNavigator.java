package app.model;

import android.content.Context;

import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

import app.locator.AppRouter;

/**
 * Opens the plan preview (target post page) for a target made in the weight-target set flow.
 */
public class MealNavigator {

    public static void openTargetDetail(Context context, NewTargetBean bean, boolean isDowngradeBasicWeight,
                                        boolean isChange, boolean isForceCreate, NewTargetSetSourceEnum source) {
        AppRouter.openTargetSetPost(context, bean, isChange, isForceCreate, isDowngradeBasicWeight, source);
    }
}
