/*
 * Adapts raw HTTP callbacks into config callbacks: a transport failure becomes error 102, while an
 * empty, not-ok or unparsable body becomes error 101. A good body yields an InitConfigBean plus
 * its result JSON string, so subclasses implement only the two config methods.
 */
package cn.zallazo.admin;

import cn.zallazo.admin.api.bean.BaseBean;
import cn.zallazo.admin.api.bean.InitConfigBean;
import cn.zallazo.admin.exception.JZAdError;
import cn.zallazo.admin.http.RequestCallback;

public abstract class ConfigRequestCallback implements RequestCallback {
    public abstract void onConfigError(JZAdError error);
    public abstract void onConfigLoaded(InitConfigBean initConfig, String configStrategy);
    @Override
    public void onFail(Throwable e) {
        // The message comes from the throwable and may be null.
        onConfigError(new JZAdError(102, e.getMessage()));
    }

    @Override
    public void onSuccess(String result) {
        if (null == result || result.length() <= 0) {
            onConfigError(new JZAdError(101, "response data null"));
            return;
        }
        try {
            BaseBean data = BaseBean.toBean(result);
            if (data.isOk()) {
                InitConfigBean initConfig = data.getInitConfig();
                String configStrategy = data.getResultJson();
                onConfigLoaded(initConfig, configStrategy);
            } else {
                onConfigError(new JZAdError(101, "response data not ok"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onConfigError(new JZAdError(101, "response data error"));
        }
    }
}
