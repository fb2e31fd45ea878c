/*
 * Dagger factory for AppMaintenanceImpl: get() and newInstance() build a fresh instance through
 * the no-argument constructor on every call. create() returns the single factory held in
 * InstanceHolder, which is made when that holder is first loaded.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ModuleFactory implements Factory<AppMaintenanceImpl> {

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
