/*
 * register builds a provider for the context through OaidManager.create and hands the listener to
 * its fetchOaid.
 */
package cn.zallazo.admin;

import android.content.Context;

public abstract class OaidHelper implements OaidCallback {

    /**
     * 注册监听器，在回调方法里获得id
     */
    public static void register(Context context, OaidCallback listener) {
        OaidManager.create(context).fetchOaid(listener);
    }

}
