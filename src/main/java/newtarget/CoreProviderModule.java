package newtarget;

import annotations.ClassList;

import annotations2.NonNull2;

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
    @NonNull2
    public abstract CoreProvidedType provideCoreProvider(@NonNull2 NewTargetManager newTargetManager);
}
