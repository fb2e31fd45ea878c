package device.di;

import com.fenvatia.haoqing.device.di.ScaleFeature;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import androidx.annotation.NonNull;


import device.export.DeviceCapabilityChecker;



/**
 * 抽象模块绑定
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ScaleFeatureModule {

    /**
     * 用于绑定接口实现关系（需有接口，无法绑定具体类）
     * 当需要'DeviceCapabilityChecker'接口时，使用'ScaleFeature'的实现
     */
    @Binds
    @NonNull
    public abstract DeviceCapabilityChecker provideScaleFeatureUseCase(@NonNull ScaleFeature useCase);
}
