package newtarget;

import annotations.ClassList;

import androidx.annotation.NonNull;

import components.ComponentModule;

import coreprovider.CoreProvidedType;

import markers.BindsMarker;

import markers.ModuleMarker;

/**
 * 绑定模块：返回类型接口由 NewTargetManager 实现
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class CoreProviderModule {

    /**
     *需提供接口
     */
    @BindsMarker
    @NonNull
    public abstract CoreProvidedType provideCoreProvider(@NonNull NewTargetManager newTargetManager);
}
