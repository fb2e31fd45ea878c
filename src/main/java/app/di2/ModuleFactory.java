package app.di2;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;
import dagger.internal.w;

/**
 * get() returns a new AppMaintenanceImpl on every call. create() always returns the one shared
 * factory.
 */
@e
@v
@w("javax.inject.Singleton")
public final class ModuleFactory implements h<AppMaintenanceImpl> {

    @Override
    public AppMaintenanceImpl get() {
        return newInstance();
    }

    public static ModuleFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AppMaintenanceImpl newInstance() {
        return new AppMaintenanceImpl();
    }


    public static final class InstanceHolder {
        public static final ModuleFactory INSTANCE = new ModuleFactory();
    }
}
