/*
 * A smaller contract holding only the sport risk check: the presenter starts it and the view gets
 * a boolean telling whether a risk was found.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.preview;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SportRiskContract {

    public static final int STABLE_VERSION = 0;

    public interface SportRiskPresenter {
        //检查运动风险
        void checkSportRiskStatus();
    }

    public interface SportRiskView {
        //检查运动风险返回
        void showSportRiskStatus(boolean isRisk);
    }
}
