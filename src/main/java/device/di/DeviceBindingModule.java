package device.di;

import annotations.ClassList;

import androidx.annotation.NonNull;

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
    @NonNull
    public abstract DeviceBindRepository provideBindingUseCase(@NonNull DeviceBindingRepository repository);
}
