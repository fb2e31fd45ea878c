package device.di;

import com.fenvatia.haoqing.device.di.DeviceInfoChecker;

import annotations.ClassList;

import androidx.annotation.NonNull;

import components.ComponentModule;

import device.export.AppConstants;

import markers.BindsMarker;

import markers.ModuleMarker;

/**
 * 抽象模块绑定
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class DeviceInfoCheckerModule {

    /**
     * 用于绑定接口实现关系（需有接口，无法绑定具体类）
     * 当需要'AppConstants'接口时，使用'DeviceInfoChecker'的实现
     */
    @BindsMarker
    @NonNull
    public abstract AppConstants provideDeviceInfoChecker(@NonNull DeviceInfoChecker impl);
}
