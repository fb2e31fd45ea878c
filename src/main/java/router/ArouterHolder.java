package router;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Starts ARouter once with the application and hands out its instance; the accessors below are
 * the names the routers call it by.
 */
public final class ArouterHolder {
    private ArouterHolder() {
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static ARouter getRouter() {
        return ARouter.getInstance();
    }

    public static ARouter router() {
        return ARouter.getInstance();
    }

    public static ARouter getArouter() {
        return ARouter.getInstance();
    }

    public static ARouter instance() {
        return ARouter.getInstance();
    }
}
