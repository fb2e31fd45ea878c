/*
 * Declares how Hilt's activity component injects DalreDorMainActivity; the generated component
 * extends this interface.
 */
package app.dalredor;

import com.fenvatia.haoqing.community.dalredor.main.DalreDorMainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The activity component's injector for DalreDorMainActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DalreDorMainListener {
    /**
     * Fills the activity's injected members from the activity component.
     */
    void injectDalreDorMain(DalreDorMainActivity dalreDorMainActivity);
}
