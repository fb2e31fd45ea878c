/*
 * Hilt module in the singleton component that binds AccountMonitor as the implementation of
 * AccountChangeNotifier, so any injection point asking for AccountChangeNotifier receives an
 * AccountMonitor.
 */
package account.di;

import account.AccountChangeNotifier;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.account.login.manager.di.AccountMonitor;

import androidx.annotation.NonNull;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@dagger.Module
@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
public abstract class AccountMonitorModule {
    public static final int STABILITY_FLAG = 0;

    @dagger.Binds
    @NonNull
    public abstract AccountChangeNotifier bindAccountMonitor(@NonNull AccountMonitor monitor);
}
