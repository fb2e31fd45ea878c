package router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Starts ARouter once with the application and hands out its instance; the accessors below are
 * the names the routers call it by.
 */
public final class ArouterHolder {
    /** The route tables in com.alibaba.android.arouter.routes: ARouter's own, then one root per route group. */
    private static final String[] TABLES = {"Root$$arouterapi", "Providers$$arouterapi", "Root$$account", "Root$$ai",
            "Root$$aiagent", "Root$$appmodule", "Root$$bodysize", "Root$$communitymodule", "Root$$coursemodule",
            "Root$$customtrainmodule", "Root$$devicemodule", "Root$$ems", "Root$$fasting", "Root$$fotamodule",
            "Root$$gardania", "Root$$healthmodule", "Root$$integralmodule", "Root$$mall", "Root$$medalmodule",
            "Root$$menstruationmodule", "Root$$messagepushmodule", "Root$$oblanor", "Root$$oriorimodule",
            "Root$$rankmodule", "Root$$ropemodule", "Root$$ropemodule1", "Root$$ropemodule2", "Root$$runmodule",
            "Root$$scale", "Root$$skin_module", "Root$$statistics", "Root$$webview", "Root$$weighttargetmodule"};

    private ArouterHolder() {
    }

    public static void init(Application application) {
        // Does what the arouter-register plugin does at build time (its register(...) calls in
        // LogisticsCenter.loadRouterMap): hands ARouter the route tables the build holds, by name,
        // since its own scan looks for them in dex files. Done before init, so that init's lookup of
        // the interceptor service ("arouter" group) already finds its route.
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + table;
                try {
                    Class.forName(name);
                } catch (ClassNotFoundException leftOut) {
                    continue;
                }
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
