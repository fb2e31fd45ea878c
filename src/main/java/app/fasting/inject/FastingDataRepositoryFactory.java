/*
 * Builds FastingDataRepository instances for Hilt: get() asks the context Provider for a Context
 * on each call and hands it to provideInstance, which constructs a new repository. create() is the
 * static entry that wraps a Provider. The class keeps no instance of its own, so any singleton
 * reuse comes from the component the scope metadata names, not from here.
 */
package app.fasting.inject;

import android.content.Context;

import com.fenvatia.haoqing.fasting.di.FastingDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * FastingDataRepository 工厂类
 * 用于通过 Hilt 依赖注入创建 FastingDataRepository 实例
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class FastingDataRepositoryFactory implements Factory<FastingDataRepository> {
    public final Provider<Context> contextProvider;

    public FastingDataRepositoryFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FastingDataRepository get() {
        return provideInstance(contextProvider.get());
    }

    public static FastingDataRepositoryFactory create(Provider<Context> contextProvider) {
        return new FastingDataRepositoryFactory(contextProvider);
    }

    public static FastingDataRepository provideInstance(Context context) {
        return new FastingDataRepository(context);
    }
}
