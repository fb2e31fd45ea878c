package app.scale.di;

import annotations.ClassList;
import androidx.annotation.NonNull;
import app.scale.service.ScaleManager;
import com.fenvatia.haoqing.scale.di.WeightMonitor;
import components.ComponentModule;
import inject.BindsMarker;
import inject.ModuleMarker;

@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class MonitorModule {

    /**
     * Requests for ScaleManager are served by the WeightMonitor binding, so callers of either type
     * get a WeightMonitor.
     */
    @BindsMarker
    @NonNull
    public abstract ScaleManager bindMonitor(@NonNull WeightMonitor impl);
}
