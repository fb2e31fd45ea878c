/*
 * Supplies RunStepRepository instances for injection. The factory is one lazily created instance
 * held in Holder; get delegates to createHealth, which constructs a fresh repository on each call,
 * leaving reuse to the singleton scope.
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
public final class HealthProviderFactory implements Factory<RunStepRepository> {

    public static final class Holder {
        public static final HealthProviderFactory INSTANCE = new HealthProviderFactory();
    }

    public static HealthProviderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static RunStepRepository createHealth() {
        return new RunStepRepository();
    }

    @Override
    public RunStepRepository get() {
        return createHealth();
    }
}
