package com.fenvatia.scale.dralerex.util;

import com.fenvatia.scale.dralerex.bean.RopeV2BindBean;
import com.fenvatia.scale.dralerex.bind.main.BindDeviceStore;

import java.util.List;

import appcontext.AppContextHolder;

/**
 * The older rope V2 pages' checks (written from their callers, RopeV2SettingActivity and
 * RopeV2TrainModeActivity): a rope is bound when the bind list the server last gave
 * (BindDeviceStore) holds one; a count target is valid from 10 to 50000 jumps and a time target
 * from 1 to 180 minutes (given in seconds), the ranges the train mode page's messages state.
 */
public class RopeValidator {

    public static boolean isBound() {
        List<RopeV2BindBean> list = BindDeviceStore.BoundDeviceCache.get(AppContextHolder.getContext());
        return list != null && !list.isEmpty();
    }

    public static boolean isCountValid(int count) {
        return count >= 10 && count <= 50000;
    }

    public static boolean isTimeValid(int seconds) {
        return seconds >= 60 && seconds <= 180 * 60;
    }
}
