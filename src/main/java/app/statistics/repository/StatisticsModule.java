package app.statistics.repository;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import androidx.annotation.NonNull;
import app.statistics.remote.StatisticsApi;

/**
 * 统计功能模块 - 用于Hilt注入
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class StatisticsModule {
    
    /**
     * 绑定统计API接口实现
     */
    @Binds
    @NonNull
    public abstract StatisticsApi bindStatisticsRepository(@NonNull StatisticsStepListRepository impl);
}
