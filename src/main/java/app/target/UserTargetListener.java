/*
 * Callback receiving the new user target, marked as never null.
 */
package app.target;

import com.fenvatia.haoqing.logic.bean.UserTargetBean;

import org.jetbrains.annotations.NotNull;

public interface UserTargetListener {
    void onTargetChanged(@NotNull UserTargetBean newTarget);
}
