package com.fenvatia.scale.dralerex.util;

import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;
import com.fenvatia.scale.dralerex.bind.main.BindDeviceStore;

import java.util.List;

import appcontext.AppContextHolder;

/**
 * The older rope V2 pages' bind check (written from its caller, RopeV2SettingActivity): a rope is
 * bound when the bind list the server last gave (BindDeviceStore) holds one.
 */
public class RopeValidator {

    public static boolean isBound() {
        List<RopeV2BindBean> list = BindDeviceStore.BoundDeviceCache.get(AppContextHolder.getContext());
        return list != null && !list.isEmpty();
    }
}
