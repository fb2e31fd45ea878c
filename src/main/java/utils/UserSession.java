package utils;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util7.UserInfoUtil;

/** The signed-in user and the weight unit, as UserInfoUtil stores them. */
public final class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {}

    public static UserSession getInstance() { return INSTANCE; }

    /** The current user (the family member measured as that user, if one is); never null. */
    public UserBase getCurrentUser() { return UserInfoUtil.getInstance().getCurrentUser(); }

    /** The id of the account stored as signed in. */
    public int getStoredUId() { return UserInfoUtil.getInstance().getStoredUId(); }

    public EnumWeightUnit getCurrentUnit() { return UserInfoUtil.getInstance().getWeightUnit(); }

    public String getCurrentUnitName() { return UserInfoUtil.getInstance().getWeightUnitName(); }

    public boolean hasTwoDecimalPrecision() { return UserInfoUtil.getInstance().hasTwoDecimalPrecision(); }
}
