package device.di;

import dagger.hilt.InstallIn;

import androidx.annotation.NonNull;

import app.devices.dao.DeviceBindingRepository;

import dagger.hilt.components.SingletonComponent;

import device.export.DeviceBindRepository;


/**
 * 抽象模块绑定
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract class DeviceBindingModule {

    /**
     * 用于绑定接口实现关系（需有接口，无法绑定具体类）
     * 当需要'DeviceBindRepository'接口时，使用'DeviceBindingRepository'的实现
     */
    @dagger.Binds
    @NonNull
    public abstract DeviceBindRepository provideBindingUseCase(@NonNull DeviceBindingRepository repository);
}
