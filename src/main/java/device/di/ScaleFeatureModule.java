package device.di;

import com.fenvatia.haoqing.device.di.ScaleFeature;

import annotations.ClassList;

import annotations2.NonNull2;

import components.ComponentModule;

import device.export.DeviceCapabilityChecker;

import markers.BindsMarker;

import markers.ModuleMarker;

/**
 * 抽象模块绑定
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class ScaleFeatureModule {

    /**
     * 用于绑定接口实现关系（需有接口，无法绑定具体类）
     * 当需要'DeviceCapabilityChecker'接口时，使用'ScaleFeature'的实现
     */
    @BindsMarker
    @NonNull2
    public abstract DeviceCapabilityChecker provideScaleFeatureUseCase(@NonNull2 ScaleFeature useCase);
}
