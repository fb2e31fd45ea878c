package account.bind;

import com.fenvatia.haoqing.ui.activity.bindaccount.BindAccountFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point used to inject {@link BindAccountFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BindAccountFragment.class
)
@GeneratedEntryPoint
public interface BindAccountComponent {
    /**
     * Injects the dependencies into the given fragment.
     */
    void inject(BindAccountFragment fragment);
}
