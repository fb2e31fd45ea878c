package device.di;

import annotations.ClassList;

import annotations2.NonNull2;

import app.devices.dao.DeviceBindingRepository;

import components.ComponentModule;

import device.export.DeviceBindRepository;

import markers.BindsMarker;

import markers.ModuleMarker;

/**
 * 抽象模块绑定
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class DeviceBindingModule {

    /**
     * 用于绑定接口实现关系（需有接口，无法绑定具体类）
     * 当需要'DeviceBindRepository'接口时，使用'DeviceBindingRepository'的实现
     */
    @BindsMarker
    @NonNull2
    public abstract DeviceBindRepository provideBindingUseCase(@NonNull2 DeviceBindingRepository repository);
}
