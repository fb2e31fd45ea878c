/*
 * Groups two callbacks: a view that displays a non-null training detail bean and a listener told
 * which item position was selected.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train;

import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean;

import androidx.annotation.NonNull;

public final class TrainDetailContracts {

    public interface TrainDetailView {
        // 展示训练详情bean
        void showTrainDetailBean(@NonNull TrainDetailBean bean);
    }

    public interface TrainDetailCallback {
        void onItemSelected(int position);
    }
}
