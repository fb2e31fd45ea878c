/*
 * Shows one fixed page of course experience from its own layout; this class holds no check on who
 * may see it.
 */
package tips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.device.databinding.FragmentLesmillsCourseExperienceBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

/**
 * LesMillsExclusiveTipsActivity's third page, shown only to users who qualify: the LesMills course experience. A static page.
 */
public class TipsThirdFragment extends BaseMVPFragment<BasePresenter2> {

    /**
     * No arguments and no setup: the page is fully described by its layout, so every instance
     * shows the same content.
     */
    public static TipsThirdFragment newInstance() {
        return new TipsThirdFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the host adds the returned view to container;
        // attaching here as well would give it a parent twice.
        rootView = FragmentLesmillsCourseExperienceBinding.inflate(inflater, container, false).getRoot();
        // The binding object is not kept; only its root lives on in the inherited rootView field.
        return rootView;
    }
}
