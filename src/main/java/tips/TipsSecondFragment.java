/*
 * Shows one fixed page of skin tips from its own layout, with no arguments, listeners or presenter
 * calls.
 */
package tips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvatia.haoqing.device.databinding.FragmentLesmillsSkinTipsBinding;
import com.fenvatia.haoqing.ui.base.BaseMVPFragment;
import com.fenvatia.haoqing.ui.base.BasePresenter2;

/**
 * LesMillsExclusiveTipsActivity's second page: the LesMills skin tips. A static page.
 */
public class TipsSecondFragment extends BaseMVPFragment<BasePresenter2> {

    /**
     * Nothing is put in a Bundle, so a recreated fragment needs no saved state to show the same
     * page.
     */
    public static TipsSecondFragment newInstance() {
        return new TipsSecondFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against container only for its layout parameters; with attachToRoot
        // false the host adds it.
        rootView = FragmentLesmillsSkinTipsBinding.inflate(inflater, container, false).getRoot();
        // Only the root view is kept from the binding, stored in the inherited rootView field
        // before being returned.
        return rootView;
    }
}
