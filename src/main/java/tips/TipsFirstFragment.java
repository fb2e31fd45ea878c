/*
 * Shows one fixed page of course tips from its own layout, with no arguments, listeners or
 * presenter calls.
 */
package tips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.device.databinding.FragmentLesmillsCourseTipsBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

/**
 * LesMillsExclusiveTipsActivity's first page: the LesMills course tips. A static page.
 */
public class TipsFirstFragment extends BaseMVPFragment<BasePresenter2> {

    /**
     * Takes no arguments and sets none, so every instance shows the same layout.
     */
    public static TipsFirstFragment newInstance() {
        return new TipsFirstFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the host attaches the returned view to container itself;
        // attaching here too would give the view a parent too early.
        rootView = FragmentLesmillsCourseTipsBinding.inflate(inflater, container, false).getRoot();
        // The binding is dropped after inflating; only its root is kept, in the inherited rootView
        // field, and returned.
        return rootView;
    }
}
