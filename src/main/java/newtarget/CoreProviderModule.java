package newtarget;

import androidx.annotation.NonNull;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import core.CoreProvidedType;

/**
 * 绑定模块：返回类型接口由 NewTargetManager 实现
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class CoreProviderModule {

    /**
     *需提供接口
     */
    @Binds
    @NonNull
    public abstract CoreProvidedType provideCoreProvider(@NonNull NewTargetManager newTargetManager);
}
