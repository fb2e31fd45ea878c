package com.fenvatia.haoqing.ui.activity.main.usetarget;

import com.fenvatia.haoqing.logic.bean.UserTargetBean;

import java.util.List;

import annotations2.NonNull2;

/**
 * Only groups the two nested callback interfaces and declares no methods itself.
 */
public interface UseAppTargetCallback {

    interface NextStepListener {
        void onNextStep();
    }

    interface UserTargetView {
        void showUserTargetList(@NonNull2 List<UserTargetBean> userTargetList);
    }
}
