package app.home2;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.fenvatia.haoqing.ui.activity.taldalix.home.HomeTabFragment2;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixTab4Fragment;
import com.fenvatia.haoqing.ui.activity.taldalix.home.TaldalixTab6Fragment;

/**
 * The Taldalix home's six tab pages, by tab index (each page's getTabIndex). A page is made once
 * and kept until release.
 */
public final class CountdownMonitor {

    private static final SparseArray<Fragment> pages = new SparseArray<>();

    private CountdownMonitor() {
    }

    public static synchronized Fragment createFragment(int index) {
        Fragment page = pages.get(index);
        if (page == null) {
            switch (index) {
                case 0: page = new PowerHomeTabFragment(); break;
                case 1: page = new HomeTabFragment2(); break;
                case 2: page = new SpeedTrainingTabFragment(); break;
                case 3: page = new TaldalixTab4Fragment(); break;
                case 4: page = new TaldalixHomeTabFragment(); break;
                case 5: page = new TaldalixTab6Fragment(); break;
                default: throw new IllegalArgumentException("no Taldalix home tab " + index);
            }
            pages.put(index, page);
        }
        return page;
    }

    public static synchronized void release() {
        pages.clear();
    }
}
