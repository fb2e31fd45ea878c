/*
 * Two callback contracts: one signals moving to the next step, the other passes a non-null user
 * target list to a view.
 */
package com.fenvatia.haoqing.ui.activity.main.usetarget;

import com.fenvatia.haoqing.logic.bean.UserTargetBean;

import java.util.List;

import androidx.annotation.NonNull;

public interface UseAppTargetCallback {

    interface NextStepListener {
        void onNextStep();
    }

    interface UserTargetView {
        void showUserTargetList(@NonNull List<UserTargetBean> userTargetList);
    }
}
