/*
 * Backs DAO interfaces with dynamic proxies. Each interface method maps to one cached DaoMethod,
 * built from the method's annotations and the interface's Entity annotation. A call on the proxy
 * bundles the context, that handler and the arguments into a DBAccessorImpl and passes it to the
 * call adapter. By default the adapter is an RxCallAdapter, so the proxy method returns an
 * Observable. createProxy builds the handler for every declared method up front, so an interface
 * without an Entity annotation fails with IllegalArgumentException when the proxy is created
 * rather than on first use.
 */
package com.fenvatia.haoqing.logic.db;

import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DaoProxyFactory {

    public final Map<Method, DaoMethod<?, ?>> methodCache = new ConcurrentHashMap<>();

    public CallAdapter callAdapter;


    public <T> T createProxy(final Context context, final Class<T> service) {
        validateMethods(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, @Nullable Object[] args) throws Throwable {
                        // If the method is a method from Object then defer to normal invocation
                        if (method.getDeclaringClass() == Object.class) {
                            // equals, hashCode and toString run against this InvocationHandler
                            // instance, not the proxy, so they reflect the handler's identity.
                            return method.invoke(this, args);
                        }

                        DaoMethod<?, ?> daoMethod = getMethodHandler(service, method);
                        DBAccessorImpl dbAccessor = new DBAccessorImpl(context, daoMethod, args);
                        return getCallAdapter().adapt(dbAccessor);
                    }
                });
    }

    public final void validateMethods(Class<?> service) {
        Method[] methods = service.getDeclaredMethods();
        for (Method method : methods) {
            getMethodHandler(service, method);
        }
    }


    public CallAdapter getCallAdapter() {
        if (callAdapter == null) {
            // Created on first use when no adapter was assigned; adapt then wraps each call in a
            // cold Observable.
            callAdapter = new RxCallAdapter<>();
        }
        return callAdapter;
    }

    public final static class DaoProxyBuilder {
        public String dbName;
        public int version;

        public DaoProxyFactory build() {
            return new DaoProxyFactory();
        }

    }

    /**
     * The first lookup is lock-free. On a miss, the cache is checked again under the lock, so two
     * threads racing on the same Method still end up sharing one handler.
     */
    public DaoMethod<?, ?> getMethodHandler(Class<?> service, Method method) {
        // Find a cached method handler, if present.
        DaoMethod<?, ?> methodHandler = methodCache.get(method);
        if (methodHandler != null) {
            return methodHandler;
        }

        // Otherwise create the handler under the lock and cache the result.
        synchronized (methodCache) {
            methodHandler = methodCache.get(method);
            if (methodHandler == null) {
                methodHandler = new DaoMethod(service, this, method);
                methodCache.put(method, methodHandler);
            }
        }
        return methodHandler;
    }


}
