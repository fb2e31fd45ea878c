package com.fenvatia.haoqing.ui.activity.newtarge.set;

import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;

import org.jetbrains.annotations.NotNull;

public interface NewTargetSetContract {

    interface Presenter {
        @NotNull
        String enterMode();

        void finishActivity();

        void showErrToast(@NotNull String message);
    }

    interface TargetSaver {
        void saveTarget(boolean keepOriginalType, @NotNull NewTargetBean newTargetBean);

        /**
         * Also takes the latest weight record and the keep-range bounds, unlike saveTarget.
         */
        void saveKeepTarget(@NotNull WeightChart weightChart, float minWeight, float maxWeight, boolean keepOriginalType, @NotNull NewTargetBean newTargetBean);

        void updateTarget(@NotNull NewTargetBean newTargetBean);
    }

    /** What the post page asks of the set presenter: save a new or edited target, the saved basic one, or a keep range. */
    interface View2 {
        void showTargetSetResult(boolean isEdit, @NotNull NewTargetBean newTargetBean);

        void showTargetSaved(@NotNull NewTargetBean newTargetBean);

        void showTargetPreview(@NotNull WeightChart weightChart, float min, float max, boolean isChange, @NotNull NewTargetBean newTargetBean);
    }
}
