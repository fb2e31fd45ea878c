package device.di;

import com.fenvatia.haoqing.device.di.DeviceInfoRepository;

import annotations.ClassList;

import androidx.annotation.NonNull;

import components.ComponentModule;

import device.export.DeviceProductRepository;

import markers.BindsMarker;

import markers.ModuleMarker;

/**
 * 抽象模块绑定
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class DeviceInfoRepositoryModule {

    /**
     * 用于绑定接口实现关系（需有接口，无法绑定具体类）
     * 当需要'DeviceProductRepository'接口时，使用'DeviceInfoRepository'的实现
     */
    @BindsMarker
    @NonNull
    public abstract DeviceProductRepository provideDeviceInfoRepository(@NonNull DeviceInfoRepository repository);
}
