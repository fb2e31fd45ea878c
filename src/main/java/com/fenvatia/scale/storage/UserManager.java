package com.fenvatia.scale.storage;

import android.content.Context;

import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.logic.bean.UserBase;

/**
 * The user the older version's register guide fills in, written from the guide's screens: each step
 * reads the same user (getUser) and sets its name, sex, height, age and register type on it, until
 * the guide starts over (resetUser). It lives as long as the process.
 */
public final class UserManager {

    private static UserBase user;

    private UserManager() {
    }

    public static synchronized UserBase getUser(Context context) {
        if (user == null) {
            user = new UserBase();
        }
        return user;
    }

    public static synchronized void resetUser(Context context) {
        user = new UserBase();
    }

    public static void saveRealName(Context context, String realName) {
        getUser(context).setRealName(realName);
    }

    public static void saveSex(Context context, int sex) {
        getUser(context).setSex((short) sex);
    }

    public static void saveRegisterType(Context context, int registerType) {
        getUser(context).setRegisterType((short) registerType);
    }

    public static boolean isPhoneRegister(Context context) {
        return getUser(context).getRegisterType() == EnumRegisterType.PHONE_REGITSTER.getVal();
    }
}
