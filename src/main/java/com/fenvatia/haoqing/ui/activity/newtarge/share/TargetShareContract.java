/*
 * Declares the two sides of the target-share screen. The presenter exposes only share(). The view
 * shows loading, a loaded target plan, a load error message and the share window.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.share;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 1)
public final class TargetShareContract {
    public static final int $stable = 0;

    public interface Presenter extends BasePresenter2 {
        void share();
    }

    public interface View2 {

        void showLoading(boolean isLoading);

        void showTargetPlan(@NonNull NewTargetBean targetBean);

        void showTargetPlanError(@NonNull String message);

        void showShareWindows();
    }
}
