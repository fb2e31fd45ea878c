package account.di;

import account.AccountChangeNotifier;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.account.login.manager.di.AccountMonitor;

import androidx.annotation.NonNull;
import annotations.ClassList;
import inject.BindsMarker;
import inject.ModuleMarker;
import components.ComponentModule;

@ModuleMarker
@StabilityInferred(parameters = 1)
@ClassList(ComponentModule.class)
public abstract class AccountMonitorModule {
    public static final int STABILITY_FLAG = 0;

    /**
     * Abstract binding: requests for AccountChangeNotifier are served with the injected
     * AccountMonitor, and no body is written here.
     */
    @BindsMarker
    @NonNull
    public abstract AccountChangeNotifier bindAccountMonitor(@NonNull AccountMonitor monitor);
}
