package com.fenvatia.haoqing.ui.activity.cydetor.train;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;

import annotations2.NonNull2;

/**
 * This class only groups the detail screen's view and selection-callback interfaces.
 */
public final class TrainDetailContracts {

    public interface TrainDetailView {
        // 展示训练详情bean
        void showTrainDetailBean(@NonNull2 TrainDetailBean bean);
    }

    public interface TrainDetailCallback {
        void onItemSelected(int position);
    }
}
