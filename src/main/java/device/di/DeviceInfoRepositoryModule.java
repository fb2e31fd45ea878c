package device.di;

import com.fenvatia.haoqing.device.di.DeviceInfoRepository;

import dagger.hilt.InstallIn;

import androidx.annotation.NonNull;

import dagger.hilt.components.SingletonComponent;

import device.export.DeviceProductRepository;


/**
 * 抽象模块绑定
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract class DeviceInfoRepositoryModule {

    /**
     * 用于绑定接口实现关系（需有接口，无法绑定具体类）
     * 当需要'DeviceProductRepository'接口时，使用'DeviceInfoRepository'的实现
     */
    @dagger.Binds
    @NonNull
    public abstract DeviceProductRepository provideDeviceInfoRepository(@NonNull DeviceInfoRepository repository);
}
