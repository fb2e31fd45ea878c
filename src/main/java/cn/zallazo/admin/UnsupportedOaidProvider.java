/*
 * Fallback provider: it is never supported, and fetchOaid fails any non-null callback with an
 * "Unsupported" OAIDException.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.cn_oaid.OAIDException;

public class UnsupportedOaidProvider implements OaidProvider {

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        if (callback == null) return;
        callback.onFailure(new OAIDException("Unsupported"));
    }

}
