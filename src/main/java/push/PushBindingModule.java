package push;

import com.fenvatia.haoqing.push.di.YMPushManager;

import androidx.annotation.NonNull;
import app.account.session.LoginSession;
import components.ComponentModule;
import inject.BindsMarker;
import inject.ModuleMarker;
import install.InstallTarget;

@ModuleMarker
@InstallTarget(ComponentModule.class)
public abstract class PushBindingModule {

    /**
     * Supplies `YMPushManager` wherever a `LoginSession` is injected, so `YMPushManager` must
     * implement `LoginSession`.
     */
    @BindsMarker
    @NonNull
    public abstract LoginSession bindPushRepository(@NonNull YMPushManager YMPushManager);

}
