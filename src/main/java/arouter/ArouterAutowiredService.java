/*
 * Injects fields into an object by looking up, for its class and then each superclass, a companion
 * injector class and calling its inject method. init must run before autowire, because it creates
 * the two shared structures: a cache of up to 50 injectors, and a list of class names whose lookup
 * failed.
 */
package arouter;

import android.content.Context;
import android.util.LruCache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.ArrayList;
import java.util.List;

/**
 * Autowired impl.
 *
 */
@Route(path = "/arouter/service/autowired")
public class ArouterAutowiredService implements AutowiredService {
    public LruCache<String, ISyringe> syringeCache;
    public List<String> failedClasses;

    @Override
    public void init(Context context) {
        syringeCache = new LruCache<>(50);
        failedClasses = new ArrayList<>();
    }

    @Override
    public void autowire(Object instance) {
        injectFields(instance, null);
    }


    public final void injectFields(Object instance, Class<?> clazz) {
        if (clazz == null) {
            clazz = instance.getClass();
        }

        ISyringe syringe = findSyringe(clazz);

        if (syringe != null) {
            syringe.inject(instance);
        }
        //递归遍历父类
        Class<?> superClazz = clazz.getSuperclass();
        // Subclass injection runs before superclass injection. The walk stops at the root class or
        // at any class whose name starts with android, which also covers androidx.
        if (superClazz != null && !superClazz.getName().startsWith("android")) {
            injectFields(instance, superClazz);
        }

    }

    public final ISyringe findSyringe( Class<?> targetClass) {
        String className = targetClass.getName();
        try {
            if (!failedClasses.contains(className)) {
                ISyringe syringe = syringeCache.get(className);
                if (syringe == null) {
                    // For a class Foo this loads Foo$$ARouter$$Autowired, which needs a public
                    // no-argument constructor.
                    Class<?> clazz = Class.forName(targetClass.getName() + "$$ARouter$$Autowired");
                    syringe = (ISyringe) clazz.getConstructor().newInstance();
                }
                // put also runs on a cache hit, which refreshes that entry's recency in the LRU
                // cache.
                syringeCache.put(className, syringe);
                return syringe;
            }
        } catch (Exception ex) {
            // Any failure is remembered, so later lookups for this name skip reflection and return
            // null.
            failedClasses.add(className);
        }
        return null;
    }
}
