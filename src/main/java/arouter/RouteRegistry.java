/*
 * Holds the routing tables for the whole process as shared static maps and a list: route groups,
 * route metadata, provider instances, path metadata, and interceptor classes and instances.
 * Callers fill and read these fields directly, and clearAll empties all six together.
 */
package arouter;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteRegistry {

    public static Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();

    public static Map<String, RouteMeta> routeMetas = new HashMap<>();
    public static Map<Class, IProvider> providers = new HashMap<>();

    public static Map<String, RouteMeta> pathMetas = new HashMap<>();

    /**
     * Interceptor classes are keyed by priority. The format text, with the priority put into %s,
     * is what UniqueKeyTreeMap reports when a second class claims a priority that is already
     * taken.
     */
    public static Map<Integer, Class<? extends IInterceptor>> interceptorClasses = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");
    public static List<IInterceptor> interceptors = new ArrayList<>();

    public static void clearAll() {
        routeMetas.clear();
        groups.clear();
        providers.clear();
        pathMetas.clear();
        interceptors.clear();
        interceptorClasses.clear();
    }
}
