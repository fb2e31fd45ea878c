/*
 * Supplies RunningConfigRepository instances for injection. The factory itself is one lazily
 * created instance held in Holder, while get delegates to createConfig, which builds a new
 * repository on every call, so any sharing depends on the component's singleton scope.
 */
package app.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger 生成的工厂类
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ConfigProviderFactory implements Factory<RunningConfigRepository> {

    public static final class Holder {
        public static final ConfigProviderFactory INSTANCE = new ConfigProviderFactory();
    }

    public static ConfigProviderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static RunningConfigRepository createConfig() {
        return new RunningConfigRepository();
    }

    @Override
    public RunningConfigRepository get() {
        return createConfig();
    }
}
