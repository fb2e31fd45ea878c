package app.target;

import com.fenvatia.haoqing.logic.bean.UserTargetBean;

import annotations2.k;

public interface UserTargetListener {
    void onTargetChanged(@k UserTargetBean newTarget);
}
