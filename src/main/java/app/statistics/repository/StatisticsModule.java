package app.statistics.repository;

import annotations.ClassList;
import androidx.annotation.NonNull;
import app.statistics.remote.StatisticsApi;
import components.ComponentModule;
import inject.BindsMarker;
import inject.ModuleMarker;

/**
 * 统计功能模块 - 用于Hilt注入
 */
@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class StatisticsModule {
    
    /**
     * 绑定统计API接口实现
     */
    @BindsMarker
    @NonNull
    public abstract StatisticsApi bindStatisticsRepository(@NonNull StatisticsStepListRepository impl);
}
