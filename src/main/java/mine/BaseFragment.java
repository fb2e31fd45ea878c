package mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Base of the Me tab: the host activity, and whether the page is the one shown. */
public class BaseFragment extends Fragment {

    private boolean pageVisible;

    /** The page's inflated view, kept across view recreation by the subclass. */
    protected View rootView;

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void setPageVisible(boolean visible) {
        pageVisible = visible;
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setPageVisible(!hidden);
    }
}
