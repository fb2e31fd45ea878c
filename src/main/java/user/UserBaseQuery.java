/*
 * Loads UserBase rows through an AccountDBManager opened with the application context, the
 * constant 8 and the stored user id.
 */
package user;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.annotation.Nullable;

import app.util7.UserInfoUtil;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.db.AccountDBManager;
import com.fenvatia.haoqing.ui.base.BaseModel;
import com.fenvatia.lib.application.BaseApplication;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class UserBaseQuery extends BaseModel {
    public static final int $stable = 8;

    /**
     * A new manager is built for each call; the stored uid is boxed into the argument array.
     */
    @Nullable
    public final List<UserBase> loadUsers() {
        return new AccountDBManager(BaseApplication.mContext, 8, new Object[]{Integer.valueOf(UserInfoUtil.getInstance().getStoredUId())}).query(UserBase.class);
    }
}
