package app.push;

import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;

/**
 * Sets up push at application start. Data collection stays off until the user agrees; the push
 * session (YMPushManager.init) grants it then.
 */
public final class PushInitializer {
    private PushInitializer() {
    }

    public static void init(Context context, boolean collectionAuthorized) {
        JCollectionAuth.setAuth(context, collectionAuthorized);
    }
}
