package device.di;

import com.fenvatia.haoqing.device.di.ScaleFeature;

import annotations.ClassList;

import androidx.annotation.NonNull;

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
    @NonNull
    public abstract DeviceCapabilityChecker provideScaleFeatureUseCase(@NonNull ScaleFeature useCase);
}
