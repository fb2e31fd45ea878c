package device.di;

import com.fenvatia.haoqing.device.di.DeviceInfoChecker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import androidx.annotation.NonNull;

import device.export.AppConstants;

/**
 * 抽象模块绑定
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class DeviceInfoCheckerModule {

    /**
     * 用于绑定接口实现关系（需有接口，无法绑定具体类）
     * 当需要'AppConstants'接口时，使用'DeviceInfoChecker'的实现
     */
    @Binds
    @NonNull
    public abstract AppConstants provideDeviceInfoChecker(@NonNull DeviceInfoChecker impl);
}
