package app.scale.di;

import annotations.ClassList;
import androidx.annotation.NonNull;
import app.scale.service.StatsProvider;
import com.fenvatia.haoqing.scale.di.WeightStandardApi;
import components.ComponentModule;
import inject.BindsMarker;
import inject.ModuleMarker;

@ModuleMarker
@ClassList(ComponentModule.class)
public abstract class StandardModule {

    /**
     * Requests for StatsProvider are served by the WeightStandardApi binding; no other
     * StatsProvider implementation is chosen here.
     */
    @BindsMarker
    @NonNull
    public abstract StatsProvider bindStandard(@NonNull WeightStandardApi impl);
}
